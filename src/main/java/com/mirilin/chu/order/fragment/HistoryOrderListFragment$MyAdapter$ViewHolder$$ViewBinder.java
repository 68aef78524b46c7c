/*
 * Fills a list row holder's twelve view fields by looking up each id inside the row view and
 * casting the result to the field's type. Unbind sets all twelve fields back to null. The holder's
 * constructor runs bind once for each newly inflated row, and getView then keeps the holder on the
 * row as its tag. A reused row therefore keeps the views it found the first time and does not
 * repeat these lookups.
 */
package com.mirilin.chu.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.customViews.FlowLayout;

public class HistoryOrderListFragment$MyAdapter$ViewHolder$$ViewBinder<T extends HistoryOrderListFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair is one lookup followed by one cast, and the quoted string names the field in any
    // failure message.
    view = finder.findRequiredView(source, R.id.ln_onclick, "field 'mLnOnclick'");
    target.mLnOnclick = finder.castView(view, R.id.ln_onclick, "field 'mLnOnclick'");
    view = finder.findRequiredView(source, R.id.ln_title, "field 'mLnTitle'");
    target.mLnTitle = finder.castView(view, R.id.ln_title, "field 'mLnTitle'");
    // Lookups are scoped to the row passed as source, so this txt_title is the row's own view and
    // not the one in the tab layout.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_order_user_name, "field 'mTxtOrderUserName'");
    target.mTxtOrderUserName = finder.castView(view, R.id.txt_order_user_name, "field 'mTxtOrderUserName'");
    view = finder.findRequiredView(source, R.id.txt_order_user_phone, "field 'mTxtOrderUserPhone'");
    target.mTxtOrderUserPhone = finder.castView(view, R.id.txt_order_user_phone, "field 'mTxtOrderUserPhone'");
    // castView casts to the app's own FlowLayout type, the one getView fills with item chips.
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flow_layout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.txt_order_remark, "field 'mTxtOrderRemark'");
    target.mTxtOrderRemark = finder.castView(view, R.id.txt_order_remark, "field 'mTxtOrderRemark'");
    view = finder.findRequiredView(source, R.id.txt_order_distribution_time, "field 'mTxtOrderDistributionTime'");
    target.mTxtOrderDistributionTime = finder.castView(view, R.id.txt_order_distribution_time, "field 'mTxtOrderDistributionTime'");
    view = finder.findRequiredView(source, R.id.txt_order_distribution_place, "field 'mTxtOrderDistributionPlace'");
    target.mTxtOrderDistributionPlace = finder.castView(view, R.id.txt_order_distribution_place, "field 'mTxtOrderDistributionPlace'");
    view = finder.findRequiredView(source, R.id.txt_btn1, "field 'mTxtBtn1'");
    target.mTxtBtn1 = finder.castView(view, R.id.txt_btn1, "field 'mTxtBtn1'");
    view = finder.findRequiredView(source, R.id.txt_btn2, "field 'mTxtBtn2'");
    target.mTxtBtn2 = finder.castView(view, R.id.txt_btn2, "field 'mTxtBtn2'");
    // The call icon is the only ImageView field; getView attaches the call-confirm listener to it.
    view = finder.findRequiredView(source, R.id.image_call_phone, "field 'mImageCallPhone'");
    target.mImageCallPhone = finder.castView(view, R.id.image_call_phone, "field 'mImageCallPhone'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order that bind sets them.
    target.mLnOnclick = null;
    target.mLnTitle = null;
    target.mTxtTitle = null;
    target.mTxtOrderUserName = null;
    target.mTxtOrderUserPhone = null;
    target.mFlowLayout = null;
    target.mTxtOrderRemark = null;
    target.mTxtOrderDistributionTime = null;
    target.mTxtOrderDistributionPlace = null;
    target.mTxtBtn1 = null;
    target.mTxtBtn2 = null;
    target.mImageCallPhone = null;
  }
}
