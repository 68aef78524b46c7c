/*
 * Binds SelectPayActivity's three payment rows, commit button and two amount texts to its fields,
 * and routes taps on the rows and the button to their click methods; unbind clears the six fields.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class SelectPayActivity$$ViewBinder<T extends com.mirilin.chu.marker.activity.SelectPayActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // BaseActivity's binder runs first so the base views are bound before these.
        super.bind(finder, target, source);

        View view;
        // A missing id throws, naming both the field and the method that need this view.
        view = finder.findRequiredView(source, R.id.ln_balance, "field 'mLnBalance' and method 'lnBalanceOnclick'");
        // castView throws with the field description if the view found is not the field's type,
        // here a LinearLayout row.
        target.mLnBalance = finder.castView(view, R.id.ln_balance, "field 'mLnBalance'");
        // The debouncing listener drops a click that arrives before the main thread's next pass
        // after an earlier one, so a quick double tap selects once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
            View v
            ) {
                target.lnBalanceOnclick();
            }
        });
        view = finder.findRequiredView(source, R.id.ln_alipay, "field 'mLnAlipay' and method 'lnAlipayOnclick'");
        target.mLnAlipay = finder.castView(view, R.id.ln_alipay, "field 'mLnAlipay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
            View v
            ) {
                target.lnAlipayOnclick();
            }
        });
        view = finder.findRequiredView(source, R.id.ln_weixinpay, "field 'mLnWeixinpay' and method 'lnWeixinpayOnclick'");
        target.mLnWeixinpay = finder.castView(view, R.id.ln_weixinpay, "field 'mLnWeixinpay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
            View v
            ) {
                target.lnWeixinpayOnclick();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_total_amount, "field 'mTxtTotalAmount'");
        target.mTxtTotalAmount = finder.castView(view, R.id.txt_total_amount, "field 'mTxtTotalAmount'");
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'btnCommitOnclick'");
        target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
        // Same debouncing on commit, so a double tap starts one order request rather than two.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
            View v
            ) {
                target.btnCommitOnclick();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_balance_amount, "field 'mTxtBalanceAmount'");
        target.mTxtBalanceAmount = finder.castView(view, R.id.txt_balance_amount, "field 'mTxtBalanceAmount'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only fields are cleared; the click listeners stay set on the views.
        target.mLnBalance = null;
        target.mLnAlipay = null;
        target.mLnWeixinpay = null;
        target.mTxtTotalAmount = null;
        target.mBtnCommit = null;
        target.mTxtBalanceAmount = null;
    }
}
