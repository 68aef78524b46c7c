/*
 * Confirm button of the take-off-sale dialog: it closes the dialog, sets the food's online to "0",
 * makes it the fragment's selectedFood, shows the waiting dialog, then asks the presenter to
 * update that one food.
 */
package com.mirilin.chu.greens.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class ConfirmOffShelfListener implements OnBtnClickL {
  final OffShelfClickListener parent;

  final NormalDialog dialog;

  ConfirmOffShelfListener(OffShelfClickListener parent, NormalDialog dialog) {
    super();
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override public void onBtnClick() {
    dialog.dismiss();
    parent.food.online = "0";
    parent.adapter.fragment.selectedFood = parent.food;
    parent.adapter.fragment.showWaitingDialog();
    parent.adapter.fragment.foodPresenter.updateSingleFood();
  }
}
