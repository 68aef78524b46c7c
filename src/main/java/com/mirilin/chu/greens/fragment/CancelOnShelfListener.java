/*
 * Cancel button of the put-on-sale confirmation that OnShelfClickListener builds; it only
 * dismisses the dialog, so no update request is made.
 */
package com.mirilin.chu.greens.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class CancelOnShelfListener implements OnBtnClickL {
  final OnShelfClickListener parent;

  final NormalDialog dialog;

  CancelOnShelfListener(OnShelfClickListener parent, NormalDialog dialog) {
    super();
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override public void onBtnClick() {
    dialog.dismiss();
  }
}
