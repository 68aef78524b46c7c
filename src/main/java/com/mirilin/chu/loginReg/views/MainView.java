/*
 * Screen side of MainPresenter: supplies the logged-in user and its token, and shows the fetched
 * user, the is_open flag or errors.
 */
package com.mirilin.chu.loginReg.views;

import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.loginReg.model.User;

public interface MainView extends BaseView {

    void showUser(User user);

    void showIsOpen(String is_open);

    User getLoginUser();

    void showUpdateError(String msg);

    void showUserError(String msg);
}
