/*
 * Checks the income detail screen's two pager pages, income orders and outlay purchases. It covers
 * their row contents, paging through the server's briefLists endpoints, the no-data fallback, tab
 * colouring, retrying a failed page, and a request still pending when the screen is destroyed.
 * Rows are written straight into the server's orders and purchases tables before the screen opens.
 */
package com.mirilin.chu.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import chuserver.ChuServer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.R;
import com.mirilin.chu.ServerTest;
import com.mirilin.chu.common.adapter.MyAdapterNoData;
import com.mirilin.chu.income.activity.IncomeDetailListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IncomeDetailTest extends ServerTest {

    @Test
    public void incomePageListsOrdersPageByPage() throws Exception {
        JSONArray orders = server.table("orders");
        orders.clear();
        // Twelve orders belong to member 1, the last one unpaid with status 0. One more belongs to
        // member 2 and must never appear, so the list holds exactly 12.
        for (int i = 1; i <= 12; i++) {
            orders.add(row("id", "" + i, "member_id", "1", "addr_name", "客人" + i, "total", i + ".00",
                    "status", i == 12 ? "0" : "5", "add_time", String.format("2024-05-%02d 12:00:00", i)));
        }
        orders.add(row("id", "13", "member_id", "2", "addr_name", "别人", "total", "9.00", "status", "5", "add_time", "2024-06-01 12:00:00"));
        signIn();
        IncomeDetailListActivity activity = Robolectric.buildActivity(IncomeDetailListActivity.class).setup().get();
        ListView list = list(activity, 0);
        waitFor(() -> list.getAdapter().getCount() == 10);

        // Newest first: order 12 heads the list. Its add_time is cut to the date, its total has a
        // plus sign, and status 0 shows as unpaid; order 11, with status 5, shows as a completed
        // trade.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("2024-05-12", text(first, R.id.txt_time));
        assertEquals("客人12", text(first, R.id.txt_name));
        assertEquals("+ 12.00", text(first, R.id.txt_amount));
        assertEquals("待付款", text(first, R.id.txt_desc));
        assertEquals("交易成功", text(list.getAdapter().getView(1, null, list), R.id.txt_desc));

        // Scrolling fetches the last two orders. A further scroll gets no rows, shows the end
        // toast and leaves 12.
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getCount() == 12);
        scrollToEnd(list);
        waitFor(() -> "到底了::".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void outlayTabListsPurchasesOrNoData() throws Exception {
        signIn();
        IncomeDetailListActivity activity = Robolectric.buildActivity(IncomeDetailListActivity.class).setup().get();
        TextView left = (TextView) activity.findViewById(R.id.txt_title_left);
        TextView right = (TextView) activity.findViewById(R.id.txt_title_right);
        // The tabs are checked by their text colour against this selected colour.
        int selected = activity.getResources().getColor(R.color.c_fe0000);

        right.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(selected, right.getCurrentTextColor());
        ListView list = list(activity, 1);
        waitFor(() -> list.getAdapter() instanceof MyAdapterNoData);

        // A purchase appears on pull to refresh; a swipe back recolours the tabs.
        server.table("purchases").add(row("id", "1", "mid", "1", "htotal", "58.00", "status", "3", "add_time", "2024-05-03 09:00:00"));
        ((in.srain.cube.views.ptr.PtrFrameLayout) list.getParent()).autoRefresh(false);
        waitFor(() -> list.getAdapter().getCount() == 1 && !(list.getAdapter() instanceof MyAdapterNoData));
        View row = list.getAdapter().getView(0, null, list);
        // Outlay amounts carry a minus sign, and purchase status 3 shows as a completed trade,
        // just as order status 5 does.
        assertEquals("- 58.00", text(row, R.id.txt_amount));
        assertEquals("交易成功", text(row, R.id.txt_desc));
        assertEquals("2024-05-03", text(row, R.id.txt_time));

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(selected, left.getCurrentTextColor());
        assertTrue(right.getCurrentTextColor() != selected);
    }

    @Test
    public void incomeAsksEachPageOnceAgainAfterAFailureAndNotPastTheEnd() throws Exception {
        addOrders(12);
        // pages records, in order, the page numbers requested from the income endpoint. The helper
        // expects page 2 to appear twice.
        List<String> pages = pagesAsked("order/briefLists", "2", 1);
        IncomeDetailListActivity activity = Robolectric.buildActivity(IncomeDetailListActivity.class).setup().get();
        ListView list = list(activity, 0);
        asksEachPageOnceAgainAfterAFailure(list, pages);
    }

    @Test
    public void outlayAsksEachPageOnceAgainAfterAFailureAndNotPastTheEnd() throws Exception {
        for (int i = 1; i <= 12; i++) {
            server.table("purchases").add(row("id", "" + i, "mid", "1", "htotal", i + ".00", "status", "3",
                    "add_time", String.format("2024-05-%02d 09:00:00", i)));
        }
        signIn();
        List<String> pages = pagesAsked("materialOrder/briefLists", "2", 1);
        IncomeDetailListActivity activity = Robolectric.buildActivity(IncomeDetailListActivity.class).setup().get();
        activity.findViewById(R.id.txt_title_right).performClick();
        ListView list = list(activity, 1);
        asksEachPageOnceAgainAfterAFailure(list, pages);
    }

    @Test
    public void outlayAnswerOnItsWayWhenTheScreenCloses() throws Exception {
        signIn();
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch closed = new CountDownLatch(1);
        // The handler holds the outlay request until the screen is gone, then refuses it. The two
        // latches fix that order between the server's thread and the test.
        server.on("materialOrder/briefLists", request -> {
            asked.countDown();
            try {
                closed.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the interruption is not lost.
                Thread.currentThread().interrupt();
            }
            throw new ChuServer.Refusal("网络错误");
        });
        ActivityController<IncomeDetailListActivity> screen = Robolectric.buildActivity(IncomeDetailListActivity.class).setup();
        screen.get().findViewById(R.id.txt_title_right).performClick();
        waitFor(() -> asked.getCount() == 0);
        // The screen is destroyed while its request is still held, so the refusal arrives after
        // the fragments are gone.
        screen.pause().stop().destroy();
        closed.countDown();
        // The closed screen's request was cancelled: its refusal reaches no fragment (no activity to toast on).
        settle();
    }

    /** Orders 1..n of the member, the newest (客人n) listed first. */
    private void addOrders(int n) {
        JSONArray orders = server.table("orders");
        orders.clear();
        for (int i = 1; i <= n; i++) {
            orders.add(row("id", "" + i, "member_id", "1", "addr_name", "客人" + i, "total", i + ".00",
                    "status", "5", "add_time", String.format("2024-05-%02d 12:00:00", i)));
        }
        signIn();
    }


    /**
     * Two stops at the bottom before page 2 answers ask for it once; it fails and is asked for
     * again; past the 12 rows, one more page is asked for and nothing after it.
     */
    private static void asksEachPageOnceAgainAfterAFailure(ListView list, List<String> pages) throws Exception {
        // Waits for the first page and for the pull header to close before scrolling.
        waitFor(() -> list.getAdapter().getCount() == 10 && list.getTop() == 0);
        // Both scrolls land before page 2's failing answer, yet they must produce only one
        // request.
        scrollToEnd(list);
        scrollToEnd(list);
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        // Page 2 is then loaded on the retry, and one more request, for page 3, finds nothing. The
        // asserted 1, 2, 2, 3 records exactly that.
        scrollPastTheEnd(list, 12);
        assertEquals(Arrays.asList("1", "2", "2", "3"), pages);
    }

    private static ListView list(IncomeDetailListActivity activity, int page) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
        return (ListView) fragment.getView().findViewById(R.id.list_view_content);
    }

    private static JSONObject row(String... fieldsAndValues) {
        JSONObject row = new JSONObject();
        // Arguments alternate field name and value, so their count must be even. Values are stored
        // as strings and read back with getString.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            row.put(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return row;
    }
}
