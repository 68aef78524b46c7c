/*
 * Drives MainActivity against the ChuServer's tables. It covers the member shown at start, a
 * pull-to-refresh that recounts orders, a refused refresh, the online toggle, navigation from the
 * blocks and the grid, dialing, and exit on a second back press. home signs in the seeded member
 * and builds the activity with the member as an extra. order adds rows to the orders table, and
 * click checks which screen a view starts. exitStatusOf swaps in a SecurityManager so that
 * System.exit is caught instead of ending the run.
 */
package com.mirilin.chu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.community.activity.ReplyActivity;
import com.mirilin.chu.greens.activity.ManageFoodActivity;
import com.mirilin.chu.income.activity.IncomeActivity;
import com.mirilin.chu.income.activity.IncomeDetailListActivity;
import com.mirilin.chu.marker.activity.MarketActivity;
import com.mirilin.chu.order.activity.OrderActivity;
import com.mirilin.chu.order.activity.TomorrowOrderActivity;
import com.mirilin.chu.other.activity.ExpressInfoActivity;
import com.mirilin.chu.setting.activity.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.LocalDate;

public class HomeTest extends ServerTest {

    private MainActivity home() {
        // signIn also sets the application's user, so the activity gets the same member through
        // the extra and through CJDApplication.
        Intent intent = new Intent().putExtra(MainActivity.USER_KEY, signIn());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private void order(String status, String total, int day) {
        JSONObject order = new JSONObject();
        order.put("id", server.nextId("orders"));
        order.put("member_id", "1");
        order.put("status", status);
        order.put("total", total);
        // day shifts the order's date from today: 0 is today, 1 tomorrow, -1 yesterday.
        order.put("days", LocalDate.now().plusDays(day).toString());
        server.table("orders").add(order);
    }

    @Test
    public void homeShowsMemberAndPullRedrawsFromOrders() throws Exception {
        MainActivity home = home();
        assertEquals("王师傅", text(home, R.id.txt_username));
        // Emptying the table first makes every count below depend only on the five rows added
        // here.
        server.table("orders").clear();
        // With these rows the asserts expect one status-4 order today and two other orders today
        // (statuses 1 and 2). They also expect one order tomorrow, today's income of 30.50 from
        // the status-4 row alone (yesterday's 99 is not counted), and 12.00 from the status-2 row.
        order("4", "30.50", 0);
        order("1", "20", 0);
        order("2", "12", 0);
        order("1", "15", 1);
        order("4", "99", -1);
        // Closing the member on the server checks that the refresh reloads the member as well as
        // the order counts.
        server.find("members", "id", "1").put("is_open", "0");

        home.mMaterialStylePtrFrame.autoRefresh(false);
        // The completed count reading 1 shows that the refreshed answer has been applied, so the
        // other fields can be read.
        waitFor(() -> "1".equals(text(home, R.id.txt_today_complete_count)));
        assertEquals("0", home.getLoginUser().is_open); // the refreshed member is the one the toggle reads
        assertEquals("2", text(home, R.id.txt_order_count));
        assertEquals("1", text(home, R.id.txt_tomorrow_order_count));
        assertEquals("¥ 30.50", text(home, R.id.txt_today_income));
        // Amounts are shown with the ¥ prefix and two decimals, so 12 appears as 12.00.
        assertEquals("¥ 12.00", text(home, R.id.txt_affirm_amount));
    }

    @Test
    public void refusedPullShowsTheServersMessageAndEnds() throws Exception {
        MainActivity home = home();
        // A token the server does not know makes it refuse the refresh.
        home.getLoginUser().token = "expired";
        home.mMaterialStylePtrFrame.autoRefresh(false);
        // The server's message must be toasted and the frame must stop refreshing; the member
        // shown stays the one from before.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !home.mMaterialStylePtrFrame.isRefreshing());
        assertEquals("王师傅", text(home, R.id.txt_username));
    }

    @Test
    public void onlineIconClosesAfterConfirmAndOpensAtOnce() throws Exception {
        MainActivity home = home();
        home.mImageOnline.performClick();
        // Closing asks for confirmation in a dialog; opening, on the second click, sends its
        // request without one.
        clickInLatestDialog("打烊");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the waiting dialog, closed by the answer
        // Both the server's member row and the app's own user must change.
        assertEquals("0", server.find("members", "id", "1").getString("is_open"));
        assertEquals("0", home.getLoginUser().is_open);

        home.mImageOnline.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", server.find("members", "id", "1").getString("is_open"));
        assertEquals("1", home.getLoginUser().is_open);
    }

    @Test
    public void homeBlocksAndGridOpenTheirScreens() {
        MainActivity home = home();
        Intent done = click(home, R.id.ln_today_complete, OrderActivity.class);
        // The completed block opens OrderActivity on tab 0 with child tab 1; the order block below
        // uses child tab 0.
        assertEquals(0, done.getIntExtra("tab", -1));
        assertEquals(1, done.getIntExtra("tabTodayChild", -1));
        assertEquals(0, click(home, R.id.ln_today_order, OrderActivity.class).getIntExtra("tabTodayChild", -1));
        click(home, R.id.ln_tomorrow_order, TomorrowOrderActivity.class);
        click(home, R.id.ln_income, IncomeDetailListActivity.class);
        click(home, R.id.ln_logistics, ExpressInfoActivity.class);
        click(home, R.id.ln_setting, SetActivity.class);

        // Grid cells 0 to 4 and the screen each should open; tabs holds the expected tab extra,
        // with -1 where none is sent.
        Class<?>[] cells = {OrderActivity.class, ReplyActivity.class, IncomeActivity.class, ManageFoodActivity.class, MarketActivity.class};
        int[] tabs = {1, -1, -1, 0, -1};
        GridView grid = home.mGvFunction;
        for (int i = 0; i < cells.length; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            // getNextStartedActivity removes the intent it returns, so each loop round sees only
            // its own click.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(cells[i].getName(), intent.getComponent().getClassName());
            assertEquals(tabs[i], intent.getIntExtra("tab", -1));
        }
        // Cell 5 opens no screen and only toasts.
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        assertEquals("暂未开放,尽请期待!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneBlockDialsAndBackTwiceLeaves() {
        MainActivity home = home();
        home.findViewById(R.id.ln_phone).performClick();
        // The confirm button is found by its text exactly as the layout spells it.
        clickInLatestDialog("拔号");
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer must be opened with the number the app has for the phone block, not dialed
        // directly.
        assertEquals("tel:000000000000", dial.getDataString());

        // The first back press only toasts a hint; the second is expected to call System.exit(0),
        // which exitStatusOf catches.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
    }

    private Intent click(MainActivity home, int id, Class<?> screen) {
        home.findViewById(id).performClick();
        // Runs what the click posted, so the started intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the action with System.exit / Runtime.exit stopped; returns the status asked for, or null. */
    public static Integer exitStatusOf(Runnable action) {
        final Integer[] status = new Integer[1];
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so the only thing this manager stops is an exit;
        // newer JDKs must be started with the security manager allowed for setSecurityManager to
        // work.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops the exit and unwinds the action, with the code already recorded
                // in status.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // the exit the action asked for
        } finally {
            // Restored in finally, so later tests run with the previous manager even when the
            // action fails in some other way.
            System.setSecurityManager(before);
            shadowOf(Looper.getMainLooper()).idle(); // what the action posted, e.g. a click's re-enabling
        }
        // Null means the action never asked to exit.
        return status[0];
    }
}
