/*
 * Drives the app's order screens under Robolectric against a test server whose tables the tests
 * seed, read and change. It covers the two-tab order screen with its today and history pages, the
 * order detail screen, and the tomorrow list. Each test calls signIn, builds an activity, finds a
 * page's list through the fragment managers by the pager's fragment tags, and waits on the main
 * looper until rows, tab counts or toasts match what the server holds. Server handlers can be
 * swapped to fail one request or to record the page numbers asked for.
 */
package com.mirilin.chu.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import chuserver.ChuServer;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.R;
import com.mirilin.chu.ServerTest;
import com.mirilin.chu.common.adapter.MyAdapterNoOrderData;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.customViews.MyToolbarViewPage;
import com.mirilin.chu.order.activity.OrderActivity;
import com.mirilin.chu.order.activity.OrderDetailActivity;
import com.mirilin.chu.order.activity.TomorrowOrderActivity;
import com.mirilin.chu.order.fragment.TodayOrderFragment;
import com.mirilin.chu.order.fragment.TodayOrderListFragment;
import com.mirilin.chu.order.model.Order;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Uses server, signIn, waitFor, text, scrollToEnd, remakeView, receivers and clickInLatestDialog
 * from ServerTest; seeded orders are found by their id field.
 */
public class OrderTest extends ServerTest {
    /** Answers still on their way must not reach the next test. */
    @After
    public void cancelRequests() {
        // These are the four endpoints the order screens call; each is cancelled under the full
        // URL that CJDApi builds for it.
        for (String path : new String[]{"order/index", "order/lists", "order/accept", "order/send"}) {
            CJDApplication.getmVolleyUtils().cancelAll(CJDApi.getUrl(path));
        }
    }

