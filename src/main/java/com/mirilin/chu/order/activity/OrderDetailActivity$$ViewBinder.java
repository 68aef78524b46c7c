/*
 * Wires OrderDetailActivity's views once its layout is set. bind looks up each id in the source,
 * casts the view to the field's type and stores it on the target, then attaches debouncing click
 * listeners to the phone text and the affirm row. unbind nulls those same fields so the activity
 * no longer holds the views. Both methods call the base-class binder first, so fields declared by
 * BaseActivity are handled as well.
 */
package com.mirilin.chu.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every lookup is required. If the layout lacks an id, findRequiredView fails with the quoted
    // field description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.txt_title_desc, "field 'mTxtTitleDesc'");
    target.mTxtTitleDesc = finder.castView(view, R.id.txt_title_desc, "field 'mTxtTitleDesc'");
    view = finder.findRequiredView(source, R.id.no_slide_list_view, "field 'mNoSlideListView'");
    target.mNoSlideListView = finder.castView(view, R.id.no_slide_list_view, "field 'mNoSlideListView'");
    view = finder.findRequiredView(source, R.id.txt_freight, "field 'mTxtFreight'");
    target.mTxtFreight = finder.castView(view, R.id.txt_freight, "field 'mTxtFreight'");
    view = finder.findRequiredView(source, R.id.txt_total_amount, "field 'mTxtTotalAmount'");
    target.mTxtTotalAmount = finder.castView(view, R.id.txt_total_amount, "field 'mTxtTotalAmount'");
    view = finder.findRequiredView(source, R.id.txt_username, "field 'mTxtUsername'");
    target.mTxtUsername = finder.castView(view, R.id.txt_username, "field 'mTxtUsername'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone' and method 'mTxtPhoneOnclick'");
    target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
    // The listener goes on the same view that was just stored, so the phone field and the click
    // target are one widget. The listener forwards clicks to mTxtPhoneOnclick on the target.
    view.setOnClickListener(new PhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_delivery_time, "field 'mTxtDeliveryTime'");
    target.mTxtDeliveryTime = finder.castView(view, R.id.txt_delivery_time, "field 'mTxtDeliveryTime'");
    view = finder.findRequiredView(source, R.id.txt_addresses, "field 'mTxtAddresses'");
    target.mTxtAddresses = finder.castView(view, R.id.txt_addresses, "field 'mTxtAddresses'");
    view = finder.findRequiredView(source, R.id.txt_user_message, "field 'mTxtUserMessage'");
    target.mTxtUserMessage = finder.castView(view, R.id.txt_user_message, "field 'mTxtUserMessage'");
    view = finder.findRequiredView(source, R.id.txt_order_time, "field 'mTxtOrderTime'");
    target.mTxtOrderTime = finder.castView(view, R.id.txt_order_time, "field 'mTxtOrderTime'");
    view = finder.findRequiredView(source, R.id.txt_order_no, "field 'mTxtOrderNo'");
    target.mTxtOrderNo = finder.castView(view, R.id.txt_order_no, "field 'mTxtOrderNo'");
    view = finder.findRequiredView(source, R.id.txt_affirm, "field 'mTxtAffirm'");
    target.mTxtAffirm = finder.castView(view, R.id.txt_affirm, "field 'mTxtAffirm'");
    view = finder.findRequiredView(source, R.id.ln_affirm, "field 'mLnAffirm' and method 'mLnAffirmOnclick'");
    target.mLnAffirm = finder.castView(view, R.id.ln_affirm, "field 'mLnAffirm'");
    // Clicks on the affirm row reach mLnAffirmOnclick, which starts the accept request.
    view.setOnClickListener(new AffirmClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the click listeners stay attached to the views.
    target.mTxtTitleDesc = null;
    target.mNoSlideListView = null;
    target.mTxtFreight = null;
    target.mTxtTotalAmount = null;
    target.mTxtUsername = null;
    target.mTxtPhone = null;
    target.mTxtDeliveryTime = null;
    target.mTxtAddresses = null;
    target.mTxtUserMessage = null;
    target.mTxtOrderTime = null;
    target.mTxtOrderNo = null;
    target.mTxtAffirm = null;
    target.mLnAffirm = null;
  }
}
