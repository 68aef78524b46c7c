/*
 * Looks up each of the thirteen views of one purchase-record row by id and stores it in the
 * matching ViewHolder field, and unbind sets all thirteen back to null. ButterKnife.bind(this,
 * itemView) in the ViewHolder constructor finds this class by name and passes the inflated row as
 * source. It has no parent binder, since ViewHolder extends only Object.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class BuyRecordActivity$MyAdapter$ViewHolder$$ViewBinder<T extends BuyRecordActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row layout lacks the id, with the quoted field name in the
    // message; castView then casts to the field's declared type, so a wrong view type fails here,
    // while the row is bound, rather than later.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'mTxtPrice'");
    target.mTxtPrice = finder.castView(view, R.id.txt_price, "field 'mTxtPrice'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'mTxtCount'");
    target.mTxtCount = finder.castView(view, R.id.txt_count, "field 'mTxtCount'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'mTxtStatus'");
    target.mTxtStatus = finder.castView(view, R.id.txt_status, "field 'mTxtStatus'");
    view = finder.findRequiredView(source, R.id.txt_express_fee, "field 'mTxtExpressFee'");
    target.mTxtExpressFee = finder.castView(view, R.id.txt_express_fee, "field 'mTxtExpressFee'");
    view = finder.findRequiredView(source, R.id.txt_total_amount, "field 'mTxtTotalAmount'");
    target.mTxtTotalAmount = finder.castView(view, R.id.txt_total_amount, "field 'mTxtTotalAmount'");
    view = finder.findRequiredView(source, R.id.txt_express_no, "field 'mTxtExpressNo'");
    target.mTxtExpressNo = finder.castView(view, R.id.txt_express_no, "field 'mTxtExpressNo'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'");
    target.mTxtTime = finder.castView(view, R.id.txt_time, "field 'mTxtTime'");
    // Both ln_express and ln_oneself are bound as LinearLayouts; getView shows one and hides the
    // other according to the record's delivery type.
    view = finder.findRequiredView(source, R.id.ln_express, "field 'mLnExpress'");
    target.mLnExpress = finder.castView(view, R.id.ln_express, "field 'mLnExpress'");
    view = finder.findRequiredView(source, R.id.txt_total_amount_oneself, "field 'mTxtTotalAmountOneself'");
    target.mTxtTotalAmountOneself = finder.castView(view, R.id.txt_total_amount_oneself, "field 'mTxtTotalAmountOneself'");
    view = finder.findRequiredView(source, R.id.txt_time_oneself, "field 'mTxtTimeOneself'");
    target.mTxtTimeOneself = finder.castView(view, R.id.txt_time_oneself, "field 'mTxtTimeOneself'");
    view = finder.findRequiredView(source, R.id.txt_time_oneself_by, "field 'mTxtTimeOneselfBy'");
    target.mTxtTimeOneselfBy = finder.castView(view, R.id.txt_time_oneself_by, "field 'mTxtTimeOneselfBy'");
    view = finder.findRequiredView(source, R.id.ln_oneself, "field 'mLnOneself'");
    target.mLnOneself = finder.castView(view, R.id.ln_oneself, "field 'mLnOneself'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views, in the same order they
    // were bound.
    target.mTxtTitle = null;
    target.mTxtPrice = null;
    target.mTxtCount = null;
    target.mTxtStatus = null;
    target.mTxtExpressFee = null;
    target.mTxtTotalAmount = null;
    target.mTxtExpressNo = null;
    target.mTxtTime = null;
    target.mLnExpress = null;
    target.mTxtTotalAmountOneself = null;
    target.mTxtTimeOneself = null;
    target.mTxtTimeOneselfBy = null;
    target.mLnOneself = null;
  }
}
