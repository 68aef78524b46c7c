package com.mirilin.chu.community;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.mirilin.chu.R;
import com.mirilin.chu.ServerTest;
import com.mirilin.chu.community.activity.ReplyActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * A ServerTest for the comment screens. Its clock runs, so that the pull-to-refresh frame's
 * scrolling ends as on a device (with the clock stopped, the frame's scroll checker posts itself
 * forever).
 */
public abstract class CommunityTest extends ServerTest {
    private Thread clock;

    @Before
    public void runClock() {
        clock = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(2);
                    ShadowSystemClock.advanceBy(Duration.ofMillis(16));
                }
            } catch (InterruptedException e) {
                // stopped
            }
        });
        clock.setDaemon(true);
        clock.start();
    }

    @After
    public void stopClock() throws InterruptedException {
        clock.interrupt();
        clock.join();
    }

    protected ReplyActivity openReplies() {
        signIn();
        return Robolectric.buildActivity(ReplyActivity.class).setup().get();
    }

    /** The list of the pager's page: 0 pending, 1 replied. */
    protected static ListView list(ReplyActivity activity, int page) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
        return (ListView) fragment.getView().findViewById(R.id.list_view_content);
    }

    /** The list's row at this position, as the list's adapter makes it. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Scrolls the list to its last row and lets it come to rest there. */
    protected static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
