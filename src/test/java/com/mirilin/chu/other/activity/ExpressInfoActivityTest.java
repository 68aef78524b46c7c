/*
 * Robolectric tests drive ExpressInfoActivity's delivery list against the test server from
 * ServerTest, whose "expresses" table fills the list. Each test opens the screen through open(),
 * which signs in first and waits for the first page of ten rows. The tests then act as a user
 * would: scrolling the list to rest, pulling it down, tapping phone and cancel controls, and
 * answering dialogs. Results are read from newly built adapter rows, toasts, started intents and
 * the server's rows. scrollTo tells the list's scroll listener of a rest itself, and pull sends a
 * downward drag of touch events to the refresh frame.
 */
package com.mirilin.chu.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;


import com.mirilin.chu.R;
import com.mirilin.chu.ServerTest;
import com.mirilin.chu.common.adapter.MyAdapterNoData;
import com.mirilin.chu.common.base.CJDApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class ExpressInfoActivityTest extends ServerTest {
    /**
     * Sign-in has to come before the build, because building the activity starts the first
     * request. The wait needs both exactly ten rows and the refresh indicator stopped, so every
     * test starts from page 1 fully shown. Later checks count on this, such as page 2 bringing the
     * total to 12.
     */
    private ExpressInfoActivity open() throws Exception {
        signIn();
        ExpressInfoActivity activity = Robolectric.buildActivity(ExpressInfoActivity.class).setup().get();
        waitFor(() -> activity.expressList.size() == 10 && !activity.mMaterialStylePtrFrame.isRefreshing());
        return activity;
    }

    /**
     * Passing null as convertView asks the adapter for the row's view without reusing one, so a
     * row can be read whether or not the list has laid it out.
     */
    private static View row(ExpressInfoActivity activity, int position) {
        return activity.mListViewContent.getAdapter().getView(position, null, activity.mListViewContent);
    }

    @Test
    public void listLoadsWhenShownOnPullAndPageByPage() throws Exception {
        // Row 0 is a pending order, which shows its button container. Row 2 is in progress, which
        // hides it.
        ExpressInfoActivity activity = open();
        assertEquals("物流配送", text(activity, R.id.txt_title));
        View first = row(activity, 0);
        assertEquals("C1012", text(first, R.id.txt_order_no));
        assertEquals("54.00", text(first, R.id.txt_order_amount));
        assertEquals("李娜", text(first, R.id.txt_receive_username));
        assertEquals("13900000001", text(first, R.id.txt_receive_phone));
        assertEquals("朝阳区建国路8号", text(first, R.id.txt_receive_address));
        assertEquals("朝阳区望京街10号", text(first, R.id.txt_send_address));
        assertEquals("赵师傅", text(first, R.id.txt_express_username));
        assertEquals("13700000001", text(first, R.id.txt_express_phone));
        assertEquals("待接单", text(first, R.id.txt_express_status));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ln_btn_container).getVisibility());
        assertEquals("执行中", text(row(activity, 2), R.id.txt_express_status));
        assertEquals(View.GONE, row(activity, 2).findViewById(R.id.ln_btn_container).getVisibility());

        // at the end of the list the next page comes, then "到底了::"
        scrollTo(activity, 9);
        // Resting on row 9, the last of page 1, asks for page 2, which adds two rows (10 + 2 =
        // 12). The oldest order, C1001, ends up last.
        waitFor(() -> activity.expressList.size() == 12);
        assertEquals("C1001", text(row(activity, 11), R.id.txt_order_no));
        // Resting on row 11 asks for the next page. The toast alone shows that nothing came.
        scrollTo(activity, 11);
        waitFor(() -> "到底了::".equals(ShadowToast.getTextOfLatestToast()));

        // a pull starts again at page 1, which is empty now
        server.table("expresses").clear();
        // The list is put back at row 0 so that the drag starts with the list at its top.
        scrollTo(activity, 0);
        pull(activity);
        // With no rows, the activity swaps in MyAdapterNoData, whose single row carries
        // txt_no_data.
        waitFor(() -> activity.mListViewContent.getAdapter() instanceof MyAdapterNoData);
        assertEquals("暂无数据", text(row(activity, 0), R.id.txt_no_data));
    }

    @Test
    public void courierIsCalledAfterConfirming() throws Exception {
        ExpressInfoActivity activity = open();
        // The list's laid-out first child is the view a user would tap, rather than a fresh one
        // from row(). Its phone number is the courier's, 13700000001.
        View phone = activity.mListViewContent.getChildAt(0).findViewById(R.id.txt_express_phone);
        phone.performClick();
        assertNotNull(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认拔打?"));
        clickInLatestDialog("取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Cancelling must start nothing. getNextStartedActivity also takes the intent it returns
        // off the queue, so the later check sees only the dial.
        assertNull(shadowOf(activity).getNextStartedActivity());

        phone.performClick();
        clickInLatestDialog("拔号");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
    }

    @Test
    public void cancellingReloadsTheListWithTheDeliveryCancelled() throws Exception {
        ExpressInfoActivity activity = open();
        // Row 0 is C1012, which is pending, so the cancel is accepted. The server then stores
        // status "5" and the reloaded row reads 已取消 with its buttons hidden.
        activity.mListViewContent.getChildAt(0).findViewById(R.id.txt_btn_cancel).performClick();
        waitFor(() -> "已取消".equals(text(row(activity, 0), R.id.txt_express_status)));
        assertEquals("5", server.find("expresses", "order_orderid", "C1012").getString("kuaidi_status"));
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.ln_btn_container).getVisibility());
    }

    @Test
    public void refusalsShowTheServersMessage() throws Exception {
        ExpressInfoActivity activity = open();
        // the courier has picked the second one up in the meantime
        server.find("expresses", "order_orderid", "C1011").put("kuaidi_status", "3");
        row(activity, 1).findViewById(R.id.txt_btn_cancel).performClick();
        waitFor(() -> "配送员已取货或配送已结束,不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", server.find("expresses", "order_orderid", "C1011").getString("kuaidi_status"));

        // With a token the server does not accept, the refresh fails with 请先登录. The second wait
        // requires the indicator to stop even on that failure.
        CJDApplication.getmUser().token = "stale";
        pull(activity);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !activity.mMaterialStylePtrFrame.isRefreshing());
    }

    @Test
    public void aNextPageIsAskedForOnceAndAgainAfterItFailed() throws Exception {
        ExpressInfoActivity activity = open();
        // pages collects the page values asked for on that path, and the last assertion checks it.
        List<String> pages = pagesAsked("order_kuaidi/lists", "2", 1);
        // the list comes to rest at the bottom twice before page 2 answers, and page 2 fails
        activity.mListViewContent.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        AbsListView.OnScrollListener listener = shadowOf(activity.mListViewContent).getOnScrollListener();
        listener.onScrollStateChanged(activity.mListViewContent, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        listener.onScrollStateChanged(activity.mListViewContent, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // That single request fails, and the failure shows 网络错误.
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));

        // the next rest at the bottom asks for page 2 again
        scrollTo(activity, 9);
        waitFor(() -> activity.expressList.size() == 12);
        assertEquals("C1001", text(row(activity, 11), R.id.txt_order_no));
        // One "2" comes from the pair of rests and one from the retry. A request sent for each of
        // the two rests would add a third "2".
        assertEquals(Arrays.asList("2", "2"), pages);
    }

    /** Scrolls the list to a row and lets it come to rest, as its scroll listener is told. */
    private static void scrollTo(ExpressInfoActivity activity, int position) {
        // setSelection only positions the list. Running the main looper lets it lay out before the
        // listener is told that the scroll ended.
        activity.mListViewContent.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity.mListViewContent).getOnScrollListener()
                .onScrollStateChanged(activity.mListViewContent, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static void pull(ExpressInfoActivity activity) {
        View frame = activity.mMaterialStylePtrFrame;
        // Every event shares the same down time. The drag goes from y 10 to y 30, then on to 600
        // in twenty steps of 30 pixels, and is released at 600.
        long down = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            frame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 100, 600, 0));
    }
}
