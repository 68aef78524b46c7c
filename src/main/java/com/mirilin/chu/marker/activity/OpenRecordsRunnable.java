/*
 * Opens the buy-record screen from the pay-result handler's activity, then finishes that activity
 * and asks CJDApplication to finish the one registered under GoodPayAffirmActivity's class name.
 */
package com.mirilin.chu.marker.activity;

import android.content.Intent;

import com.mirilin.chu.common.base.CJDApplication;

class OpenRecordsRunnable implements Runnable {
    final PayResultHandler host;

    OpenRecordsRunnable(PayResultHandler host) {
        this.host = host;
    }

    @Override
    public void run(){
        Intent intent = new Intent(host.activity, BuyRecordActivity.class);
        host.activity.startActivity(intent);
        host.activity.finish();
        CJDApplication.finishTargetActivity(GoodPayAffirmActivity.class.getName());
    }
}
