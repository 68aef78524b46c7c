/*
 * Connects the views of the purchase confirmation layout to the fields of a GoodPayAffirmActivity
 * and routes their events to its handler methods. bind first lets the base binder fill the
 * inherited fields. It then looks up each id with findRequiredView and casts the view to the
 * field's type. Eight views also get a debounced click listener, and the count field gets a text
 * watcher. unbind reverses this by clearing the same fields, so the activity must not touch them
 * afterwards. The field and handler names used here have to match the members declared in the
 * activity.
 */
package com.mirilin.chu.marker.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

/**
 * The type bound T lets one binder serve GoodPayAffirmActivity and any subclass, while the
 * superclass binder handles the fields declared on BaseActivity.
 */
public class GoodPayAffirmActivity$$ViewBinder<T extends GoodPayAffirmActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the fields inherited from BaseActivity before this class's own; unbind mirrors this by
    // calling super first as well.
    super.bind(finder, target, source);

    // One scratch variable is reused for every lookup, and each listener is attached to the view
    // found just before it. Moving a lookup between a find and its setOnClickListener would attach
    // the listener to the wrong view.
    View view;
    // findRequiredView throws an exception quoting the description string if the id is absent from
    // the layout; castView does the same if the view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.image_goods, "field 'mImageGoods'");
    target.mImageGoods = finder.castView(view, R.id.image_goods, "field 'mImageGoods'");
    view = finder.findRequiredView(source, R.id.txt_goods_name, "field 'mTxtGoodsName'");
    target.mTxtGoodsName = finder.castView(view, R.id.txt_goods_name, "field 'mTxtGoodsName'");
    view = finder.findRequiredView(source, R.id.txt_goods_desc, "field 'mTxtGoodsDesc'");
    target.mTxtGoodsDesc = finder.castView(view, R.id.txt_goods_desc, "field 'mTxtGoodsDesc'");
    view = finder.findRequiredView(source, R.id.txt_discount_price, "field 'mTxtDiscountPrice'");
    target.mTxtDiscountPrice = finder.castView(view, R.id.txt_discount_price, "field 'mTxtDiscountPrice'");
    view = finder.findRequiredView(source, R.id.txt_original_price, "field 'mTxtOriginalPrice'");
    target.mTxtOriginalPrice = finder.castView(view, R.id.txt_original_price, "field 'mTxtOriginalPrice'");
    view = finder.findRequiredView(source, R.id.txt_goods_count, "field 'mTxtGoodsCount'");
    target.mTxtGoodsCount = finder.castView(view, R.id.txt_goods_count, "field 'mTxtGoodsCount'");
    // The description names both the field and the click handler, since this one view serves both.
    view = finder.findRequiredView(source, R.id.btn_goods_modify_count, "field 'mBtnGoodsModifyCount' and method 'mBtnGoodsModifyCountOnclik'");
    target.mBtnGoodsModifyCount = finder.castView(view, R.id.btn_goods_modify_count, "field 'mBtnGoodsModifyCount'");
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a fast double tap toggles edit mode once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.mBtnGoodsModifyCountOnclik();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_distribution_way, "field 'mTxtDistributionWay'");
    target.mTxtDistributionWay = finder.castView(view, R.id.txt_distribution_way, "field 'mTxtDistributionWay'");
    // The whole distribution-way row, not only its text, opens the delivery choice when tapped.
    view = finder.findRequiredView(source, R.id.ln_distribution_way, "field 'mLnDistributionWay' and method 'lnDistributionWayOnclick'");
    target.mLnDistributionWay = finder.castView(view, R.id.ln_distribution_way, "field 'mLnDistributionWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.lnDistributionWayOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_express_fee, "field 'mTxtExpressFee'");
    target.mTxtExpressFee = finder.castView(view, R.id.txt_express_fee, "field 'mTxtExpressFee'");
    view = finder.findRequiredView(source, R.id.ln_express_fee, "field 'mLnExpressFee'");
    target.mLnExpressFee = finder.castView(view, R.id.ln_express_fee, "field 'mLnExpressFee'");
    view = finder.findRequiredView(source, R.id.txt_user_address, "field 'mTxtUserAddress'");
    target.mTxtUserAddress = finder.castView(view, R.id.txt_user_address, "field 'mTxtUserAddress'");
    view = finder.findRequiredView(source, R.id.ln_user_address, "field 'mLnUserAddress'");
    target.mLnUserAddress = finder.castView(view, R.id.ln_user_address, "field 'mLnUserAddress'");
    view = finder.findRequiredView(source, R.id.txt_username, "field 'mTxtUsername'");
    target.mTxtUsername = finder.castView(view, R.id.txt_username, "field 'mTxtUsername'");
    // Tapping the user's phone number opens the activity's call-confirmation dialog.
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone' and method 'mTxtPhoneOnclick'");
    target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.mTxtPhoneOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.ln_user_name, "field 'mLnUserName'");
    target.mLnUserName = finder.castView(view, R.id.ln_user_name, "field 'mLnUserName'");
    view = finder.findRequiredView(source, R.id.txt_desc, "field 'mTxtDesc'");
    target.mTxtDesc = finder.castView(view, R.id.txt_desc, "field 'mTxtDesc'");
    view = finder.findRequiredView(source, R.id.txt_total_amount, "field 'mTxtTotalAmount'");
    target.mTxtTotalAmount = finder.castView(view, R.id.txt_total_amount, "field 'mTxtTotalAmount'");
    // The commit button only triggers the handler; the activity itself shows the waiting dialog
    // and loads the income.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'btnCommitOnclick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.btnCommitOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.ln_distribution_way_express, "field 'mLnDistributionWayExpress'");
    target.mLnDistributionWayExpress = finder.castView(view, R.id.ln_distribution_way_express, "field 'mLnDistributionWayExpress'");
    view = finder.findRequiredView(source, R.id.txt_oneself_address, "field 'mTxtOneselfAddress'");
    target.mTxtOneselfAddress = finder.castView(view, R.id.txt_oneself_address, "field 'mTxtOneselfAddress'");
    view = finder.findRequiredView(source, R.id.ln_oneself_user_address, "field 'mLnOneselfUserAddress'");
    target.mLnOneselfUserAddress = finder.castView(view, R.id.ln_oneself_user_address, "field 'mLnOneselfUserAddress'");
    view = finder.findRequiredView(source, R.id.txt_oneself_username, "field 'mTxtOneselfUsername'");
    target.mTxtOneselfUsername = finder.castView(view, R.id.txt_oneself_username, "field 'mTxtOneselfUsername'");
    // The pickup phone has its own handler, which returns early while the pickup info has not
    // loaded.
    view = finder.findRequiredView(source, R.id.txt_oneself_phone, "field 'mTxtOneselfPhone' and method 'mTxtOneselfPhoneOnclick'");
    target.mTxtOneselfPhone = finder.castView(view, R.id.txt_oneself_phone, "field 'mTxtOneselfPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.mTxtOneselfPhoneOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.ln_oneself_name, "field 'mLnOneselfName'");
    target.mLnOneselfName = finder.castView(view, R.id.ln_oneself_name, "field 'mLnOneselfName'");
    view = finder.findRequiredView(source, R.id.txt_oneself_time, "field 'mTxtOneselfTime'");
    target.mTxtOneselfTime = finder.castView(view, R.id.txt_oneself_time, "field 'mTxtOneselfTime'");
    view = finder.findRequiredView(source, R.id.ln_oneself_time, "field 'mLnOneselfTime'");
    target.mLnOneselfTime = finder.castView(view, R.id.ln_oneself_time, "field 'mLnOneselfTime'");
    view = finder.findRequiredView(source, R.id.ln_distribution_way_oneself, "field 'mLnDistributionWayOneself'");
    target.mLnDistributionWayOneself = finder.castView(view, R.id.ln_distribution_way_oneself, "field 'mLnDistributionWayOneself'");
    view = finder.findRequiredView(source, R.id.ln_goods_info1, "field 'mLnGoodsInfo1'");
    target.mLnGoodsInfo1 = finder.castView(view, R.id.ln_goods_info1, "field 'mLnGoodsInfo1'");
    view = finder.findRequiredView(source, R.id.ln_goods_info2, "field 'mLnGoodsInfo2'");
    target.mLnGoodsInfo2 = finder.castView(view, R.id.ln_goods_info2, "field 'mLnGoodsInfo2'");
    // The subtract and add views are plain TextViews used as buttons. Their handlers change the
    // count and write it back into edit_goods_count, which fires the watcher below.
    view = finder.findRequiredView(source, R.id.txt_subtract, "field 'mTxtSubtract' and method 'mTxtSubtractOnclik'");
    target.mTxtSubtract = finder.castView(view, R.id.txt_subtract, "field 'mTxtSubtract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.mTxtSubtractOnclik();
      }
    });
    // The edit text gets no click handler; only its text watcher is registered, on the view cast
    // to TextView.
    view = finder.findRequiredView(source, R.id.edit_goods_count, "field 'mEditGoodsCount' and method 'mEditGoodsCountTextChanged'");
    target.mEditGoodsCount = finder.castView(view, R.id.edit_goods_count, "field 'mEditGoodsCount'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // The before-change and on-change callbacks are left empty; the count is read only once the
      // edit has been applied.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
        // The Editable is passed as the CharSequence the handler expects. Any text change, whether
        // typed or set in code, therefore reaches the count parsing in the activity.
        target.mEditGoodsCountTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_add, "field 'mTxtAdd' and method 'mTxtAddOnclik'");
    target.mTxtAdd = finder.castView(view, R.id.txt_add, "field 'mTxtAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.mTxtAddOnclik();
      }
    });
    // The complete view leaves edit mode through the same toggle that the modify button uses.
    view = finder.findRequiredView(source, R.id.txt_complete_count, "field 'mTxtCompleteCount' and method 'mTxtCompleteCountOnclik'");
    target.mTxtCompleteCount = finder.castView(view, R.id.txt_complete_count, "field 'mTxtCompleteCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.mTxtCompleteCountOnclik();
      }
    });
    // ln_edit_count is the container whose visibility the activity reads to decide which count
    // mode it is in.
    view = finder.findRequiredView(source, R.id.ln_edit_count, "field 'mLnEditCount'");
    target.mLnEditCount = finder.castView(view, R.id.ln_edit_count, "field 'mLnEditCount'");
  }

  /**
   * Clears every field bound above so the activity holds no views after unbinding; it does not
   * detach the click listeners or the text watcher from the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mImageGoods = null;
    target.mTxtGoodsName = null;
    target.mTxtGoodsDesc = null;
    target.mTxtDiscountPrice = null;
    target.mTxtOriginalPrice = null;
    target.mTxtGoodsCount = null;
    target.mBtnGoodsModifyCount = null;
    target.mTxtDistributionWay = null;
    target.mLnDistributionWay = null;
    target.mTxtExpressFee = null;
    target.mLnExpressFee = null;
    target.mTxtUserAddress = null;
    target.mLnUserAddress = null;
    target.mTxtUsername = null;
    target.mTxtPhone = null;
    target.mLnUserName = null;
    target.mTxtDesc = null;
    target.mTxtTotalAmount = null;
    target.mBtnCommit = null;
    target.mLnDistributionWayExpress = null;
    target.mTxtOneselfAddress = null;
    target.mLnOneselfUserAddress = null;
    target.mTxtOneselfUsername = null;
    target.mTxtOneselfPhone = null;
    target.mLnOneselfName = null;
    target.mTxtOneselfTime = null;
    target.mLnOneselfTime = null;
    target.mLnDistributionWayOneself = null;
    target.mLnGoodsInfo1 = null;
    target.mLnGoodsInfo2 = null;
    target.mTxtSubtract = null;
    target.mEditGoodsCount = null;
    target.mTxtAdd = null;
    target.mTxtCompleteCount = null;
    target.mLnEditCount = null;
  }
}
