/*
 * Reloads income through the income activity's presenter on any broadcast it receives, without
 * reading the intent; WithDrawActivity sends IncomeActivity.REFRESH_ACTION after a successful
 * withdrawal.
 */
package com.mirilin.chu.income.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class IncomeRefreshReceiver extends BroadcastReceiver {
  final IncomeActivity activity;

  IncomeRefreshReceiver(IncomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.presenter.loadIncome();
  }
}
