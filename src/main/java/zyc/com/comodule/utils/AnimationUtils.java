/*
 * Wraps a view alpha animation in one call.
 */
package zyc.com.comodule.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 动画工具
 */
public class AnimationUtils {

    /**
     * 透明度动画, 结束后保持最终状态
     */
    public static void setAlpha(View view, float fromAlpha, float toAlpha, long durationMillis, Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(durationMillis);
        // The fill only affects drawing: the animation does not change the view's own alpha
        // property.
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        // Starting a new animation replaces any view animation already set on the view.
        view.startAnimation(animation);
    }
}