    @Test
    public void tabsSwipeAndCloseSwitchThePages() {
        // Asks for tab 1 of the top pager (history) and page 2 of the today pager; the today
        // choice shows only once the left tab is opened.
        Intent intent = new Intent().putExtra(OrderActivity.TAB_KEY, 1).putExtra(OrderActivity.TAB_TODAY_CHILD_KEY, 2);
        signIn();
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        MyToolbarViewPage bar = (MyToolbarViewPage) activity.findViewById(R.id.my_toolbar_view_pager);
        // On the history tab the bar's right text reads 历史订单, and its status matches the pager
        // position.
        assertEquals("历史订单", bar.mRightTextView.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, bar.status);

        // The left text moves both pager and bar to 0; idle() lets the page change run first, and
        // the today pager keeps page 2 from the intent.
        bar.mLeftTextView.performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, bar.status);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager_today)).getCurrentItem());

        // Setting the pager also sets the bar, so the bar follows the pager in both directions.
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, bar.status);

        // The left area of the bar closes the screen.
        bar.mRlLeft.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void todayTabsShowCountsAndListsAndReloadOnPull() throws Exception {
        OrderActivity activity = openOrders(new Intent());
        ListView list = loadedList(activity, R.id.view_pager_today, 0);
        // Each count is read from its tab's custom view; the seeded today orders give 3, 2 and 1.
        waitFor(() -> "3".equals(count(activity, R.id.tabs_today, 0)));
        assertEquals("2", count(activity, R.id.tabs_today, 1));
        assertEquals("1", count(activity, R.id.tabs_today, 2));
        assertEquals(3, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("张女士", text(first, R.id.txt_order_user_name));
        assertEquals("红烧肉×1", ((TextView) ((ViewGroup) first.findViewById(R.id.flow_layout)).getChildAt(0)).getText().toString());
        LocalDate today = LocalDate.now();
        // The row shows the time slot, then the month and day without leading zeros; on 5 March it
        // would read 12:00-12:30 3月5日.
        assertEquals("12:00-12:30 " + today.getMonthValue() + "月" + today.getDayOfMonth() + "日", text(first, R.id.txt_order_distribution_time));
        // A new order offers 接单, while an accepted one offers 自己配送.
        assertEquals("接单", text(first, R.id.txt_btn1));
        assertEquals("自己配送", text(row(list, 1), R.id.txt_btn1));

        ((ViewPager) activity.findViewById(R.id.view_pager_today)).setCurrentItem(1);
        // The second page loads once shown, and its two rows offer 查看详情 on the second button.
        ListView finished = list(activity, R.id.view_pager_today, 1);
        waitForRows(finished, 2);
        assertEquals("查看详情", text(row(finished, 0), R.id.txt_btn2));

        // A fourth new order reaches the view only through a pull, which reloads both the rows and
        // the first tab's count, taking 3 to 4.
        server.table("orders").add(order("20", "1", today.toString()));
        pull(list);
        waitFor(() -> list.getAdapter().getCount() == 4 && "4".equals(count(activity, R.id.tabs_today, 0)));
    }

    @Test
    public void todayListPagesAtTheEndAndShowsNoOrdersRow() throws Exception {
        // Nine more new orders make twelve for the first today page, more than one page of ten.
        for (int i = 21; i < 30; i++) {
            server.table("orders").add(order("" + i, "1", LocalDate.now().toString()));
        }
        // Order 6 was the one order on the third today page (count 1 in the test above), so that
        // page now has nothing to list.
        server.table("orders").remove(server.find("orders", "id", "6"));
        OrderActivity activity = openOrders(new Intent().putExtra(OrderActivity.TAB_TODAY_CHILD_KEY, 2));
        ListView refunds = list(activity, R.id.view_pager_today, 2);
        // An empty answer swaps in the no-order adapter; its single row is a TextView reading
        // 暂无订单.
        waitFor(() -> refunds.getAdapter() instanceof MyAdapterNoOrderData);
        assertEquals("暂无订单", ((TextView) refunds.getAdapter().getView(0, null, refunds)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.view_pager_today)).setCurrentItem(0);
        ListView list = list(activity, R.id.view_pager_today, 0);
        // Page 1 brings ten rows, and reaching the end asks for page 2, which adds the last two
        // for 12.
        waitForRows(list, 10);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getCount() == 12);
    }

    @Test
    public void acceptFromARowAcceptsTheOrder() throws Exception {
        OrderActivity activity = openOrders(new Intent());
        ListView list = loadedList(activity, R.id.view_pager_today, 0);

        // The first button accepts order 1: the server sets its status to 2, a toast confirms it,
        // and the row then offers 自己配送.
        row(list, 0).findViewById(R.id.txt_btn1).performClick();
        waitFor(() -> "接单成功，请准时完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.find("orders", "id", "1").getString("status"));
        waitFor(() -> "自己配送".equals(text(row(list, 0), R.id.txt_btn1)));
    }

    @Test
    public void deliverBySelfOrPlatformSendsTheOrder() throws Exception {
        // With order 3 accepted on the server, rows 1 and 2 (orders 2 and 3) can both be sent.
        server.find("orders", "id", "3").put("status", "2");
        OrderActivity activity = openOrders(new Intent());
        ListView list = loadedList(activity, R.id.view_pager_today, 0);

        // Row 1 (order 2) is sent by the shop itself, giving status 3 and express_type 1; the sent
        // order leaves the page, taking 3 rows to 2.
        row(list, 1).findViewById(R.id.txt_btn1).performClick();
        waitFor(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", server.find("orders", "id", "2").getString("status"));
        assertEquals("1", server.find("orders", "id", "2").getString("express_type"));
        waitForRows(list, 2);

        // Order 3 has moved up to row 1; its second button sends it by platform with express_type
        // 2, leaving one row.
        View platform = row(list, 1).findViewById(R.id.txt_btn2);
        assertEquals("平台配送", ((TextView) platform).getText().toString());
        platform.performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("3", server.find("orders", "id", "3").getString("status"));
        assertEquals("2", server.find("orders", "id", "3").getString("express_type"));
    }

    @Test
    public void callFromARowDialsOrCancels() throws Exception {
        OrderActivity activity = openOrders(new Intent());
        View phone = row(loadedList(activity, R.id.view_pager_today, 0), 0).findViewById(R.id.image_call_phone);

        // The phone icon opens a dialog whose 拔号 button starts an ACTION_DIAL intent for the
        // customer's number, not a direct call.
        phone.performClick();
        clickInLatestDialog("拔号");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // 取消 dismisses the dialog and starts no activity.
        phone.performClick();
        clickInLatestDialog("取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void detailShowsTheOrderDialsAndAccepts() throws Exception {
        OrderActivity orders = openOrders(new Intent());
        ListView list = loadedList(orders, R.id.view_pager_today, 0);
        // Tapping the row body starts the detail screen; the captured intent then builds it, so it
        // carries the same order.
        row(list, 0).findViewById(R.id.ln_onclick).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        assertEquals("张女士", text(detail, R.id.txt_username));
        // Amounts are shown after ¥ and a space: a total of 37, and a first dish of 红烧肉, 1份 at 28.
        assertEquals("¥ 37", text(detail, R.id.txt_total_amount));
        assertEquals("少放辣", text(detail, R.id.txt_user_message));
        assertEquals("CJD100001", text(detail, R.id.txt_order_no));
        ListView dishes = (ListView) detail.findViewById(R.id.no_slide_list_view);
        View dish = dishes.getAdapter().getView(0, null, dishes);
        assertEquals("红烧肉", text(dish, R.id.txt_food_name));
        assertEquals("1份", text(dish, R.id.txt_food_count));
        assertEquals("¥ 28", text(dish, R.id.txt_food_price));

        detail.findViewById(R.id.txt_phone).performClick();
        clickInLatestDialog("拔号");
        assertEquals("tel:13900000001", shadowOf(detail).getNextStartedActivity().getDataString());

        // Accepting from the detail sets order 1 to status 2 and closes the screen; the list
        // behind it, never pulled, then shows the row as accepted.
        detail.findViewById(R.id.ln_affirm).performClick();
        waitFor(detail::isFinishing);
        assertEquals("2", server.find("orders", "id", "1").getString("status"));
        waitFor(() -> "自己配送".equals(text(row(list, 0), R.id.txt_btn1)));
    }

    @Test
    public void historyTabsShowCountsListsPagesAndOpenTheDetail() throws Exception {
        // Six status-7 orders dated a week back, plus five seeded ones, put eleven on the first
        // history page.
        for (int i = 21; i < 27; i++) {
            server.table("orders").add(order("" + i, "7", LocalDate.now().minusDays(7).toString()));
        }
        OrderActivity activity = openOrders(new Intent().putExtra(OrderActivity.TAB_KEY, 1));
        ListView list = loadedList(activity, R.id.view_pager_history, 0);
        waitFor(() -> "11".equals(count(activity, R.id.tabs_history, 0)));
        assertEquals("2", count(activity, R.id.tabs_history, 1));
        assertEquals("1", count(activity, R.id.tabs_history, 2));
        // A page holds ten rows, so the eleventh arrives only after scrolling to the end.
        assertEquals(10, list.getAdapter().getCount());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getCount() == 11);

        // Both the second button and the row body open the detail, passing the row's order as the
        // parcelable extra order.
        row(list, 0).findViewById(R.id.txt_btn2).performClick();
        assertEquals("CJD100004", ((Order) shadowOf(activity).getNextStartedActivity().getParcelableExtra("order")).orderid);
        row(list, 1).findViewById(R.id.ln_onclick).performClick();
        assertEquals("CJD100005", ((Order) shadowOf(activity).getNextStartedActivity().getParcelableExtra("order")).orderid);

        // Status 8 moves order 21 from the first history page to the second. After a pull the
        // counts go from 11 to 10 and from 2 to 3, and the list restarts at ten rows.
        server.find("orders", "id", "21").put("status", "8");
        pull(list);
        waitFor(() -> "10".equals(count(activity, R.id.tabs_history, 0)) && "3".equals(count(activity, R.id.tabs_history, 1)));
        waitFor(() -> list.getAdapter().getCount() == 10);

        ((ViewPager) activity.findViewById(R.id.view_pager_history)).setCurrentItem(2);
        ListView refused = list(activity, R.id.view_pager_history, 2);
        waitForRows(refused, 1);
        assertEquals("赵先生", text(row(refused, 0), R.id.txt_order_user_name));
    }

    @Test
    public void tomorrowListAcceptsDeliversCallsAndOpensTheDetail() throws Exception {
        signIn();
        // The tomorrow screen places one list fragment in frame_content, and its list shows orders
        // 7 and 8.
        TomorrowOrderActivity activity = Robolectric.buildActivity(TomorrowOrderActivity.class).setup().get();
        assertEquals("明日预定", text(activity, R.id.txt_title));
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        ListView list = (ListView) fragment.getView().findViewById(R.id.list_view_content);
        waitForRows(list, 2);

        // Accepting order 7 works as on the today list; the top check waits for the reload started
        // by the accept to close its header.
        row(list, 0).findViewById(R.id.txt_btn1).performClick();
        waitFor(() -> "接单成功，请准时完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.find("orders", "id", "7").getString("status"));
        waitFor(() -> "自己配送".equals(text(row(list, 0), R.id.txt_btn1)) && list.getTop() == 0);

        // Row 1 (order 8) is sent by platform and leaves the list, taking 2 rows to 1.
        row(list, 1).findViewById(R.id.txt_btn2).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", server.find("orders", "id", "8").getString("express_type"));

        // The remaining row is order 7, so the dial and detail intents carry its number and
        // orderid.
        row(list, 0).findViewById(R.id.image_call_phone).performClick();
        clickInLatestDialog("拔号");
        assertEquals("tel:13900000003", shadowOf(activity).getNextStartedActivity().getDataString());
        row(list, 0).findViewById(R.id.ln_onclick).performClick();
        assertEquals("CJD100007", ((Order) shadowOf(activity).getNextStartedActivity().getParcelableExtra("order")).orderid);
    }

    @Test
    public void actionsOnAnOrderInAnotherStateShowTheServersMessage() throws Exception {
        OrderActivity activity = openOrders(new Intent());
        ListView list = loadedList(activity, R.id.view_pager_today, 0);
        // The statuses change only on the server, so the loaded rows still offer accept and send;
        // the server refuses both, and its message becomes the toast.
        server.find("orders", "id", "1").put("status", "11");
        server.find("orders", "id", "2").put("status", "3");

        row(list, 0).findViewById(R.id.txt_btn1).performClick();
        waitFor(() -> "该订单已处理，不能再接单".equals(ShadowToast.getTextOfLatestToast()));
        row(list, 1).findViewById(R.id.txt_btn1).performClick();
        waitFor(() -> "订单未接单或已发货，不能发货".equals(ShadowToast.getTextOfLatestToast()));

        // A detail built from order 1 as still new (status 1), while the server holds 11, gets the
        // same refusal.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra(OrderDetailActivity.EXTRA_ORDER, parse("1", "1"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.ln_affirm).performClick();
        // Checking for the third toast proves the message is the detail's own; the screen stays
        // open after a refusal.
        waitFor(() -> "该订单已处理，不能再接单".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 3);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void detailOfADoneOrderHidesAcceptAndWithoutOrderCloses() {
        signIn();
        // A done order (status 7) with an empty remark hides the accept bar and the title note,
        // and its message reads 无.
        Order done = parse("5", "7");
        done.remark = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra(OrderDetailActivity.EXTRA_ORDER, done);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.ln_affirm).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.txt_title_desc).getVisibility());
        assertEquals("无", text(detail, R.id.txt_user_message));

        // Without the order extra, the detail shows a 提示 toast and finishes at once.
        OrderDetailActivity empty = Robolectric.buildActivity(OrderDetailActivity.class).setup().get();
        assertEquals("提示", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void tomorrowListIsPlacedOnceWhenTheScreenIsRecreated() throws Exception {
        signIn();
        // recreate() destroys and rebuilds the activity from its saved state; the restored list
        // fragment must not be joined by a second one in frame_content.
        ActivityController<TomorrowOrderActivity> controller = Robolectric.buildActivity(TomorrowOrderActivity.class).setup();
        controller.recreate();
        TomorrowOrderActivity activity = controller.get();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.frame_content)).getChildCount());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        waitForRows((ListView) fragment.getView().findViewById(R.id.list_view_content), 2);
    }

    @Test
    public void tomorrowListShowsItsOrdersAgainWhenItsViewIsRecreated() throws Exception {
        signIn();
        TomorrowOrderActivity activity = Robolectric.buildActivity(TomorrowOrderActivity.class).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        waitForRows((ListView) fragment.getView().findViewById(R.id.list_view_content), 2);

        // remakeView runs, then idle() lets the fragment transactions finish; the new view must
        // show the two rows again.
        remakeView(fragment, false);
        idle();
        waitForRows((ListView) fragment.getView().findViewById(R.id.list_view_content), 2);
    }

    @Test
    public void orderTabsShowTheirPagesAgainWhenTheirViewIsRecreated() throws Exception {
        OrderActivity activity = openOrders(new Intent());
        // Today pages 0 and 1 hold 3 and 2 rows, and history pages 0 and 1 hold 5 and 2.
        showsPagesAgain(activity, 0, R.id.view_pager_today, 3, 2);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        showsPagesAgain(activity, 1, R.id.view_pager_history, 5, 2);
    }

    /** Loads the tab's first two pages, makes the tab's view anew, and finds both pages shown with their rows. */
    private static void showsPagesAgain(OrderActivity activity, int tab, int pagerId, int firstRows, int secondRows) throws Exception {
        // Page 1 is loaded too, so the pager holds both page fragments before the tab's view is
        // remade.
        waitForRows(list(activity, pagerId, 0), firstRows);
        ((ViewPager) activity.findViewById(pagerId)).setCurrentItem(1);
        waitForRows(list(activity, pagerId, 1), secondRows);
        ((ViewPager) activity.findViewById(pagerId)).setCurrentItem(0);
        remakeView(tab(activity, tab), false);
        idle();
        // Each page is shown in turn, because isShown holds only when the list and all its parents
        // are visible and attached.
        for (int page = 0; page < 2; page++) {
            ((ViewPager) activity.findViewById(pagerId)).setCurrentItem(page);
            ListView list = list(activity, pagerId, page);
            waitForRows(list, page == 0 ? firstRows : secondRows);
            assertTrue(list.isShown());
        }
    }

    @Test
    public void orderTabsKeepOneReceiverEachWhenTheirViewIsRecreated() throws Exception {
        OrderActivity activity = openOrders(new Intent());
        loadedList(activity, R.id.view_pager_today, 0);
        remakeView(tab(activity, 0), false);
        idle();
        loadedList(activity, R.id.view_pager_today, 0);
        // One receiver for the tab's refresh action and three for the list action (one per today
        // page) mean the old view left no registration behind.
        assertEquals(1, receivers(TodayOrderFragment.ACTION_REFRESH));
        assertEquals(3, receivers(TodayOrderListFragment.ACTION_REFRESH));
    }

    @Test
    public void todayListComesBackAndItsHeaderClosesAfterAFailedLoad() throws Exception {
        OrderActivity activity = openOrders(new Intent());
        ListView list = loadedList(activity, R.id.view_pager_today, 0);
        // The next list request fails, so the pull ends with the 网络错误 toast, a closed header and
        // the list set to GONE.
        failOnce("order/lists");
        pull(list);
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !((PtrFrameLayout) list.getParent()).isRefreshing());
        assertEquals(View.GONE, list.getVisibility());

        // The second pull is answered normally and makes the list visible again.
        pull(list);
        waitForRows(list, 3);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void historyListComesBackAfterAFailedLoad() throws Exception {
        OrderActivity activity = openOrders(new Intent().putExtra(OrderActivity.TAB_KEY, 1));
        ListView list = loadedList(activity, R.id.view_pager_history, 0);
        // Same failing pull as on the today list, here on the first history page with its five
        // rows.
        failOnce("order/lists");
        pull(list);
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()) && !((PtrFrameLayout) list.getParent()).isRefreshing());
        assertEquals(View.GONE, list.getVisibility());

        pull(list);
        waitForRows(list, 5);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void tomorrowListComesBackAfterAFailedLoad() throws Exception {
        signIn();
        TomorrowOrderActivity activity = Robolectric.buildActivity(TomorrowOrderActivity.class).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        ListView list = (ListView) fragment.getView().findViewById(R.id.list_view_content);
        waitForRows(list, 2);
        // The tomorrow list recovers the same way, coming back with its two rows.
        failOnce("order/lists");
        pull(list);
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()) && !((PtrFrameLayout) list.getParent()).isRefreshing());
        assertEquals(View.GONE, list.getVisibility());

        pull(list);
        waitForRows(list, 2);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void todayListAsksForNoPageWhileRefreshingOrAfterTheLast() throws Exception {
        for (int i = 21; i < 30; i++) {
            server.table("orders").add(order("" + i, "1", LocalDate.now().toString()));
        }
        // The first today page asks with status 1,2; twelve new orders give ten rows on page 1 and
        // two more on page 2.
        List<String> pages = pagesAsked("1,2");
        OrderActivity activity = openOrders(new Intent());
        ListView list = list(activity, R.id.view_pager_today, 0);
        asksForNoPageWhileRefreshingOrAfterTheLast(list, pages, 12);
    }

    @Test
    public void historyListAsksForNoPageWhileRefreshingOrAfterTheLast() throws Exception {
        for (int i = 21; i < 27; i++) {
            server.table("orders").add(order("" + i, "7", LocalDate.now().minusDays(7).toString()));
        }
        // The first history page asks with status 3,4,5,6,7; five seeded plus six added orders
        // give eleven rows.
        List<String> pages = pagesAsked("3,4,5,6,7");
        OrderActivity activity = openOrders(new Intent().putExtra(OrderActivity.TAB_KEY, 1));
        ListView list = list(activity, R.id.view_pager_history, 0);
        asksForNoPageWhileRefreshingOrAfterTheLast(list, pages, 11);
    }

    /**
     * A stop at the bottom while a pull is loading asks for no page; page 2, the last, brings the
     * list to all its rows, and a stop after it asks for none; a pull asks for page 1 again.
     */
    private void asksForNoPageWhileRefreshingOrAfterTheLast(ListView list, List<String> pages, int rows) throws Exception {
        waitForRows(list, 10);
        PtrFrameLayout frame = (PtrFrameLayout) list.getParent();
        // Earlier answers settle first so the header accepts a pull; autoRefresh(true) starts a
        // refresh, and scrolling to the end while it runs must ask for no page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        frame.autoRefresh(true);
        scrollToEnd(list);
        // The refresh brought page 1 again, still ten rows, and no second page was asked for.
        waitFor(() -> !frame.isRefreshing() && list.getTop() == 0);
        assertEquals(10, list.getAdapter().getCount());

        // This end-scroll asks for page 2, the next one finds no further page, and the pull asks
        // for page 1 and resets to ten rows.
        scrollToEnd(list);
        waitForRows(list, rows);
        scrollToEnd(list);
        pull(list);
        waitForRows(list, 10);
        // The recorded pages are: 1 (first load), 1 (refresh), 2 (scroll), 1 (pull).
        assertEquals(Arrays.asList("1", "1", "2", "1"), pages);
    }

    private OrderActivity openOrders(Intent intent) {
        // setup() runs create, start and resume, and the intent's extras choose the shown tabs.
        signIn();
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    private ListView loadedList(AppCompatActivity activity, int pagerId, int position) throws Exception {
        ListView list = list(activity, pagerId, position);
        // Waits for a list with some rows and a closed header, without fixing how many rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getTop() == 0);
        return list;
    }

    /** Waits until the list shows this many rows and its pull-to-refresh header has closed again. */
    private static void waitForRows(ListView list, int rows) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows && list.getTop() == 0);
    }

    /** A page's list; the pages of an order tab live in the tab fragment's own manager. */
    private static ListView list(AppCompatActivity activity, int pagerId, int position) {
        // idle() runs first so pending fragment transactions have made the page fragments.
        idle();
        // The pager id picks the tab: today pages sit in tab 0, and any other pager is taken as
        // tab 1.
        Fragment tab = tab(activity, pagerId == R.id.view_pager_today ? 0 : 1);
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, and the
        // tab's child manager holds them.
        Fragment fragment = tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
        return (ListView) fragment.getView().findViewById(R.id.list_view_content);
    }

    /** The order tab's fragment at this position of the activity's pager. */
    private static Fragment tab(AppCompatActivity activity, int position) {
        // The same tag scheme applies to the activity's top pager, view_pager.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /** Detaches the fragment and attaches it again: its view is destroyed and made anew, the fragment lives on. */
    /** The next request to the path is refused with "网络错误"; later ones are answered as before. */
    private void failOnce(String path) throws Exception {
        // The current handler is kept so it can be put back.
        ChuServer.Handler real = server.handler(path);
        server.on(path, request -> {
            // The real handler is restored before throwing, so only this one request fails.
            server.on(path, real);
            throw new ChuServer.Refusal("网络错误");
        });
    }

    /** The pages that the list requests of this status ask for, in order. */
    private List<String> pagesAsked(String status) throws Exception {
        // Wraps whatever handler is set now, so it works over another swapped handler.
        ChuServer.Handler lists = server.handler("order/lists");
        // A CopyOnWriteArrayList lets the handler add entries while the test reads the list,
        // without a lock.
        List<String> pages = new CopyOnWriteArrayList<>();
        server.on("order/lists", request -> {
            // Only requests whose status param equals the given string are recorded, such as 1,2
            // for the first today page; other pages pass through unrecorded.
            if (status.equals(request.param("status"))) {
                pages.add(request.param("page"));
            }
            // The wrapped handler gives the answer unchanged.
            return lists.handle(request);
        });
        return pages;
    }

    private static String count(Activity activity, int tabsId, int tab) {
        TabLayout tabs = (TabLayout) activity.findViewById(tabsId);
        // Each tab's count is in the txt_count view of the tab's custom view.
        return text(tabs.getTabAt(tab).getCustomView(), R.id.txt_count);
    }

    private static View row(ListView list, int position) {
        // The adapter builds a fresh row for this position, showing its current data, instead of
        // the one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** Pulls the list down, once the answers before have settled (a closing header ignores a pull). */
    private static void pull(ListView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((PtrFrameLayout) list.getParent()).autoRefresh(false);
    }

    private static void idle() {
        // Runs every task due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A seeded order as the app gets it from the server, with another status. */
    private Order parse(String id, String status) {
        // A round trip through JSON with fastjson turns the server row into the app's Order.
        Order order = JSONObject.parseObject(server.find("orders", "id", id).toJSONString(), Order.class);
        // Only this copy changes; the server row keeps its own status.
        order.status = status;
        return order;
    }

    private static JSONObject order(String id, String status, String day) {
        // Builds a new order with one dish of rice at 2, a total of 20 and the slot 12:00-12:30,
        // placed at 08:00 on the given day.
        JSONObject order = JSONObject.parseObject("{\"member_id\":\"1\",\"addr_name\":\"客人\",\"addr_tele\":\"13900000009\",\"times\":\"12:00-12:30\","
                + "\"total\":20,\"add_time\":\"" + day + " 08:00:00\",\"items\":[{\"item_title\":\"米饭\",\"num\":\"1\",\"price\":\"2\"}]}");
        order.put("id", id);
        // orderid is CJD1000 followed by the id, so order 21 gets CJD100021.
        order.put("orderid", "CJD1000" + id);
        order.put("status", status);
        // days holds the order's day in the yyyy-MM-dd form of LocalDate.toString.
        order.put("days", day);
        return order;
    }
}
