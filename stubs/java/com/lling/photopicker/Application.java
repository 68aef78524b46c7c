/*
 * Stand-in for the photo picker library's Application class (not served by any registry): an
 * android.app.Application that keeps the application context for getContext().
 */
package com.lling.photopicker;

import android.content.Context;

public class Application extends android.app.Application {
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }
}
