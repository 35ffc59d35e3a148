/*
 * Tests storage order flows against the stub shop server, reusing the order list helpers from
 * OrderListJobTest and OrderActionJobTest. It covers delayed exchange, booking storage on a paid
 * order, extending that storage from order details or the store tab, and paying the storage amount
 * online or by bank transfer. Each test logs in its own phone number and creates its orders
 * through AppDriver, so no order carries from one test to another. The backend is started once
 * with a stub property set to 0 for the whole class.
 */
package com.example.barrel_sake;

import static com.example.barrel_sake.OrderActionJobTest.paid;
import static com.example.barrel_sake.OrderListJobTest.buyTab;
import static com.example.barrel_sake.OrderListJobTest.details;
import static com.example.barrel_sake.OrderListJobTest.orders;
import static com.example.barrel_sake.OrderListJobTest.row;
import static com.example.barrel_sake.OrderListJobTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.buyorder.BuyOrderFragment;
import app.buyorder.StoreOrderFragment;

import com.example.barrel_sake.goods.GoodsDetailActivity;
import com.example.barrel_sake.goods.OnlinePlayActivity;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.example.barrel_sake.order.AmountPaymentActivity;
import com.example.barrel_sake.order.DelayedExchangeActivity;
import com.example.barrel_sake.order.OrderActivity;
import com.example.barrel_sake.order.OrderDetailsActivity;

import app.event.MessageEvent;

import globals.AppGlobals;

import java.time.LocalDate;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ShopServer;

