/*
 * Binds the income screen. After the parent binder runs, it fills the balance text, the function
 * grid and the withdraw text view from the layout, and attaches the withdraw view's click
 * listener. unbind clears those three fields after the parent's unbind.
 */
package com.mirilin.chu.income.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class IncomeActivity$$ViewBinder<T extends com.mirilin.chu.income.activity.IncomeActivity> extends com.mirilin.chu.common.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.txt_balance, "field 'mTxtBalance'");
    target.mTxtBalance = finder.castView(view, R.id.txt_balance, "field 'mTxtBalance'");
    view = finder.findRequiredView(source, R.id.gv_function_income, "field 'mGvFunction'");
    target.mGvFunction = finder.castView(view, R.id.gv_function_income, "field 'mGvFunction'");
    view = finder.findRequiredView(source, R.id.txt_apply_withdraw, "field 'mTxtApplyWithdraw' and method 'mTxtApplyWithdrawOnclick'");
    target.mTxtApplyWithdraw = finder.castView(view, R.id.txt_apply_withdraw, "field 'mTxtApplyWithdraw'");
    // The listener is attached to the withdraw view itself, which the description string ties to
    // mTxtApplyWithdrawOnclick.
    view.setOnClickListener(new IncomeApplyWithdrawClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTxtBalance = null;
    target.mGvFunction = null;
    target.mTxtApplyWithdraw = null;
  }
}
