/*
 * Wires LoginActivity to its layout. It binds the base views first, then the phone and password
 * fields, then attaches click listeners to the forget-password text and the commit button.
 * findRequiredView fails with the given description if an id is absent from the layout.
 */
package com.mirilin.chu.loginReg.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone'");
        target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
        view = finder.findRequiredView(source, R.id.txt_pwd, "field 'mTxtPwd'");
        target.mTxtPwd = finder.castView(view, R.id.txt_pwd, "field 'mTxtPwd'");
        view = finder.findRequiredView(source, R.id.txt_forget_pwd, "method 'mTxtForgetPwdClick'");
        // The listeners receive both this binder and the target, so clicks reach the activity that
        // was bound.
        view.setOnClickListener(new ForgetPwdClickListener(this,target));
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'mBtnCommitClick'");
        view.setOnClickListener(new LoginCommitClickListener(this, target));
    }

    /**
     * Only the two field references are cleared here, and the click listeners stay attached to
     * their views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTxtPhone = null;
        target.mTxtPwd = null;
    }
}
