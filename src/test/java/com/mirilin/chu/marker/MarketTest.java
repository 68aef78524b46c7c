/*
 * Tests the market list, the buy page and the step into payment against the test server, with
 * member 1 given an address and signed in first. The market's list pages through the goods table
 * ten at a time. A server handler can be replaced through server.on to hold or refuse a reply. The
 * buy page recomputes its total from price, count and delivery choice. openBuy(), giveAddress()
 * and pickInLatestListDialog() are package-visible statics because PayTest reaches the payment
 * page through the same path.
 */
package com.mirilin.chu.marker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import chuserver.ChuServer;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.R;
import com.mirilin.chu.ServerTest;
import com.mirilin.chu.income.model.UserIncome;
import com.mirilin.chu.marker.activity.BuyRecordActivity;
import com.mirilin.chu.marker.activity.GoodPayAffirmActivity;
import com.mirilin.chu.marker.activity.MarketActivity;
import com.mirilin.chu.marker.activity.SelectPayActivity;
import com.mirilin.chu.marker.model.Goods;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MarketTest extends ServerTest {

    @Before
    public void signInWithAddress() {
        giveAddress(server);
        signIn();
    }

    /** The member's address (its seed row may have none until the sign-in part gives it one). */
    static void giveAddress(ChuServer server) {
        // The row returned by find is changed in place, and the server sees the new fields without
        // any save step.
        JSONObject member = server.find("members", "id", "1");
        member.put("province", "浙江省");
        member.put("city", "杭州市");
        member.put("area", "西湖区");
        // The buy page later shows these four values joined by spaces as the delivery address.
        member.put("address", "文三路1号");
    }

    @Test
    public void marketListsGoodsPageByPageAndOpensRecords() throws Exception {
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        ListView list = (ListView) market.findViewById(R.id.list_view_content);
        // The adapter may still be null before the first reply, so it is checked before its count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("一次性餐盒(50只)", text(row, R.id.txt_goods_name));
        assertEquals("加厚带盖, 可微波", text(row, R.id.txt_goods_desc));
        assertEquals("¥ 12.50", text(row, R.id.txt_discount_price));
        assertEquals("¥ 15.00", text(row, R.id.txt_original_price));
        // The original price is drawn struck through, tested by the strike-through bit of the
        // paint flags.
        assertTrue((((TextView) row.findViewById(R.id.txt_original_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        scrollToEnd(list);
        // The goods table yields twelve rows in all, so reaching the end loads a second page of
        // two.
        waitFor(() -> list.getAdapter().getCount() == 12);

        click(market, R.id.ln_record);
        assertEquals(BuyRecordActivity.class.getName(), shadowOf(market).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marketAsksEachPageOnceAndNotPastTheEnd() throws Exception {
        // The handler may run off the test thread, so a concurrent list records the page parameter
        // of every request.
        List<String> pages = new CopyOnWriteArrayList<>();
        CountDownLatch scrolled = new CountDownLatch(1);
        server.on("material/lists", request -> {
            pages.add(request.param("page"));
            try {
                // Each request is held until the test has scrolled, for at most five seconds, so
                // the scrolls happen while page 1 is still loading.
                scrolled.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than dropping it.
                Thread.currentThread().interrupt();
            }
            JSONObject data = new JSONObject();
            // request.page cuts the goods table down to the asked page.
            data.put("list", request.page(server.table("goods")));
            return data;
        });
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        ListView list = (ListView) market.findViewById(R.id.list_view_content);
        waitFor(() -> !pages.isEmpty());
        // Two scrolls while page 1 is held must not start extra requests.
        scrollToEnd(list);
        scrollToEnd(list);
        // Releases page 1 and every later request, since the latch stays at zero once counted
        // down.
        scrolled.countDown();
        // Waits for the ten rows and for the list to sit at the top before scrolling further.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10 && list.getTop() == 0);
        scrollPastTheEnd(list, 12);
        // Exactly pages 1, 2 and 3 in order: page 2 brings the last two goods, page 3 is the last
        // one asked, and no page is asked twice.
        assertEquals(Arrays.asList("1", "2", "3"), pages);
    }

    @Test
    public void buyShowsGoodsAddressesAndRecomputesTotal() throws Exception {
        GoodPayAffirmActivity buy = openBuy();
        assertEquals("一次性餐盒(50只)", text(buy, R.id.txt_goods_name));
        assertEquals("12.50", text(buy, R.id.txt_discount_price));
        assertEquals("15.00", text(buy, R.id.txt_original_price));
        assertEquals("浙江省 杭州市 西湖区 文三路1号", text(buy, R.id.txt_user_address));
        assertEquals("13800000000", text(buy, R.id.txt_phone));
        assertEquals("浙江省杭州市西湖区文三路100号", text(buy, R.id.txt_oneself_address));
        assertEquals("057188880000", text(buy, R.id.txt_oneself_phone));
        // Express delivery adds 8 to the one item at 12.50, so the total is 20.5.
        assertEquals("¥ 8", text(buy, R.id.txt_express_fee));
        assertEquals("快递", text(buy, R.id.txt_distribution_way));
        assertEquals("¥ 20.5", text(buy, R.id.txt_total_amount));

        click(buy, R.id.ln_distribution_way);
        // Option 1 of the delivery dialog is pickup, which drops the fee and shows the pickup
        // block.
        pickInLatestListDialog(1);
        assertEquals("自提", text(buy, R.id.txt_distribution_way));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.ln_distribution_way_oneself).getVisibility());
        assertEquals("¥ 12.5", text(buy, R.id.txt_total_amount));

        click(buy, R.id.btn_goods_modify_count);
        click(buy, R.id.txt_add);
        // Adding one makes the count 2: 2 × 12.5 = 25.0 with no fee.
        assertEquals("¥ 25.0", text(buy, R.id.txt_total_amount));
        click(buy, R.id.txt_subtract);
        assertEquals("¥ 12.5", text(buy, R.id.txt_total_amount));
        ((EditText) buy.findViewById(R.id.edit_goods_count)).setText("3");
        // Typing updates the total before the count is confirmed: 3 × 12.5 = 37.5.
        assertEquals("¥ 37.5", text(buy, R.id.txt_total_amount));
        click(buy, R.id.txt_complete_count);
        assertEquals("x 3", text(buy, R.id.txt_goods_count));

        click(buy, R.id.ln_distribution_way);
        pickInLatestListDialog(0);
        // Back to express: 37.5 + 8 = 45.5, so the fee is counted once for the order, not per
        // item.
        assertEquals("¥ 45.5", text(buy, R.id.txt_total_amount));
    }

    @Test
    public void eachPhoneRowDialsFromItsDialog() throws Exception {
        GoodPayAffirmActivity buy = openBuy();
        click(buy, R.id.txt_phone);
        // The dialog repeats the number it is about to dial.
        assertTrue(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "13800000000") != null);
        clickInLatestDialog("拔号");
        Intent dial = shadowOf(buy).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());

        click(buy, R.id.txt_oneself_phone);
        assertTrue(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "057188880000") != null);
        clickInLatestDialog("拔号");
        assertEquals("tel:057188880000", shadowOf(buy).getNextStartedActivity().getDataString());

        // No pickup number to call while the basic info has not loaded.
        server.on("materialOrder/getBasicInfo", request -> {
            throw new ChuServer.Refusal("网络错误");
        });
        GoodPayAffirmActivity failed = Robolectric.buildActivity(GoodPayAffirmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodPayAffirmActivity.class)).setup().get();
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        click(failed, R.id.ln_distribution_way);
        pickInLatestListDialog(1);
        click(failed, R.id.txt_oneself_phone);
        // With the basic info missing, the pickup phone row dials nothing.
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void aCountTooLongForANumberKeepsTheCount() throws Exception {
        GoodPayAffirmActivity buy = openBuy();
        click(buy, R.id.btn_goods_modify_count);
        ((EditText) buy.findViewById(R.id.edit_goods_count)).setText("99999999999");
        assertEquals("¥ 20.5", text(buy, R.id.txt_total_amount));
        click(buy, R.id.txt_complete_count);
        assertEquals("x 1", text(buy, R.id.txt_goods_count));
    }

    @Test
    public void commitOpensPaymentWithTheChoices() throws Exception {
        GoodPayAffirmActivity buy = openBuy();
        click(buy, R.id.ln_distribution_way);
        pickInLatestListDialog(1);
        click(buy, R.id.btn_goods_modify_count);
        click(buy, R.id.txt_add);
        click(buy, R.id.btn_commit);
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);

        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(SelectPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", ((Goods) pay.getParcelableExtra("goods")).id);
        // The extras carry the choices made: count 2, delivery way 1 for pickup, a fee of 0 rather
        // than the -1 default, and the balance loaded with the page.
        assertEquals(2, pay.getIntExtra("count", 0));
        assertEquals(1, pay.getIntExtra("distributionWay", 0));
        assertEquals(0d, pay.getDoubleExtra("express_fee", -1), 0);
        assertEquals("1000.00", ((UserIncome) pay.getParcelableExtra("income")).money);
    }

    /** Opens the market, taps the first row's buy button and starts the page it asked for. */
    static GoodPayAffirmActivity openBuy() throws Exception {
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        ListView list = (ListView) market.findViewById(R.id.list_view_content);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // The row view comes from the adapter, not from the list's children, and its buy button
        // still starts the buy page.
        list.getAdapter().getView(0, null, list).findViewById(R.id.txt_btn_commit).performClick();
        Intent intent = shadowOf(market).getNextStartedActivity();
        GoodPayAffirmActivity buy = Robolectric.buildActivity(GoodPayAffirmActivity.class, intent).setup().get();
        // The pickup phone comes from the basic-info reply, so waiting for it means that reply has
        // been applied before tests read the page.
        waitFor(() -> "057188880000".equals(text(buy, R.id.txt_oneself_phone)));
        return buy;
    }

    static void pickInLatestListDialog(int position) {
        ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The item click needs no row view. Idling the main looper then runs the work the click
        // posted before callers assert.
        choices.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth first and returns the first ListView, or null when there is
     * none; for views that are not groups the loop condition stops at once.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
