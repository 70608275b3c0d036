/*
 * Robolectric tests of the income, withdrawal and bank-card screens opened from the mine tab,
 * built on MineTestBase. Each test starts from a worker logged in with the flag true, with balance
 * and total income of 150 and three records: two of type 1 (60 and 90) and one of type 0 (30). It
 * then opens InComeTodayActivity from the mine tab's income row. withdraw clicks the withdraw
 * button and returns the intent it starts, which the tests launch and, in the last test, hand back
 * to the income screen as a result.
 */
package com.fendatra.ecarwash.ui.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CashTest extends MineTestBase {

    private static final String CARD = "6222020200112233445";

    private StubServer.Worker worker;
    private InComeTodayActivity income;
    private View incomeRoot;

    @Before
    public void openIncome() {
        worker = loggedInWorker(PHONE, true);
        // Balance and total income are set to one BigDecimal, so both read 150.
        worker.balance = worker.incomeAll = new BigDecimal("150");
        // Type 1 uses the income title and type 0 the withdrawal title; the lists below expect two
        // income rows and one expense row.
        record("1", "60");
        record("1", "90");
        record("0", "30");
        income = start(InComeTodayActivity.class, openRow(openMineTab(), R.id.rl_income));
        incomeRoot = income.getWindow().getDecorView();
    }

    @Test
    public void incomeListsTheRecordsAndTheDetailTheExpenses() {
        // The income list holds the two type 1 records, and both amounts read 150 with two
        // decimals.
        waitFor("the income list", () -> "共2条".equals(text(incomeRoot, R.id.tv_num)));
        assertEquals(2, ((RecyclerView) incomeRoot.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("¥150.00", text(incomeRoot, R.id.tv_remain));
        assertEquals("¥150.00", text(incomeRoot, R.id.tv_income_today));

        ApplyCashActivity cash = start(ApplyCashActivity.class, withdraw());
        click(cash.findViewById(R.id.tv_detail));
        Intent detail = nextStarted(cash);
        assertEquals(TradingDetailActivity.class.getName(), detail.getComponent().getClassName());
        TradingDetailActivity trading = start(TradingDetailActivity.class, detail);
        waitFor("the expense list", () -> "共1条".equals(text(trading.getWindow().getDecorView(), R.id.tv_num)));
    }

    @Test
    public void withdrawalNeedsAnAmountAndACard() {
        // Built through a controller so the activity can be paused and resumed later, after the
        // card is saved.
        ActivityController<ApplyCashActivity> controller = Robolectric.buildActivity(ApplyCashActivity.class, withdraw()).setup();
        ApplyCashActivity cash = controller.get();
        View root = cash.getWindow().getDecorView();
        waitFor("the poundage", () -> text(root, R.id.tv_poundage).length() > 0);
        assertEquals("一次提现满100免手续费,低于100收2元手续费", text(root, R.id.tv_poundage));
        assertTrue(visible(root.findViewById(R.id.tv_add_card)));
        assertFalse(visible(root.findViewById(R.id.tv_name_cardNum)));
        // Validation runs in order: the amount first, then the card.
        click(root.findViewById(R.id.tv_next));
        assertEquals("请输入提现金额", lastToast());
        type(root, R.id.et_amount, "50");
        click(root.findViewById(R.id.tv_next));
        assertEquals("请添加银行卡", lastToast());

        click(root.findViewById(R.id.tv_add_card));
        MineCardActivity card = start(MineCardActivity.class, nextStarted(cash));
        View cardRoot = card.getWindow().getDecorView();
        click(cardRoot.findViewById(R.id.tv_next));
        assertEquals("请输入卡主名称", lastToast());
        type(cardRoot, R.id.et_name, "张三");
        click(cardRoot.findViewById(R.id.tv_next));
        assertEquals("请输入银行卡号", lastToast());
        type(cardRoot, R.id.et_card, CARD);
        click(cardRoot.findViewById(R.id.tv_next));
        // The card screen finishes after saving, and the stub worker now holds the number.
        waitFor("the saved card", card::isFinishing);
        assertEquals(CARD, worker.bankCardNumber);

        // After the pause and resume the card line appears, showing the name, two spaces and the
        // number, and the add-card view is hidden.
        controller.pause().resume();
        waitFor("the card line", () -> visible(root.findViewById(R.id.tv_name_cardNum)));
        assertEquals("张三  " + CARD, text(root, R.id.tv_name_cardNum));
        assertFalse(visible(root.findViewById(R.id.tv_add_card)));
    }

    @Test
    public void withdrawalLowersTheBalanceShownOnReturn() {
        worker.bankName = "张三";
        worker.bankCardNumber = CARD;
        Intent request = withdraw();
        ApplyCashActivity cash = start(ApplyCashActivity.class, request);
        View root = cash.getWindow().getDecorView();
        waitFor("the card line", () -> visible(root.findViewById(R.id.tv_name_cardNum)));
        // 500 is over the balance of 150, so a refusal toast follows and the activity stays open.
        type(root, R.id.et_amount, "500");
        click(root.findViewById(R.id.tv_next));
        waitFor("the refusal", () -> "提现金额不能超过余额".equals(lastToast()));
        assertFalse(cash.isFinishing());

        // 50 is below 100, so the fee rule applies; the stub balance drops by the amount alone,
        // 150 - 50 = 100, while the new last record names the 2.00 fee.
        type(root, R.id.et_amount, "50");
        click(root.findViewById(R.id.tv_next));
        waitFor("the withdrawal", cash::isFinishing);
        assertEquals(new BigDecimal("100"), worker.balance);
        assertEquals("提现（手续费2.00元）", worker.records.get(worker.records.size() - 1).title);

        // Hands cash's result code and intent to income as if it had returned; income then shows
        // the new balance as ¥100.0, not with the two decimals of the first load.
        shadowOf(income).receiveResult(request, shadowOf(cash).getResultCode(), shadowOf(cash).getResultIntent());
        assertEquals("¥100.0", text(incomeRoot, R.id.tv_remain));
    }

    /** The withdraw button's request to ApplyCashActivity. */
    private Intent withdraw() {
        click(incomeRoot.findViewById(R.id.btn_cash));
        Intent request = nextStarted(income);
        assertEquals(ApplyCashActivity.class.getName(), request.getComponent().getClassName());
        return request;
    }

    /**
     * Appends a record to the stub worker with the current time; type 1 gets the income title and
     * any other type the withdrawal title.
     */
    private void record(String type, String amount) {
        StubServer.Record r = new StubServer.Record();
        r.type = type;
        r.title = "1".equals(type) ? "洗车订单收入" : "提现";
        r.nickName = "张先生";
        r.amount = new BigDecimal(amount);
        r.time = System.currentTimeMillis();
        worker.records.add(r);
    }
}
