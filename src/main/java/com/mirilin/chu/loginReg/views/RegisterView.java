/*
 * Screen side of RegisterPresenter: supplies form data and the entered code, and shows outcomes
 * for registering, resetting the password and sending a code.
 */
package com.mirilin.chu.loginReg.views;

import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.loginReg.model.User;

public interface RegisterView extends BaseView{
    User getFormData();

    void showRegisterError(String message);

    String getVerifyCode();

    void showVerifyCode(String code);

    void onRegisterSuccess();

    void showSendCodeMessage(String message);

    void onResetSuccess();

    void showResetError(String message);
}
