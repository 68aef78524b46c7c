/*
 * Cancel button of the take-off-sale confirmation that OffShelfClickListener builds; it only
 * dismisses the dialog, so the food keeps its online flag.
 */
package com.mirilin.chu.greens.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class CancelOffShelfListener implements OnBtnClickL {
  final OffShelfClickListener parent;

  final NormalDialog dialog;

  CancelOffShelfListener(OffShelfClickListener parent, NormalDialog dialog) {
    super();
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override public void onBtnClick() {
    dialog.dismiss();
  }
}
