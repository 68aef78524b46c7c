/*
 * Screen side of login: supplies the entered user and shows the result or an error.
 */
package com.mirilin.chu.loginReg.views;

import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.loginReg.model.User;

public interface LoginView extends BaseView {
    User getLoginUser();

    void showUser(User user);

    void showError(String message);

}