/** Delayed exchange goods, storage and continued storage, paying the storage amount. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class StorageJobTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // The property is set only around startBackend and cleared right after, so it reaches the
        // server start without staying in the JVM for other test classes.
        System.setProperty("stub.reviewSeconds", "0");
        AppDriver.startBackend();
        System.clearProperty("stub.reviewSeconds");
    }

    @AfterClass
    public static void stopBackend() {
        ShopServer.stop();
    }

    @Before
    public void loggedOut() {
        AppGlobals.INSTANCE.update(null);
    }

    /** Setup: an order paid with storage booked (its storage contract signed). */
    static long stored(long goods, int quantity) {
        long order = AppDriver.buy(goods, quantity);
        AppDriver.submitPage(AppDriver.api("order/zj/pay", "orderId", order, "store", 1, "storeDuration", 3, "payType", 1)
                .getAsJsonObject().get("storeSignUrlZj").getAsString());
        AppDriver.payOffline(order);
        return order;
    }

    /**
     * Same text reader as the activity variant, but looks the id up in a dialog's own views.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void delayedExchangeListsOtherGoodsOfTheKindAndReloadsOnEvent() {
        AppDriver.login("13900000401");
        long order = paid(1003, 1);
        OrderActivity activity = orders(0, "0");
        BuyOrderFragment tab = buyTab(activity, 1);
        // Tapping the row's Delayed exchange action opens DelayedExchangeActivity, whose title
        // text is matched literally.
        AppDriver.tap(row(tab, order), "Delayed exchange");
        DelayedExchangeActivity exchange = AppDriver.next(activity, DelayedExchangeActivity.class);
        View root = exchange.getWindow().getDecorView();
        assertTrue(AppDriver.findText(root, "延迟兑付商品") != null);
        AppDriver.clickRow(root, "Dry White 2021 750ml");
        Intent goods = AppDriver.waitFor(() -> shadowOf(exchange).getNextStartedActivity());
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // Tapping other goods of the same kind opens their detail with sellOrderId 1004 and the
        // delayed order's id as delayOrderId.
        assertEquals(1004, goods.getLongExtra("sellOrderId", 0));
        assertEquals(order, goods.getLongExtra("delayOrderId", 0));

        // onLoadMore moves the list to page 2. The refresh event resets it to page 1 and replaces
        // the items rather than appending, which leaves exactly one.
        exchange.onLoadMore();
        AppDriver.waitFor(() -> exchange.page == 2);
        EventBus.getDefault().post(new MessageEvent("refresh_purchase_orders"));
        AppDriver.waitFor(() -> exchange.page == 1 && exchange.adapter.items.size() == 1);
    }

    @Test
    public void storageMonthsSnapToTheMinimumStepThenOpenPayment() {
        AppDriver.login("13900000402");
        long order = paid(1001, 2);
        OrderActivity activity = orders(0, "0");
        BuyOrderFragment tab = buyTab(activity, 1);
        AppDriver.tap(row(tab, order), "Store");
        // The popup is picked by its months field, since more than one dialog may have been shown.
        Dialog popup = AppDriver.dialog(R.id.et_deposit_period);
        EditText months = popup.findViewById(R.id.et_deposit_period);
        assertEquals("Storage", text(popup, R.id.tv_title));
        // For 2 bottles, the popup opens at the minimum of 3 months for ¥12, which is 2 per
        // bottle-month. Minus stays at 3, and plus adds a whole step, giving 6 months for ¥24.
        assertEquals("3", months.getText().toString());
        assertEquals("¥12", text(popup, R.id.tv_depository_fees));
        popup.findViewById(R.id.tv_del).performClick();
        assertEquals("3", months.getText().toString());
        popup.findViewById(R.id.tv_add).performClick();
        assertEquals("Storage period: 6 month(s)", text(popup, R.id.tv_please_enter_the_deposit_period));
        assertEquals("¥24", text(popup, R.id.tv_depository_fees));
        // Typed values snap to the step: 8 drops to 6, 2 rises to the minimum of 3, and 9 is kept.
        months.setText("8");
        assertEquals("6", months.getText().toString());
        months.setText("2");
        assertEquals("3", months.getText().toString());
        months.setText("9");
        popup.findViewById(R.id.tv_confirm).performClick();

        AmountPaymentActivity pay = AppDriver.next(activity, AmountPaymentActivity.class);
        View root = pay.getWindow().getDecorView();
        // 9 months times 2 bottles at 2 each gives 36.00. The payment page's labels are matched as
        // literal text.
        assertTrue(AppDriver.findText(root, "9月") != null);
        assertTrue(AppDriver.findText(root, "36.00") != null);
        assertTrue(AppDriver.findText(root, "代存时间") != null);
    }

    @Test
    public void storageAmountPaysOnlineOrByBankTransferAfterTheContract() {
        AppDriver.login("13900000403");
        long order = stored(1001, 1);
        OrderDetailsActivity details = details(order);
        // The continue button shows only after the details have loaded, so the test waits for it.
        AppDriver.waitFor(() -> details.findViewById(R.id.tv_continue).isShown());
        details.findViewById(R.id.tv_continue).performClick();
        Dialog popup = AppDriver.dialog(R.id.et_deposit_period);
        assertEquals("Extend storage", text(popup, R.id.tv_title));
        popup.findViewById(R.id.tv_confirm).performClick();
        Intent started = AppDriver.waitFor(() -> shadowOf(details).getNextStartedActivity());
        AmountPaymentActivity pay = Robolectric.buildActivity(AmountPaymentActivity.class, started).setup().get();
        // The payment screen opens with wallet balance as the selected method.
        assertEquals("Wallet balance", ((TextView) pay.findViewById(R.id.tv_payment_methods)).getText().toString());

        pay.findViewById(R.id.tv_payment).performClick();
        Intent page = AppDriver.waitFor(() -> shadowOf(pay).getNextStartedActivity());
        assertEquals(BillWebActivity.class.getName(), page.getComponent().getClassName());
        // Paying first opens the contract page. The online payment screen starts only after
        // signPage, whose return value must be 10090.
        assertEquals(10090, AppDriver.signPage(pay, page));
        Intent online = AppDriver.waitFor(() -> shadowOf(pay).getNextStartedActivity());
        assertEquals(OnlinePlayActivity.class.getName(), online.getComponent().getClassName());
        assertEquals(1, online.getIntExtra("paymentType", 0));
        assertEquals(order, online.getLongExtra("orderId", 0));
        // 6.00 is 3 months for 1 bottle at 2 per bottle-month, the same rate the Store popup uses.
        assertEquals("6.00", online.getStringExtra("amount"));

        pay.findViewById(R.id.tv_payment_methods).performClick();
        // The payment method list opens as a dialog holding a recycler view, and the bank transfer
        // row is picked from it.
        AppDriver.clickRow(AppDriver.dialog(R.id.recycler_view).getWindow().getDecorView(), "Bank transfer");
        pay.findViewById(R.id.tv_payment).performClick();
        page = AppDriver.waitFor(() -> shadowOf(pay).getNextStartedActivity());
        AppDriver.signPage(pay, page);
        // For a bank transfer, signing leads to an already-paid dialog, which opens the receipt
        // upload screen with type 3.
        AppDriver.dialog(R.id.tv_already_paid).findViewById(R.id.tv_already_paid).performClick();
        Intent upload = AppDriver.waitFor(() -> shadowOf(pay).getNextStartedActivity());
        assertEquals(UploadPaymentReceiptActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(3, upload.getIntExtra("type", 0));

        // When result 10077 comes back from the upload screen, the payment screen finishes with
        // that same code. The details screen stays open when the same code is passed back to it.
        shadowOf(pay).receiveResult(upload, 10077, null);
        assertTrue(pay.isFinishing());
        assertEquals(10077, shadowOf(pay).getResultCode());
        shadowOf(details).receiveResult(started, 10077, null);
        assertFalse(details.isFinishing());
    }

    @Test
    public void storeTabFiltersByChipAndContinuesStorage() {
        AppDriver.login("13900000404");
        long order = stored(1004, 2);
        OrderActivity activity = orders(2, "7");
        StoreOrderFragment tab = tab(activity, StoreOrderFragment.class, 1);
        // This order is mall storage, so after switching to the Transfer storage chip the list
        // shows its empty view; switching back to Mall storage brings the order row back.
        AppDriver.tap(tab.getView(), "Transfer storage");
        tab(activity, StoreOrderFragment.class, 0);
        AppDriver.waitFor(() -> tab.getView().findViewById(R.id.empty_view).isShown());
        AppDriver.tap(tab.getView(), "Mall storage");
        tab(activity, StoreOrderFragment.class, 1);
        AppDriver.tap(row(tab, order), "Continue storage");
        Dialog popup = AppDriver.dialog(R.id.et_deposit_period);
        assertEquals("Extend storage", text(popup, R.id.tv_title));
        // The extension starts where the booked three-month storage ends, today plus three months
        // in ISO date form.
        assertEquals(LocalDate.now().plusMonths(3).toString(), text(popup, R.id.tv_start_date));
        popup.findViewById(R.id.tv_confirm).performClick();
        AmountPaymentActivity pay = AppDriver.next(activity, AmountPaymentActivity.class);
        // Confirming opens the payment screen, whose continued-storage label is matched as literal
        // text.
        assertTrue(AppDriver.findText(pay.getWindow().getDecorView(), "续存时间") != null);
    }
}
