/*
 * Bound to one OnlineFoodFragment and the NormalDialog it showed; a confirm click ends that dialog
 * and starts the fragment's hot-dish request, with setHots taking no arguments.
 */
package com.mirilin.chu.greens.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class ConfirmSetHotsListener implements OnBtnClickL {
  final OnlineFoodFragment fragment;

  final NormalDialog dialog;

  ConfirmSetHotsListener(OnlineFoodFragment fragment, NormalDialog dialog) {
    super();
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override public void onBtnClick() {
    // The waiting dialog is shown before dismissing and posting the hot dishes through
    // setHotsPresenter.
    fragment.showWaitingDialog();
    dialog.dismiss();
    fragment.setHotsPresenter.setHots();
  }
}
