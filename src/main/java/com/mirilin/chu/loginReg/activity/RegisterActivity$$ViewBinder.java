/*
 * Connects RegisterActivity to its layout: bind looks up each view by id, casts it into the
 * matching field of the target, and attaches listeners that forward clicks to the activity's
 * handlers. unbind clears those fields. In both, the superclass binder runs first, so the fields
 * it owns are handled together with these.
 */
package com.mirilin.chu.loginReg.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone'");
    target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
    view = finder.findRequiredView(source, R.id.txt_auth_code, "field 'mTxtAuthCode'");
    target.mTxtAuthCode = finder.castView(view, R.id.txt_auth_code, "field 'mTxtAuthCode'");
    view = finder.findRequiredView(source, R.id.txt_pwd, "field 'mTxtPwd'");
    target.mTxtPwd = finder.castView(view, R.id.txt_pwd, "field 'mTxtPwd'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'mBtnCommitOnclick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // The listener keeps this binder and the target; btn_commit clicks run mBtnCommitOnclick, and
    // below, txt_send_sms clicks run mTxtSendSmsOnclick.
    view.setOnClickListener(new RegisterCommitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_send_sms, "field 'mTxtSendSms' and method 'mTxtSendSmsOnclick'");
    target.mTxtSendSms = finder.castView(view, R.id.txt_send_sms, "field 'mTxtSendSms'");
    view.setOnClickListener(new SendSmsClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to the views it was bound to.
    target.mTxtPhone = null;
    target.mTxtAuthCode = null;
    target.mTxtPwd = null;
    target.mBtnCommit = null;
    target.mTxtSendSms = null;
  }
}
