/*
 * Maps taps on rows of the main list to screens by row index. Rows 0 and 3 open OrderActivity and
 * ManageFoodActivity with a "tab" extra of 1 and 0. Rows 1, 2 and 4 open ReplyActivity,
 * IncomeActivity and MarketActivity. Row 5 shows a short toast instead of navigating, and any
 * other position is ignored.
 */
package com.mirilin.chu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.community.activity.ReplyActivity;
import com.mirilin.chu.greens.activity.ManageFoodActivity;
import com.mirilin.chu.income.activity.IncomeActivity;
import com.mirilin.chu.marker.activity.MarketActivity;
import com.mirilin.chu.order.activity.OrderActivity;

class MainItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final MainActivity activity;

  MainItemClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The cases must follow the row order of the list's data: moving a row there without changing
    // these positions opens the wrong screen.
    switch (position) {
      case 0:
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("tab", 1);
        activity.startActivity(intent);
        return;

      case 1:
        activity.startActivity(new Intent(activity, ReplyActivity.class));
        return;

      case 2:
        activity.startActivity(new Intent(activity, IncomeActivity.class));
        return;

      case 3:
        Intent foodIntent = new Intent(activity, ManageFoodActivity.class);
        foodIntent.putExtra("tab", 0);
        activity.startActivity(foodIntent);
        return;

      case 4:
        activity.startActivity(new Intent(activity, MarketActivity.class));
        return;

      case 5:
        // Row 5 shows a toast rather than opening a screen; MainListAdapter also draws this row's
        // text in c_cccccc.
        CommonUtils.showShortToast(activity.mContext, "\u6682\u672a\u5f00\u653e,\u5c3d\u8bf7\u671f\u5f85!");
        return;

      default:
        return;
    }
  }
}
