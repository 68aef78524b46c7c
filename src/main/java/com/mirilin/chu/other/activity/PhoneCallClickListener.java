/*
 * Click handler for a row's courier phone text. It opens a confirmation dialog showing the number,
 * then wires its two buttons: the first only closes the dialog, and the second dials the number
 * and closes the dialog.
 */
package com.mirilin.chu.other.activity;

import android.view.View;

import com.mirilin.chu.R;
import com.mirilin.chu.other.model.ExpressInfo;
import com.flyco.dialog.widget.NormalDialog;

class PhoneCallClickListener implements View.OnClickListener {
    final ExpressInfoActivity.MyAdapter adapter;
    final ExpressInfo info;

    PhoneCallClickListener(ExpressInfoActivity.MyAdapter adapter, ExpressInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {

        final NormalDialog dia = new NormalDialog(adapter.activity);
        dia.title("确认拔打?")
                .content(info.kuaidi_tele)
                .btnText("取消", "拔号")
                .show(R.style.myDialogAnim);
        // The listeners are given in the same order as the button texts, so the first button
        // cancels and the second dials.
        dia.setOnBtnClickL(new DismissDialogListener(this, dia)
                ,
                new CallPhoneListener(this, dia));
    }
}
