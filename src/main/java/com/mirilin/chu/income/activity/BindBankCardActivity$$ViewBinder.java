/*
 * Wires the bind-card screen's views to the activity. bind runs the parent binder first, then
 * looks up each required view by id, casts it into the matching field and attaches the commit
 * button's click listener. unbind reverses this by clearing the same fields after the parent's
 * unbind.
 */
package com.mirilin.chu.income.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class BindBankCardActivity$$ViewBinder<T extends com.mirilin.chu.income.activity.BindBankCardActivity> extends com.mirilin.chu.common.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each description string names the field, and for the button also the handler method, in the
    // error ButterKnife reports when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.txt_bank_name, "field 'mTxtBankName'");
    target.mTxtBankName = finder.castView(view, R.id.txt_bank_name, "field 'mTxtBankName'");
    view = finder.findRequiredView(source, R.id.txt_branch_bank_name, "field 'mTxtBranchBankName'");
    target.mTxtBranchBankName = finder.castView(view, R.id.txt_branch_bank_name, "field 'mTxtBranchBankName'");
    view = finder.findRequiredView(source, R.id.txt_bank_card_no, "field 'mTxtBankCardNo'");
    target.mTxtBankCardNo = finder.castView(view, R.id.txt_bank_card_no, "field 'mTxtBankCardNo'");
    view = finder.findRequiredView(source, R.id.txt_bank_card_user_name, "field 'mTxtBankCardUserName'");
    target.mTxtBankCardUserName = finder.castView(view, R.id.txt_bank_card_user_name, "field 'mTxtBankCardUserName'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'mBtnCommitOnclick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new BindBankCardCommitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Nulling the fields stops the activity from keeping references to the views after unbinding.
    target.mTxtBankName = null;
    target.mTxtBranchBankName = null;
    target.mTxtBankCardNo = null;
    target.mTxtBankCardUserName = null;
    target.mBtnCommit = null;
  }
}
