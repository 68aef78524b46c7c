/*
 * Drives the income screens against the test server as member 1: the overview's balance and
 * four-cell grid, the withdrawal page and the bank-card binding page. Each test starts from an
 * IncomeActivity opened after sign-in. It reaches a child page through open(), which takes the
 * Intent the overview started and builds that activity from it, then checks both the toast and the
 * server's member or card rows. Changes made on a child page are confirmed by waiting for the
 * still-open overview to show the new figures, so every helper reads the one overview instance.
 */
package com.mirilin.chu.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.R;
import com.mirilin.chu.ServerTest;
import com.mirilin.chu.income.activity.BindBankCardActivity;
import com.mirilin.chu.income.activity.IncomeActivity;
import com.mirilin.chu.income.activity.WithDrawActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class IncomeTest extends ServerTest {
    private IncomeActivity income;

    @Before
    public void openIncome() throws Exception {
        signIn();
        income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        // The grid fills after a server reply, so setup waits until a fourth cell exists; cell()
        // returns null until then.
        waitFor(() -> cell(3) != null);
    }

    @Test
    public void overviewShowsFiguresAndReloadsOnBroadcast() throws Exception {
        assertEquals("1000.00", text(income, R.id.txt_balance));
        assertEquals("0.00", cell(0));
        assertEquals("3000.00", cell(1));
        assertEquals("0.00", cell(2));
        // Cell 3 holds the bank card: with no card bound it shows the unbound text, and after
        // binding it shows the masked number.
        assertEquals("未绑定", cell(3));

        // Changing the server row alone changes nothing on screen until the refresh broadcast
        // makes the overview load again.
        server.find("members", "id", "1").put("money", "800.00");
        income.sendBroadcast(new Intent(IncomeActivity.REFRESH_ACTION));
        waitFor(() -> "800.00".equals(text(income, R.id.txt_balance)));
    }

    @Test
    public void withdrawMovesAmountAndOverviewShowsLowerBalance() throws Exception {
        WithDrawActivity withdraw = open(R.id.txt_apply_withdraw, WithDrawActivity.class);
        // The hint names the loaded balance as the most that can be withdrawn.
        assertEquals("最高可提现1000.00元", ((EditText) withdraw.findViewById(R.id.edit_withdraw_amount)).getHint().toString());
        assertEquals("未绑定", text(withdraw, R.id.txt_bank_no));

        ((EditText) withdraw.findViewById(R.id.edit_withdraw_amount)).setText("300");
        click(withdraw, R.id.btn_commit);
        waitFor(withdraw::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        JSONObject member = server.find("members", "id", "1");
        // Withdrawing 300 from 1000.00 leaves 700.00 in money and puts 300.00 in give_process,
        // which grid cell 0 then shows.
        assertEquals("700.00", member.getString("money"));
        assertEquals("300.00", member.getString("give_process"));
        waitFor(() -> "700.00".equals(text(income, R.id.txt_balance)) && "300.00".equals(cell(0)));
    }

    @Test
    public void withdrawRefusesEmptyTooMuchAndShowsServerRefusal() throws Exception {
        WithDrawActivity withdraw = open(R.id.txt_apply_withdraw, WithDrawActivity.class);
        click(withdraw, R.id.btn_commit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.edit_withdraw_amount)).setText("1000.01");
        click(withdraw, R.id.btn_commit);
        assertEquals("请输入提现金额不能大于账户余额", ShadowToast.getTextOfLatestToast());

        // The balance fell on the server after the screen loaded it: the server refuses.
        server.find("members", "id", "1").put("money", "100.00");
        ((EditText) withdraw.findViewById(R.id.edit_withdraw_amount)).setText("500");
        // 500 passes the page's own check against the stale 1000.00, so only the server's check
        // against 100.00 can refuse it.
        click(withdraw, R.id.btn_commit);
        waitFor(() -> "提现金额不能大于账户余额".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request moves no money and leaves the page open for another try.
        assertEquals("100.00", server.find("members", "id", "1").getString("money"));
        assertTrue(!withdraw.isFinishing());
    }

    @Test
    public void bindCardStoresItAndOverviewShowsLastFourDigits() throws Exception {
        BindBankCardActivity bind = open(R.id.gv_function_income, BindBankCardActivity.class);
        fill(bind, "6222021234567890", "王师傅", "工商银行", "西湖支行");
        click(bind, R.id.btn_commit);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The full card number is stored on the card row keyed by member id 1.
        assertEquals("6222021234567890", server.find("cards", "mid", "1").getString("card_no"));
        // 6222021234567890 ends in 7890, so cell 3 masks everything but those four digits.
        waitFor(() -> "****7890".equals(cell(3)));

        // The bound card's values are the hints of the next change.
        bind = open(R.id.gv_function_income, BindBankCardActivity.class);
        assertEquals("6222021234567890", ((EditText) bind.findViewById(R.id.txt_bank_card_no)).getHint().toString());
        assertEquals("西湖支行", ((EditText) bind.findViewById(R.id.txt_branch_bank_name)).getHint().toString());
    }

    @Test
    public void bindCardChecksFieldsInOrder() {
        BindBankCardActivity bind = open(R.id.gv_function_income, BindBankCardActivity.class);
        // Each row is card number, holder, bank, branch and the expected toast. The first missing
        // or invalid field decides the message, so a four-digit card number is refused even with
        // the rest filled.
        String[][] steps = {
                {"", "", "", "", "请输入合法的银行卡号"},
                {"6222", "王师傅", "工商银行", "西湖支行", "请输入合法的银行卡号"},
                {"6222021234567890", "", "", "", "请输入开户名"},
                {"6222021234567890", "王师傅", "", "", "请输入银行名"},
                {"6222021234567890", "王师傅", "工商银行", "", "请输入支行名"},
        };
        for (String[] step : steps) {
            fill(bind, step[0], step[1], step[2], step[3]);
            click(bind, R.id.btn_commit);
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused attempts stored a card for member 1.
        assertEquals(null, server.find("cards", "mid", "1"));
    }

    /** Taps the view (the grid's cell 3 for the grid) and starts the activity the tap asked for. */
    private <T extends android.app.Activity> T open(int id, Class<T> type) {
        // The binding page is reached through an item click on grid position 3; any other id is a
        // plain tap.
        if (id == R.id.gv_function_income) {
            GridView grid = (GridView) income.findViewById(id);
            grid.performItemClick(grid.getChildAt(3), 3, 3);
        } else {
            click(income, id);
        }
        // The tap only records an Intent, so the test checks its target class and builds that
        // activity from it, giving the page the extras the overview put in.
        Intent intent = shadowOf(income).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void fill(BindBankCardActivity bind, String cardNo, String holder, String bank, String branch) {
        ((EditText) bind.findViewById(R.id.txt_bank_card_no)).setText(cardNo);
        ((EditText) bind.findViewById(R.id.txt_bank_card_user_name)).setText(holder);
        ((EditText) bind.findViewById(R.id.txt_bank_name)).setText(bank);
        ((EditText) bind.findViewById(R.id.txt_branch_bank_name)).setText(branch);
    }

    /** The figure shown in a cell of the overview's grid, or null while the grid is empty. */
    private String cell(int position) {
        GridView grid = (GridView) income.findViewById(R.id.gv_function_income);
        // Fewer children than the position means the grid has not been filled yet.
        if (grid.getChildCount() <= position) {
            return null;
        }
        return text(grid.getChildAt(position), R.id.txt_content_income);
    }
}
