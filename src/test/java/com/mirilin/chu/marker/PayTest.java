/*
 * Tests paying for goods and viewing purchase records against the test server. openPay() goes from
 * the market through the buy page to SelectPayActivity and keeps the buy page in a field, so a
 * test can check that a completed payment closes it too. Results are read from the server's
 * purchases and members rows. What the user sees after paying is checked through dialogShows() and
 * the inherited dialog helpers.
 */
package com.mirilin.chu.marker;

import static com.mirilin.chu.marker.MarketTest.pickInLatestListDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.R;
import com.mirilin.chu.ServerTest;
import com.mirilin.chu.marker.activity.BuyRecordActivity;
import com.mirilin.chu.marker.activity.GoodPayAffirmActivity;
import com.mirilin.chu.marker.activity.SelectPayActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class PayTest extends ServerTest {
    /**
     * Set by openPay. A successful payment must finish this page as well as the payment page.
     */
    private GoodPayAffirmActivity buy;

    @Before
    public void signInWithAddress() {
        MarketTest.giveAddress(server);
        signIn();
    }

    @Test
    public void balancePaysTheTotalThenRecordsOrCloseEndThePurchase() throws Exception {
        SelectPayActivity pay = openPay(false);
        // The express total from the buy page, 12.50 + 8, and the member's loaded balance.
        assertEquals("20.5", text(pay, R.id.txt_total_amount));
        assertEquals("可用余额1000.00元", text(pay, R.id.txt_balance_amount));
        click(pay, R.id.btn_commit);
        waitFor(() -> dialogShows("支付成功,祝你购物愉快"));
        JSONObject purchase = server.find("purchases", "id", "1");
        // A paid purchase has status 1; pays 6 is the balance option, used here because no payment
        // option was tapped.
        assertEquals("1", purchase.getString("status"));
        assertEquals("6", purchase.getString("pays"));
        assertEquals("20.50", purchase.getString("htotal"));
        assertEquals("文三路1号", purchase.getString("addr_address"));
        // 1000.00 − 20.50 leaves 979.50, and material_money reads the same 20.50.
        assertEquals("979.50", server.find("members", "id", "1").getString("money"));
        assertEquals("20.50", server.find("members", "id", "1").getString("material_money"));

        clickInLatestDialog("购买记录");
        assertEquals(BuyRecordActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // Choosing records in the success dialog opens BuyRecordActivity and finishes both the
        // payment and buy pages.
        assertTrue(pay.isFinishing() && buy.isFinishing());

        // The second purchase is a pickup at 12.50 with no fee, so 979.50 − 12.50 = 967.00, and
        // the row gets the pickup time.
        pay = openPay(true);
        click(pay, R.id.btn_commit);
        waitFor(() -> dialogShows("支付成功,祝你购物愉快"));
        assertEquals("工作日 9:00-18:00", server.find("purchases", "id", "2").getString("get_time"));
        assertEquals("967.00", server.find("members", "id", "1").getString("money"));
        // Cancelling the dialog starts nothing but still finishes both pages.
        clickInLatestDialog("取消");
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(pay.isFinishing() && buy.isFinishing());
    }

    @Test
    public void balanceShortOfTotalAndUnknownGoodsAreRefused() throws Exception {
        server.find("members", "id", "1").put("money", "10.00");
        SelectPayActivity pay = openPay(false);
        click(pay, R.id.btn_commit);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused payment still left purchase 1 behind with status 0, and no money moved.
        assertEquals("0", server.find("purchases", "id", "1").getString("status"));
        assertEquals("10.00", server.find("members", "id", "1").getString("money"));

        // With goods 1 gone, a second commit is refused by the server and adds no purchase, so the
        // table keeps one row.
        server.table("goods").remove(server.find("goods", "id", "1"));
        click(pay, R.id.btn_commit);
        waitFor(() -> "没有这个物料".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.table("purchases").size());
    }

    @Test
    public void alipayEndsInFailedDialogAndWechatSendsNothing() throws Exception {
        SelectPayActivity pay = openPay(false);
        click(pay, R.id.ln_alipay);
        click(pay, R.id.btn_commit);
        waitFor(() -> dialogShows("支付失败"));
        // pays 3 is the ln_alipay option, and the failed dialog is confirmed before the next try.
        assertEquals("3", server.find("purchases", "id", "1").getString("pays"));
        clickInLatestDialog("确认");

        click(pay, R.id.ln_weixinpay);
        click(pay, R.id.btn_commit);
        // The ln_weixinpay option creates purchase 2 with pays 4 and leaves no dialog showing, so
        // the wait checks both the row and the latest dialog.
        waitFor(() -> server.find("purchases", "id", "2") != null && "4".equals(server.find("purchases", "id", "2").getString("pays"))
                && !ShadowDialog.getLatestDialog().isShowing());
        // Neither attempt paid: both purchases stay at status 0, the balance is untouched and the
        // payment page stays open.
        assertEquals("0", server.find("purchases", "id", "1").getString("status"));
        assertEquals("0", server.find("purchases", "id", "2").getString("status"));
        assertEquals("1000.00", server.find("members", "id", "1").getString("money"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void recordsListPurchasesPageByPage() throws Exception {
        // Eleven delivered express purchases, each of three items at 23.40 with a 6.00 fee. The
        // format's four slots take i for the id, the tracking number and both day fields.
        for (int i = 1; i <= 11; i++) {
            server.table("purchases").add(JSONObject.parseObject(String.format("{id:'%d', mid:'1', status:'2', express_type:'2', express:'6.00',"
                    + " express_sn:'SF%d', express_name:'顺丰', add_time:'2024-05-%02d 10:00:00',"
                    + " item:{title:'保鲜膜', price:'23.40', num:'3', add_time:'2024-05-%02d 10:00:00'}}", i, i, i, i)));
        }
        // One pickup purchase with the latest purchase time, making twelve in all.
        server.table("purchases").add(JSONObject.parseObject("{id:'12', mid:'1', status:'1', express_type:'1', express:'0.00',"
                + " get_time:'工作日 9:00-18:00', add_time:'2024-06-01 10:00:00', item:{title:'锡纸', price:'11.00', num:'1'}}"));
        BuyRecordActivity records = Robolectric.buildActivity(BuyRecordActivity.class).setup().get();
        ListView list = (ListView) records.findViewById(R.id.list_view_content);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);

        android.view.View pickup = list.getAdapter().getView(0, null, list);
        // Row 0 is the pickup purchase added last, and its total is 11.00 × 1 = 11.0.
        assertEquals("购买物料:锡纸", text(pickup, R.id.txt_title));
        assertEquals("待自提", text(pickup, R.id.txt_status));
        assertEquals("自提时间 工作日 9:00-18:00", text(pickup, R.id.txt_time_oneself));
        assertEquals("总计 ¥11.0", text(pickup, R.id.txt_total_amount_oneself));
        android.view.View express = list.getAdapter().getView(1, null, list);
        // Row 1 is express purchase 11, so the list runs newest first; its total with the fee is
        // 23.40 × 3 + 6.00 = 76.2.
        assertEquals("已发货", text(express, R.id.txt_status));
        assertEquals("3", text(express, R.id.txt_count));
        assertEquals("快递单号 SF11(顺丰)", text(express, R.id.txt_express_no));
        assertEquals("购买时间 2024-05-11 10:00:00", text(express, R.id.txt_time));
        assertEquals("总计(含运费) ¥76.2", text(express, R.id.txt_total_amount));

        // Ten rows per page, so reaching the end loads the remaining two.
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getCount() == 12);
    }

    @Test
    public void aRefusedRefreshOfRecordsClosesAndPullsAgain() throws Exception {
        server.table("purchases").add(JSONObject.parseObject("{id:'1', mid:'1', status:'1', express_type:'1', express:'0.00',"
                + " get_time:'工作日 9:00-18:00', add_time:'2024-06-01 10:00:00', item:{title:'锡纸', price:'11.00', num:'1'}}"));
        List<String> pages = pagesAsked("materialOrder/lists", "1", 1);
        BuyRecordActivity records = Robolectric.buildActivity(BuyRecordActivity.class).setup().get();
        ListView list = (ListView) records.findViewById(R.id.list_view_content);
        PtrFrameLayout frame = (PtrFrameLayout) records.findViewById(R.id.material_style_ptr_frame);
        // The first load is refused with a toast. The wait also requires the refresh frame to have
        // stopped and the list to be back at the top before pulling again.
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()) && !frame.isRefreshing() && list.getTop() == 0);
        // The new pull asks for page 1 again rather than moving on, and this time it loads the one
        // purchase, so two requests for page 1 are recorded.
        frame.autoRefresh(false);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("1", "1"), pages);
    }

    /** Market → buy page (pickup or express, one goods) → "提交" → the payment page. */
    private SelectPayActivity openPay(boolean pickup) throws Exception {
        buy = MarketTest.openBuy();
        // Option 1 in the delivery dialog switches to pickup; otherwise express stays.
        if (pickup) {
            click(buy, R.id.ln_distribution_way);
            pickInLatestListDialog(1);
        }
        click(buy, R.id.btn_commit);
        // The Intent is not there at once after the tap, so the test waits for it before taking
        // it.
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent intent = shadowOf(buy).getNextStartedActivity();
        return Robolectric.buildActivity(SelectPayActivity.class, intent).setup().get();
    }

    private static boolean dialogShows(String text) {
        // No dialog may exist yet, so null is checked first, and the text must be inside a dialog
        // that is still showing.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }
}
