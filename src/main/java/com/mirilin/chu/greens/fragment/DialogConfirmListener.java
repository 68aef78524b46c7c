package com.mirilin.chu.greens.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

/**
 * Confirm button of the shelf dialog. It marks the held food online and sends it through the
 * fragment's presenter as a single update.
 */
class DialogConfirmListener implements OnBtnClickL {
    final OnShelfClickListener holder;
    final NormalDialog dialog;

    DialogConfirmListener(OnShelfClickListener holder, NormalDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        dialog.dismiss();
        // The online flag is stored as the string "1", not as a boolean.
        holder.food.online = "1";
        holder.adapter.fragment.food = holder.food;
        holder.adapter.fragment.showWaitingDialog();
        holder.adapter.fragment.presenter.updateSingleFood();
    }
}
