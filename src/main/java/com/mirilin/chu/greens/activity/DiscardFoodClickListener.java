/*
 * Click handler that asks before leaving the food edit screen, using a NormalDialog whose message
 * wording changes with the activity's isAddMode flag.
 */
package com.mirilin.chu.greens.activity;

import android.view.View;

import com.mirilin.chu.R;
import com.flyco.dialog.widget.NormalDialog;

class DiscardFoodClickListener implements View.OnClickListener {
  final EditFoodActivity activity;

  DiscardFoodClickListener(EditFoodActivity editFoodActivity) {
    activity = editFoodActivity;
  }

  @Override
  public void onClick(View view) {
    NormalDialog normalDialog = new NormalDialog(activity);
    normalDialog.content(new StringBuilder().append("确认放弃")
            .append(activity.isAddMode ? "添加" : "编辑")
            .append("菜品?").toString())
            .btnText("取消", "确认").show(R.style.myDialogAnim);
    // The first listener answers the first button text and the second answers the second, so
    // cancel only dismisses and confirm also finishes the activity; swapping them would swap those
    // actions.
    normalDialog.setOnBtnClickL(new DiscardCancelListener(this, normalDialog),
            new DiscardConfirmListener(this, normalDialog));
  }
}
