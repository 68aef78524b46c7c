/*
 * Opens RegisterActivity in sign-up mode from LoginActivity by storing TITLE_REGISTER under
 * EXTRA_NAME_TITLE, which sets that screen's title and submit action.
 */
package com.mirilin.chu.loginReg.activity;

import android.content.Intent;
import android.view.View;

class RegisterEntryClickListener implements View.OnClickListener {
  final LoginActivity activity;

  RegisterEntryClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, RegisterActivity.class);
    intent.putExtra(RegisterActivity.EXTRA_NAME_TITLE, RegisterActivity.TITLE_REGISTER);
    activity.startActivity(intent);
  }
}
