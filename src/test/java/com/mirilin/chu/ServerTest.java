/*
 * Base class for the app tests. Before each test it starts a ChuServer on a free port, puts its
 * url in chu.api.url, and starts a thread that keeps moving the Robolectric clock on. After each
 * test it stops the clock and the server and clears the property. The helpers drive the main
 * looper: waitFor and settle idle it in rounds while answers arrive from Volley's threads. The
 * click and dialog helpers idle it after each click, so posted work has run before a test reads
 * the result.
 */
package com.mirilin.chu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import chuserver.ChuServer;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.loginReg.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs each test against a fresh server replacement on this machine, with the app's setting
 * chu.api.url pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * Fresh for each test; tests read and edit its tables directly.
     */
    protected ChuServer server;
    /**
     * Moves the clock on until stopServer interrupts it.
     */
    private Thread clock;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, so tests don't clash with each other or with
        // Launcher's 8090.
        server = new ChuServer(0).start();
        System.setProperty("chu.api.url", server.url());
        // The app's clock runs (16 ms every 2 ms), so that animations such as the pull-to-refresh
        // frame's scrolling end as on a device; with the clock stopped they repost themselves forever.
        clock = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(2);
                    ShadowSystemClock.advanceBy(Duration.ofMillis(16));
                }
            } catch (InterruptedException e) {
                // the test is over
            }
        });
        // A daemon thread cannot keep the JVM alive if it is left behind.
        clock.setDaemon(true);
        clock.start();
    }

    @After
    public void stopServer() throws InterruptedException {
        // The clock is stopped and joined first, so no advance lands after the test or while the
        // next one sets up.
        clock.interrupt();
        clock.join();
        server.stop();
        System.clearProperty("chu.api.url");
    }

    /** Signs the seeded member in as the app keeps it after a login. */
    protected User signIn() {
        // A copy of the seeded member row, converted through JSON into the app's User, so changes
        // to the returned user leave the server row as it was.
        User user = JSONObject.parseObject(server.find("members", "id", "1").toJSONString(), User.class);
        CJDApplication.setmUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds (answers arrive from Volley's threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds of about 10 ms make the 5 s limit; the looper is idled before each check so
        // posted callbacks have run.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Sleeping gives Volley's threads time to deliver.
            Thread.sleep(10);
        }
        fail("condition not met in 5 s");
    }

    /** Scrolls the list to its last row and lets it come to rest there. */
    protected static void scrollToEnd(ListView list) {
        // The fixed 480x800 measure and layout place the rows after setSelection, so the list
        // really shows its last row when the listener is called.
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Calls the list's registered scroll listener as if a scroll had just come to rest there.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The text of the TextView with this id in the view. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id in the activity. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the activity's view with this id and runs what the click posts. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Records the page of each request to the path from now on; the request numbered nth (from 1)
     * for the page refused is refused as a network error, the others are answered as the server does.
     */
    protected List<String> pagesAsked(String path, String refused, int nth) {
        // The existing handler is kept, so requests that are not refused are answered as before.
        ChuServer.Handler real = server.handler(path);
        List<String> pages = new CopyOnWriteArrayList<>();
        server.on(path, request -> {
            pages.add(request.param("page"));
            // The current page is added before the check, so it counts itself: with nth 2, the
            // second request for the refused page fails.
            if (request.param("page").equals(refused) && Collections.frequency(pages, refused) == nth) {
                throw new ChuServer.Refusal("网络错误");
            }
            return real.handle(request);
        });
        return pages;
    }

    /**
     * Scrolls to the end until the list holds all its rows, then past it: the end's toast comes,
     * and one more stop there asks for nothing the test has not seen.
     */
    protected static void scrollPastTheEnd(ListView list, int rows) throws Exception {
        scrollToEnd(list);
        // The first stop loads pages until all rows are there. The second stop at the end brings
        // the end toast. After the third stop, settle leaves time for any further request to be
        // recorded.
        waitFor(() -> list.getAdapter().getCount() == rows);
        scrollToEnd(list);
        waitFor(() -> "到底了::".equals(ShadowToast.getTextOfLatestToast()));
        scrollToEnd(list);
        settle();
    }

    /**
     * Destroys the fragment's view and makes it again, as a pager does with a page it leaves and
     * comes back to; shownMeanwhile tells the fragment it is shown while it has no view.
     */
    protected static void remakeView(Fragment fragment, boolean shownMeanwhile) {
        FragmentManager manager = fragment.getFragmentManager();
        // detach destroys the view but keeps the fragment; executePendingTransactions runs the
        // change now rather than on a later looper pass.
        manager.beginTransaction().detach(fragment).commit();
        manager.executePendingTransactions();
        if (shownMeanwhile) {
            // Set while detached, so the fragment is told it is shown before its view exists
            // again.
            fragment.setUserVisibleHint(true);
        }
        manager.beginTransaction().attach(fragment).commit();
        manager.executePendingTransactions();
    }

    /** How many receivers are registered for the action. */
    protected static int receivers(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).size();
    }

    /** Lets answers still on their way arrive. */
    protected static void settle() throws InterruptedException {
        // 20 rounds of idling and 10 ms sleeps, about 200 ms, with no condition to end early.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Clicks the button with this text in the dialog shown last. */
    protected static void clickInLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = findByText(dialog.getWindow().getDecorView(), text);
        // fail throws, so performClick is never reached with null.
        if (button == null) {
            fail("no \"" + text + "\" in the dialog");
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View findByText(View view, String text) {
        // contentEquals compares with any CharSequence, including styled text; the first match in
        // depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
