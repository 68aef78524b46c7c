/*
 * Asks before taking one row's food off sale in the online-food list, using a NormalDialog whose
 * buttons get listeners that read food and adapter from here.
 */
package com.mirilin.chu.greens.fragment;

import android.view.View;

import com.mirilin.chu.R;
import com.mirilin.chu.greens.model.Food;
import com.flyco.dialog.widget.NormalDialog;

class OffShelfClickListener implements View.OnClickListener {
  final OnlineFoodFragment.MyAdapter adapter;

  final Food food;

  OffShelfClickListener(OnlineFoodFragment.MyAdapter adapter, Food food) {
    super();
    this.adapter = adapter;
    this.food = food;
  }

  @Override public void onClick(View view) {
    NormalDialog dialog = new NormalDialog(adapter.fragment.getActivity());
    dialog.content("确认下架?")
        .btnText("取消", "下架")
        .show(R.style.myDialogAnim);
    // The left button only dismisses the dialog; the right one sets the food offline and sends the
    // update.
    dialog.setOnBtnClickL(new CancelOffShelfListener(this, dialog), new ConfirmOffShelfListener(this, dialog));
  }
}
