/*
 * Connects MainActivity's fields and click handlers to views in its layout after the base binder
 * has done its own work. Each lookup is required, so a missing id fails binding with the
 * description string naming the field or method. Clickable views get a debouncing listener that
 * forwards to a no-argument handler on the target, so rapid repeat taps do not trigger the same
 * action twice. unbind clears only the stored view fields.
 */
package com.mirilin.chu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class MainActivity$$ViewBinder<T extends com.mirilin.chu.MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so fields declared in BaseActivity are set before this screen's
    // own views are looked up.
    super.bind(finder, target, source);
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.img_btn_head_portrait, "field 'mImgBtnHeadPortrait' and method 'imgBtnHeadPortraitClick'");
    target.mImgBtnHeadPortrait = finder.castView(view, R.id.img_btn_head_portrait, "field 'mImgBtnHeadPortrait'");
    // DebouncingOnClickListener drops a click that follows another too closely, then calls
    // doClick, which forwards to the target's handler.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.imgBtnHeadPortraitClick();
        }
      });
    // The online-status image is likewise both a stored field and a click target, routed to
    // mImageOnlineOnclick.
    view = finder.findRequiredView(source, R.id.image_online, "field 'mImageOnline' and method 'mImageOnlineOnclick'");
    target.mImageOnline = finder.castView(view, R.id.image_online, "field 'mImageOnline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.mImageOnlineOnclick();
        }
      });
    // These text views, the grid and the refresh frame are stored as fields only; they get no
    // click listener here.
    view = finder.findRequiredView(source, R.id.txt_username, "field 'mTxtUsername'");
    target.mTxtUsername = finder.castView(view, R.id.txt_username, "field 'mTxtUsername'");
    view = finder.findRequiredView(source, R.id.txt_today_complete_count, "field 'mTxtTodayCompleteCount'");
    target.mTxtTodayCompleteCount = finder.castView(view, R.id.txt_today_complete_count, "field 'mTxtTodayCompleteCount'");
    view = finder.findRequiredView(source, R.id.txt_order_count, "field 'mTxtOrderCount'");
    target.mTxtOrderCount = finder.castView(view, R.id.txt_order_count, "field 'mTxtOrderCount'");
    view = finder.findRequiredView(source, R.id.txt_tomorrow_order_count, "field 'mTxtTomorrowOrderCount'");
    target.mTxtTomorrowOrderCount = finder.castView(view, R.id.txt_tomorrow_order_count, "field 'mTxtTomorrowOrderCount'");
    view = finder.findRequiredView(source, R.id.txt_today_income, "field 'mTxtTodayIncome'");
    target.mTxtTodayIncome = finder.castView(view, R.id.txt_today_income, "field 'mTxtTodayIncome'");
    view = finder.findRequiredView(source, R.id.txt_affirm_amount, "field 'mTxtAffirmAmount'");
    target.mTxtAffirmAmount = finder.castView(view, R.id.txt_affirm_amount, "field 'mTxtAffirmAmount'");
    view = finder.findRequiredView(source, R.id.gv_function, "field 'mGvFunction'");
    target.mGvFunction = finder.castView(view, R.id.gv_function, "field 'mGvFunction'");
    view = finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
    target.mMaterialStylePtrFrame = finder.castView(view, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
    // From here on the views are looked up only to attach click handlers and are not stored on the
    // target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ln_today_complete, "method 'lnTodayCompleteOnclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.lnTodayCompleteOnclick();
        }
      });
    view = finder.findRequiredView(source, R.id.ln_today_order, "method 'lnOrderClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.lnOrderClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ln_tomorrow_order, "method 'lnTomorrowOrderClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.lnTomorrowOrderClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ln_income, "method 'lnIncomeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.lnIncomeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ln_logistics, "method 'lnLogisticsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.lnLogisticsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ln_setting, "method 'lnSettingClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.lnSettingClick();
        }
      });
    // The phone row's handler opens a confirmation dialog rather than acting directly.
    view = finder.findRequiredView(source, R.id.ln_phone, "method 'lnPhoneClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.lnPhoneClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Base fields are cleared through super; the click listeners set in bind stay attached to
    // their views.
    super.unbind(target);
    target.mImgBtnHeadPortrait = null;
    target.mImageOnline = null;
    target.mTxtUsername = null;
    target.mTxtTodayCompleteCount = null;
    target.mTxtOrderCount = null;
    target.mTxtTomorrowOrderCount = null;
    target.mTxtTodayIncome = null;
    target.mTxtAffirmAmount = null;
    target.mGvFunction = null;
    target.mMaterialStylePtrFrame = null;
  }
}
