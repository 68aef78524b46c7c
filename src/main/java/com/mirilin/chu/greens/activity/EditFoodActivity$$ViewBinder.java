/*
 * Wires EditFoodActivity to its layout. bind looks up each view by resource id and casts it into
 * the activity field of the same name. For the clickable rows and the save row it also attaches a
 * listener that calls the matching activity method, and unbind clears the fields again. Both
 * methods call the base-activity binder first, so the base class's views are handled in the same
 * pass. Every lookup is required, so bind must run against a source whose layout contains all of
 * these ids.
 */
package com.mirilin.chu.greens.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

/**
 * The type parameter lets this binder serve EditFoodActivity or any subclass of it, and extending
 * the base binder chains both layers into a single bind and unbind call.
 */
public class EditFoodActivity$$ViewBinder<T extends EditFoodActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs before any field here is assigned, and unbind below keeps the same
    // order.
    super.bind(finder, target, source);

    // One local is reused for every view that needs both a field and a click listener, because the
    // listener is attached to the found view rather than to the cast field.
    View view;
    // findRequiredView fails with an error naming this description when the id is missing from
    // source. A layout change that drops this view therefore fails at bind time instead of leaving
    // a null field to crash later.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView' and method 'mImageViewOnclick'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so one quick double tap on the image opens the picker only once.
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
              android.view.View v) {
            target.mImageViewOnclick();
          }
        });
    // Views that only need a field skip the shared local and do the lookup and the cast in one
    // statement.
    target.mEditFootName = finder.castView(finder.findRequiredView(source, R.id.edit_foot_name, "field 'mEditFootName'"), R.id.edit_foot_name, "field 'mEditFootName'");
    view = finder.findRequiredView(source, R.id.ln_first_food, "field 'mLnFirstFood' and method 'lnFirstFoodOnclick'");
    target.mLnFirstFood = finder.castView(view, R.id.ln_first_food, "field 'mLnFirstFood'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
              android.view.View v) {
            target.lnFirstFoodOnclick();
          }
        });
    view = finder.findRequiredView(source, R.id.ln_second_food, "field 'mLnSecondFood' and method 'lnSecondFoodOnclick'");
    target.mLnSecondFood = finder.castView(view, R.id.ln_second_food, "field 'mLnSecondFood'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
              android.view.View v) {
            target.lnSecondFoodOnclick();
          }
        });
    view = finder.findRequiredView(source, R.id.ln_third_food, "field 'mLnThirdFood' and method 'lnThirdFoodOnclick'");
    target.mLnThirdFood = finder.castView(view, R.id.ln_third_food, "field 'mLnThirdFood'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
              android.view.View v) {
            target.lnThirdFoodOnclick();
          }
        });
    view = finder.findRequiredView(source, R.id.ln_fourth_food, "field 'mLnFourthFood' and method 'lnFourthFoodOnclick'");
    target.mLnFourthFood = finder.castView(view, R.id.ln_fourth_food, "field 'mLnFourthFood'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
              android.view.View v) {
            target.lnFourthFoodOnclick();
          }
        });
    view = finder.findRequiredView(source, R.id.ln_fifth_food, "field 'mLnFifthFood' and method 'lnFifthFoodOnclick'");
    target.mLnFifthFood = finder.castView(view, R.id.ln_fifth_food, "field 'mLnFifthFood'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
              android.view.View v) {
            target.lnFifthFoodOnclick();
          }
        });
    target.mEditFoodPrice = finder.castView(finder.findRequiredView(source, R.id.edit_food_price, "field 'mEditFoodPrice'"), R.id.edit_food_price, "field 'mEditFoodPrice'");
    target.mEditFoodCount = finder.castView(finder.findRequiredView(source, R.id.edit_food_count, "field 'mEditFoodCount'"), R.id.edit_food_count, "field 'mEditFoodCount'");
    view = finder.findRequiredView(source, R.id.ln_type_sign, "field 'mLnTypeSign' and method 'lnTypeSignOnclick'");
    target.mLnTypeSign = finder.castView(view, R.id.ln_type_sign, "field 'mLnTypeSign'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
              android.view.View v) {
            target.lnTypeSignOnclick();
          }
        });
    view = finder.findRequiredView(source, R.id.ln_type_group, "field 'mLnTypeGroup' and method 'lnTypeGroupOnclick'");
    target.mLnTypeGroup = finder.castView(view, R.id.ln_type_group, "field 'mLnTypeGroup'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
              android.view.View v) {
            target.lnTypeGroupOnclick();
          }
        });
    view = finder.findRequiredView(source, R.id.ln_type_sign_group, "field 'mLnTypeSignGroup' and method 'lnTypeSignGroupOnclick'");
    target.mLnTypeSignGroup = finder.castView(view, R.id.ln_type_sign_group, "field 'mLnTypeSignGroup'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
              android.view.View v) {
            target.lnTypeSignGroupOnclick();
          }
        });
    target.mEditDesc = finder.castView(finder.findRequiredView(source, R.id.edit_desc, "field 'mEditDesc'"), R.id.edit_desc, "field 'mEditDesc'");
    target.mTxtSetSpecialtyFood = finder.castView(finder.findRequiredView(source, R.id.txt_set_specialty_food, "field 'mTxtSetSpecialtyFood'"), R.id.txt_set_specialty_food, "field 'mTxtSetSpecialtyFood'");
    target.mTxtMsgInfo = finder.castView(finder.findRequiredView(source, R.id.txt_msg_info, "field 'mTxtMsgInfo'"), R.id.txt_msg_info, "field 'mTxtMsgInfo'");
    // The save row has a click binding but no field, which is why unbind below has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ln_save, "method 'mLnSaveOnclick'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
              android.view.View v) {
            target.mLnSaveOnclick();
          }
        });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each bound field drops the activity's references to its views, so every field
    // assigned in bind should also be cleared here.
    target.mImageView = null;
    target.mEditFootName = null;
    target.mLnFirstFood = null;
    target.mLnSecondFood = null;
    target.mLnThirdFood = null;
    target.mLnFourthFood = null;
    target.mLnFifthFood = null;
    target.mEditFoodPrice = null;
    target.mEditFoodCount = null;
    target.mLnTypeSign = null;
    target.mLnTypeGroup = null;
    target.mLnTypeSignGroup = null;
    target.mEditDesc = null;
    target.mTxtSetSpecialtyFood = null;
    target.mTxtMsgInfo = null;
  }
}
