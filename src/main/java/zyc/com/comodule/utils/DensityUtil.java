/*
 * Converts a dp value to pixels by multiplying by the display density; the added 0.5 only rounds
 * once a caller truncates the float to int, e.g. 10 dp at density 1.5 gives 15.5, which truncates
 * to 15.
 */
package zyc.com.comodule.utils;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DensityUtil {

    public static float dip2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
