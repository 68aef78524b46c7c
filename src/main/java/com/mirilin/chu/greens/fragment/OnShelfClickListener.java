package com.mirilin.chu.greens.fragment;

import android.view.View;

import com.mirilin.chu.R;
import com.mirilin.chu.greens.model.Food;
import com.flyco.dialog.widget.NormalDialog;

class OnShelfClickListener implements View.OnClickListener {
  final UnOnlineFoodFragment.MyAdapter adapter;

  final Food food;

  OnShelfClickListener(UnOnlineFoodFragment.MyAdapter adapter, Food food) {
    super();
    this.adapter = adapter;
    this.food = food;
  }

  /**
   * Confirmation before putting the food on sale. The right button runs ConfirmOnShelfListener, and
   * the left only dismisses.
   */
  @Override public void onClick(View v) {
    NormalDialog dialog = new NormalDialog(adapter.fragment.getActivity());
    dialog.content("确认上架?")
        .btnText("取消", "上架")
        .show(R.style.myDialogAnim);
    dialog.setOnBtnClickL(new CancelOnShelfListener(this, dialog), new ConfirmOnShelfListener(this, dialog));
  }
}
