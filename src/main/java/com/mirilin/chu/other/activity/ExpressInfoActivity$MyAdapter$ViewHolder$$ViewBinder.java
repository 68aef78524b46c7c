/*
 * Fills the eleven view fields of a list-row holder from one inflated row and nulls them all again
 * on unbind. ButterKnife.bind in the holder's constructor reaches this binder, so every field is
 * set before getView writes to it.
 */
package com.mirilin.chu.other.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class ExpressInfoActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.mirilin.chu.other.activity.ExpressInfoActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each looked-up view until it is cast to the declared type of its
        // field.
        View view;
        // Every lookup is required, so a row layout without one of these ids fails while binding
        // and never leaves a field null.
        view = finder.findRequiredView(source, R.id.txt_order_no, "field 'mTxtOrderNo'");
        target.mTxtOrderNo = finder.castView(view, R.id.txt_order_no, "field 'mTxtOrderNo'");
        view = finder.findRequiredView(source, R.id.txt_order_amount, "field 'mTxtOrderAmount'");
        target.mTxtOrderAmount = finder.castView(view, R.id.txt_order_amount, "field 'mTxtOrderAmount'");
        view = finder.findRequiredView(source, R.id.txt_receive_username, "field 'mTxtReceiveUsername'");
        target.mTxtReceiveUsername = finder.castView(view, R.id.txt_receive_username, "field 'mTxtReceiveUsername'");
        view = finder.findRequiredView(source, R.id.txt_receive_phone, "field 'mTxtReceivePhone'");
        target.mTxtReceivePhone = finder.castView(view, R.id.txt_receive_phone, "field 'mTxtReceivePhone'");
        view = finder.findRequiredView(source, R.id.txt_receive_address, "field 'mTxtReceiveAddress'");
        target.mTxtReceiveAddress = finder.castView(view, R.id.txt_receive_address, "field 'mTxtReceiveAddress'");
        view = finder.findRequiredView(source, R.id.txt_send_address, "field 'mTxtSendAddress'");
        target.mTxtSendAddress = finder.castView(view, R.id.txt_send_address, "field 'mTxtSendAddress'");
        view = finder.findRequiredView(source, R.id.txt_express_username, "field 'mTxtExpressUsername'");
        target.mTxtExpressUsername = finder.castView(view, R.id.txt_express_username, "field 'mTxtExpressUsername'");
        view = finder.findRequiredView(source, R.id.txt_express_phone, "field 'mTxtExpressPhone'");
        target.mTxtExpressPhone = finder.castView(view, R.id.txt_express_phone, "field 'mTxtExpressPhone'");
        view = finder.findRequiredView(source, R.id.txt_express_status, "field 'mTxtExpressStatus'");
        target.mTxtExpressStatus = finder.castView(view, R.id.txt_express_status, "field 'mTxtExpressStatus'");
        // The cancel text and its surrounding container are bound apart: getView sets the click
        // listener on the text but shows or hides the whole container.
        view = finder.findRequiredView(source, R.id.txt_btn_cancel, "field 'mTxtBtnCancel'");
        target.mTxtBtnCancel = finder.castView(view, R.id.txt_btn_cancel, "field 'mTxtBtnCancel'");
        view = finder.findRequiredView(source, R.id.ln_btn_container, "field 'mLnBtnContainer'");
        target.mLnBtnContainer = finder.castView(view, R.id.ln_btn_container, "field 'mLnBtnContainer'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding drops each view reference so a released holder no longer points at row views.
        target.mTxtOrderNo = null;
        target.mTxtOrderAmount = null;
        target.mTxtReceiveUsername = null;
        target.mTxtReceivePhone = null;
        target.mTxtReceiveAddress = null;
        target.mTxtSendAddress = null;
        target.mTxtExpressUsername = null;
        target.mTxtExpressPhone = null;
        target.mTxtExpressStatus = null;
        target.mTxtBtnCancel = null;
        target.mLnBtnContainer = null;
    }
}
