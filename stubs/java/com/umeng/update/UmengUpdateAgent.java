/*
 * Stand-in for the UMeng update service (not served by any registry; the update service is not
 * rebuilt). It knows no newer version: update() answers the listener with status 1 (no update).
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    /**
     * Ignored here, while UMeng's setting decides whether a dialog pops up by itself.
     */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        final UmengUpdateListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    current.onUpdateReturned(1, null);
                }
            });
        }
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        // Ignores response: unlike UMeng's dialog, it shows no version or notes and offers no
        // download.
        new AlertDialog.Builder(context).setTitle("发现新版本").setPositiveButton("确认", null).show();
    }
}
