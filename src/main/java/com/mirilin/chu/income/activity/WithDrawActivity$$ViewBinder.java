/*
 * Binds WithDrawActivity's amount field, commit button, bank name and card number views by id,
 * after the base binder has bound its own fields, and attaches the commit click listener.
 * findRequiredView fails at bind time when an id is absent, so the layout must hold all four.
 * Unbind clears the same four fields.
 */
package com.mirilin.chu.income.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class WithDrawActivity$$ViewBinder<T extends WithDrawActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so inherited fields are set before this class's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_withdraw_amount, "field 'mEditWithdrawAmount'");
    target.mEditWithdrawAmount = finder.castView(view, R.id.edit_withdraw_amount, "field 'mEditWithdrawAmount'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'mBtnCommitOnclick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // The listener keeps this binder and the target; a click runs the activity's
    // mBtnCommitOnclick.
    view.setOnClickListener(
      new WithDrawCommitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_bank_name, "field 'mTxtBankName'");
    target.mTxtBankName = finder.castView(view, R.id.txt_bank_name, "field 'mTxtBankName'");
    view = finder.findRequiredView(source, R.id.txt_bank_no, "field 'mTxtBankNo'");
    target.mTxtBankNo = finder.castView(view, R.id.txt_bank_no, "field 'mTxtBankNo'");
  }

  @Override public void unbind(T target) {
    // The base binder clears its fields first, then only this class's four fields are nulled.
    super.unbind(target);

    target.mEditWithdrawAmount = null;
    target.mBtnCommit = null;
    target.mTxtBankName = null;
    target.mTxtBankNo = null;
  }
}
