/*
 * Stand-in for UMeng push (not served by any registry; a push service is not rebuilt): a device
 * that was never registered has no registration id, so it answers "".
 */
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
    public static String getRegistrationId(Context context) {
        return "";
    }
}
