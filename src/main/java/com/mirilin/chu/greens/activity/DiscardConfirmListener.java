/*
 * Confirm handler for the discard-confirmation NormalDialog: it dismisses the dialog, then reaches
 * the edit activity through its owning click listener and finishes it, closing the edit screen.
 */
package com.mirilin.chu.greens.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class DiscardConfirmListener implements OnBtnClickL {
  final NormalDialog dialog;
  final DiscardFoodClickListener owner;
  
  DiscardConfirmListener(DiscardFoodClickListener discardFoodClickListener, NormalDialog normalDialog) {
    owner = discardFoodClickListener;
    dialog = normalDialog;
  }
  
  @Override
  public void onBtnClick() {
    dialog.dismiss();
    owner.activity.finish();
  }
}
