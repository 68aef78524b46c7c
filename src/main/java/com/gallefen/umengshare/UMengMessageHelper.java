/*
 * Wraps the Umeng push agent for one activity: init() registers an anonymous message handler and
 * enables push, getDeviceToken() reports the registration id in Base64, and two switches gate
 * notifications. The shared isOrderMessageEnable flag is flipped from outside and decides whether
 * incoming notifications are handled and whether the order sound plays.
 */
package com.gallefen.umengshare;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Base64;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengRegistrar;
import com.umeng.message.entity.UMessage;

public class UMengMessageHelper {

    private PushAgent pushAgent;
    Activity activity;

    /**
     * Starts false, so until enableOrderMessage() runs, the handler below swallows every
     * notification.
     */
    private boolean isOrderMessageEnable = false;

    public UMengMessageHelper(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        pushAgent = PushAgent.getInstance(activity);
        pushAgent.setMessageHandler(umengMessageHandler);
        pushAgent.enable();
    }

    public String getDeviceToken() {
        // Flag 0 is Base64.DEFAULT; for example, an id "ab" gives the bytes 0x61 0x62, which
        // encode to "YWI=".
        return Base64.encodeToString(UmengRegistrar.getRegistrationId(activity).getBytes(), 0);
    }

    public String getPlatform() {
        return "android";
    }

    public void enableOrderMessage() {
        isOrderMessageEnable = true;
    }

    public void disableOrderMessage() {
        isOrderMessageEnable = false;
    }

    private UmengMessageHandler umengMessageHandler = new UmengMessageHandler() {

        @Override
        public void dealWithNotificationMessage(Context context, UMessage msg) {
            // When the flag is off, super is skipped, so the default notification handling never
            // runs and the message is dropped.
            if (isOrderMessageEnable) {
                super.dealWithNotificationMessage(context, msg);
                // Only a message whose sound field is exactly "new_order_message" gets the extra
                // sound, after the super call has handled it.
                if (msg.sound.equals("new_order_message")) {
                    // A fresh player is made for each message, so orders that arrive close
                    // together play side by side, and the completion listener releases each player
                    // when it finishes.
                    MediaPlayer mPlayer = MediaPlayer.create(UMengMessageHelper.this.activity, R.raw.new_order);
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    mPlayer.start();
                }
            }
        }


    };
}
