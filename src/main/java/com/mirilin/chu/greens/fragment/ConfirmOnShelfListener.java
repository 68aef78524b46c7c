/*
 * One instance is made per dialog, bound to the OnShelfClickListener whose food and adapter it
 * reads when the confirm button is pressed.
 */
package com.mirilin.chu.greens.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

/**
 * Confirm button of the shelf dialog. It marks the held food online and sends it through the
 * fragment's presenter as a single update.
 */
class ConfirmOnShelfListener implements OnBtnClickL {
    final OnShelfClickListener parent;
    final NormalDialog dialog;

    ConfirmOnShelfListener(OnShelfClickListener parent, NormalDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        dialog.dismiss();
        // The online flag is stored as the string "1", not as a boolean.
        parent.food.online = "1";
        // updateSingleFood takes no arguments, so the food must be on the fragment before it is
        // called; the food object itself is changed, not a copy.
        parent.adapter.fragment.food = parent.food;
        parent.adapter.fragment.showWaitingDialog();
        parent.adapter.fragment.presenter.updateSingleFood();
    }
}
