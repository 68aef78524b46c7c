package com.mirilin.chu.greens;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.time.Duration;

/**
 * Lets a frame pass at each step of a Scroller. Under Robolectric the clock stands still while the
 * looper runs, so PtrFrameLayout's pull-to-refresh scroll (which re-posts itself until its Scroller
 * is done) would never end.
 */
@Implements(Scroller.class)
public class FrameScroller {
    @RealObject
    Scroller scroller;

    @Implementation
    protected boolean computeScrollOffset() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        return reflector(ScrollerReflector.class, scroller).computeScrollOffset();
    }

    @ForType(Scroller.class)
    interface ScrollerReflector {
        @Direct
        boolean computeScrollOffset();
    }
}
