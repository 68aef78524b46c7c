/*
 * Cancel handler for the discard-confirmation NormalDialog built by DiscardFoodClickListener: it
 * only dismisses the dialog, so the edit screen stays open and editing continues.
 */
package com.mirilin.chu.greens.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class DiscardCancelListener implements OnBtnClickL {
  final NormalDialog dialog;
  final DiscardFoodClickListener owner;
  
  DiscardCancelListener(DiscardFoodClickListener discardFoodClickListener, NormalDialog normalDialog) {
    owner = discardFoodClickListener;
    dialog = normalDialog;
  }
  
  @Override
  public void onBtnClick() {
    dialog.dismiss();
  }
}
