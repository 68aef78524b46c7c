/*
 * Binds RegisterSuccessActivity's txt_phone and btn_commit views into its fields after the
 * superclass binder runs, and sends their clicks to mTxtPhoneOnclick and mBtnCommitOnclick through
 * debounced listeners. unbind nulls both fields.
 */
package com.mirilin.chu.loginReg.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class RegisterSuccessActivity$$ViewBinder<T extends RegisterSuccessActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Both views are required; if an id is missing, binding stops with the quoted description.
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone' and method 'mTxtPhoneOnclick'");
    target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
    view.setOnClickListener(new SuccessPhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'mBtnCommitOnclick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new SuccessCommitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTxtPhone = null;
    target.mBtnCommit = null;
  }
}
