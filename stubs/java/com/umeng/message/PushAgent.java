/*
 * Stand-in for UMeng push (not served by any registry; a push service is not rebuilt). It never
 * registers the device, so no callback is made and no message arrives.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent mInstance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PushAgent();
        }
        return mInstance;
    }

    public void onAppStart() {
    }

    public void enable(IUmengRegisterCallback callback) {
    }

    /**
     * Always false here; UMeng's call sends the alias to its push service.
     */
    public boolean setExclusiveAlias(String alias, String aliasType) {
        return false;
    }
}
