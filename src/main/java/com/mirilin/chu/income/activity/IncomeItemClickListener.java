/*
 * Handles taps on the income screen's item list. Only position 3, the fourth item, opens
 * BindBankCardActivity with activity.income under the "income" extra; every other position does
 * nothing.
 */
package com.mirilin.chu.income.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class IncomeItemClickListener implements AdapterView.OnItemClickListener {
  final IncomeActivity activity;

  IncomeItemClickListener(IncomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    switch (position) {
      case 3: {
        Intent intent = new Intent(activity.mContext, BindBankCardActivity.class).putExtra("income", activity.income);
        activity.startActivity(intent);
        break;
      }
      default:
        break;
    }
  }
}
