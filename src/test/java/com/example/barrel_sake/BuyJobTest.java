/*
 * Drives the buying screens end to end under Robolectric against a ShopServer backend started once
 * for the class: the goods detail, the test-report list, confirm payment with its storage option
 * and payment methods, and balance pay with an SMS code. Each test starts logged out and logs in
 * with its own phone number when it needs an account. Orders come either through the detail screen
 * or straight from AppDriver.api via signedOrder, which skips the detail and contract steps.
 * Screens are built with the extras their callers pass, and AppDriver.returnResult carries each
 * result back, so a finished payment closes pay, confirm and detail in turn.
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.barrel_sake.goods.ConfirmPaymentActivity;
import com.example.barrel_sake.goods.GoodsDetailActivity;
import com.example.barrel_sake.goods.OnlinePlayActivity;
import com.example.barrel_sake.goods.TestReportActivity;
import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.example.barrel_sake.wallet.OpenAccountActivity;
import com.example.barrel_sake.wallet.RechargeActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import globals.AppGlobals;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.ShopServer;

/**
 * Goods detail, test reports, quantity and buying (contract page), confirm payment with storage,
 * offline payment, balance payment with an SMS code, and opening an account from the pay screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class BuyJobTest {
    /**
     * Sell order id of the spot item; its detail asks for the full price, 1299 for one bottle, and
     * its confirm screen names it "Aged Sorghum Spirit 53% 500ml".
     */
    private static final long SPIRIT = 1001;
    /**
     * Sell order id of the pre-sale item: price 2000.00, stock 100, minimum quantity 2, deposit
     * 30% of the price per unit.
     */
    private static final long PRE_SALE = 1002;

    /**
     * The property is set only around startBackend, so the backend sees a zero value while
     * starting and later classes never inherit it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("stub.reviewSeconds", "0");
        AppDriver.startBackend();
        System.clearProperty("stub.reviewSeconds");
    }

    /**
     * Stops the backend once all tests of the class are done.
     */
    @AfterClass
    public static void stopBackend() {
        ShopServer.stop();
    }

    /**
     * Clears the global user before every test, so each test starts logged out and paying with no
     * login leads to LoginActivity.
     */
    @Before
    public void loggedOut() {
        AppGlobals.INSTANCE.update(null);
    }

    /** Opens the goods detail as a row of the goods list, the transfer market or search does. */
    private static GoodsDetailActivity detail(long sellOrderId) {
        // Only sellOrderId is passed, as the list rows pass it.
        Bundle bundle = new Bundle();
        bundle.putLong("sellOrderId", sellOrderId);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        // The detail loads asynchronously; an empty unit price means its first load has not come
        // back, so tests would read blank views without this wait.
        AppDriver.waitFor(() -> text(detail, R.id.tv_unit_price).length() > 0);
        return detail;
    }

    /** Setup: creates an order and signs its purchase contract; gives its id. */
    private static long signedOrder(long sellOrderId, int quantity) throws Exception {
        // delayOrderId "0" asks for a plain order; the reply gives the contract URL (urlZj) and
        // the new order id (orderIdZj).
        JsonObject order = AppDriver.api("home/zj/createOrder", "sellOrderId", String.valueOf(sellOrderId), "delayOrderId", "0",
                "quantity", String.valueOf(quantity)).getAsJsonObject();
        // Posting an empty body to the contract URL signs the purchase contract, so confirm
        // payment opens without the contract page the detail screen would otherwise start.
        AppDriver.post(order.get("urlZj").getAsString(), "");
        return order.get("orderIdZj").getAsLong();
    }

    /** Opens confirm payment as paying an order does, with {orderId}. */
    private static ConfirmPaymentActivity confirm(long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        ConfirmPaymentActivity confirm = Robolectric.buildActivity(ConfirmPaymentActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        // The order info text fills once the order has loaded, so the wait keeps tests from
        // reading blank fields.
        AppDriver.waitFor(() -> text(confirm, R.id.tv_order_info).length() > 0);
        return confirm;
    }

    /** Signs on the contract page the activity opened (its Sign button, then its Win_Success). */
    private static void sign(Activity from) {
        // Waits for the contract page the activity starts, lets AppDriver.signPage sign it, and
        // checks the result code it gives back is 10090.
        assertEquals(10090, AppDriver.signPage(from, AppDriver.waitFor(() -> shadowOf(from).getNextStartedActivity())));
    }

    /**
     * Assumes the view with that id is a TextView; any other type fails with a ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int color(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void detailShowsThePreSaleItsLabelsTabsAndNotes() {
        // Pre-sale: its defaults show the minimum quantity and the deposit for it.
        GoodsDetailActivity detail = detail(PRE_SALE);
        View root = detail.getWindow().getDecorView();
        assertEquals("Vintage Reserve 2025 (pre-sale)", text(detail, R.id.tv_goods_name));
        assertEquals("2000.00", text(detail, R.id.tv_unit_price));
        assertEquals("100", text(detail, R.id.tv_inventory));
        assertEquals("500ml x 2", text(detail, R.id.tv_specification));
        assertEquals(detail.getString(R.string.deposit_required), text(detail, R.id.tv_deposit_required_tips));
        assertEquals("2", text(detail, R.id.et_num));
        // 30% of 2000.00 is 600 per unit; the minimum quantity of 2 gives 1200.
        assertEquals("30% of 2000.00, twice", "1200", text(detail, R.id.tv_deposit));
        assertTrue(detail.findViewById(R.id.tv_caution_money).isShown());
        assertEquals("含10%保证金", text(detail, R.id.tv_caution_money));
        View labels = detail.findViewById(R.id.recycler_view);
        assertNotNull(AppDriver.findText(labels, "Pre-sale"));
        // Labels join a value with a string resource, so the checks build the same text.
        assertNotNull(AppDriver.findText(labels, "20" + detail.getString(R.string.integral)));
        assertNotNull(AppDriver.findText(labels, "2024" + detail.getString(R.string.produce)));

        com.youth.banner.Banner pictures = detail.findViewById(R.id.banner);
        // Three pictures in the banner; the page at adapter position 1 is taken from the
        // ViewPager2's inner RecyclerView, as Banner offers no direct view lookup.
        assertEquals(3, pictures.getRealCount());
        View page = ((androidx.recyclerview.widget.RecyclerView) pictures.getViewPager2().getChildAt(0)).getLayoutManager().findViewByPosition(1);
        // The picker guard is cleared just before the tap so the picture preview can start.
        AppDriver.clearPickerGuard();
        page.performClick();
        // Tapping a banner page starts the picture library's external preview.
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertTrue(preview.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        assertTrue(preview.getBooleanExtra("com.luck.picture.lib.external_preview", false));
        assertTrue(detail.findViewById(R.id.recycler_view_two).isShown());
        assertEquals("the introduction picture", 1, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.recycler_view_two)).getAdapter().getItemCount());
        // Product details are hidden until their tab is tapped; the introduction picture list
        // shows by default.
        assertFalse(detail.findViewById(R.id.recycler_view_goods_info).isShown());
        AppDriver.tap(AppDriver.findText(root, detail.getString(R.string.product_details)));
        View info = detail.findViewById(R.id.recycler_view_goods_info);
        assertTrue(info.isShown());
        // The details list fills after the tab tap, hence the wait.
        assertNotNull(AppDriver.waitFor(() -> AppDriver.findText(info, "Basic information")));
        assertNotNull(AppDriver.findText(info, "Sichuan"));

        // The release notes open in BillWebActivity through the bundled pdf.js viewer, with the
        // document address URL-encoded in its file parameter.
        detail.findViewById(R.id.tv_look_over).performClick();
        Intent notes = shadowOf(detail).getNextStartedActivity();
        assertEquals(BillWebActivity.class.getName(), notes.getComponent().getClassName());
        assertTrue(notes.getStringExtra("url").startsWith("file:///android_asset/pdfjs/web/viewer.html?file=http%3A%2F%2F127.0.0.1"));
        assertEquals(detail.getString(R.string.release_instructions), notes.getStringExtra("title"));

        // Counts detail calls before the pull, so exactly one more call proves the pull reloaded
        // once.
        int loads = AppDriver.calls("home/zj/details");
        SmartRefreshLayout refresh = detail.findViewById(R.id.refreshLayout);
        AppDriver.pull(refresh, true);
        AppDriver.waitFor(() -> AppDriver.calls("home/zj/details") == loads + 1);
        // Waiting for RefreshState.None makes sure the refresh finished and the header closed.
        AppDriver.waitFor(() -> refresh.getState() == RefreshState.None);

        // Spot sale: full payment tip, no caution money line, and the deposit equals the price at
        // quantity 1.
        GoodsDetailActivity spot = detail(SPIRIT);
        assertEquals(spot.getString(R.string.need_pay), text(spot, R.id.tv_deposit_required_tips));
        assertFalse(spot.findViewById(R.id.tv_caution_money).isShown());
        assertEquals("1299", text(spot, R.id.tv_deposit));
    }

    @Test
    public void testReportsListFilesWithTheirTypeAndOpenThem() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("checkReportList", new ArrayList<>(Arrays.asList("http://127.0.0.1/h5/doc/report.PDF", "http://127.0.0.1/h5/doc/notes.txt")));
        TestReportActivity reports = Robolectric.buildActivity(TestReportActivity.class, new Intent().putExtras(bundle)).setup().get();
        View row = AppDriver.waitFor(() -> AppDriver.row(reports.getWindow().getDecorView(), "report.PDF"));
        assertEquals(R.mipmap.icon_report_pdf, shadowOf(((android.widget.ImageView) row.findViewById(R.id.iv_file_state)).getDrawable()).getCreatedFromResId());
        row.performClick();
        Intent view = shadowOf(reports).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/h5/doc/report.PDF", view.getDataString());
    }

    @Test
    public void quantityStaysBetweenTheMinimumAndTheStock() {
        // The pre-sale quantity is kept between the minimum of 2 and the stock of 100; each limit
        // greys the button that would cross it.
        GoodsDetailActivity detail = detail(PRE_SALE);
        int grey = Color.parseColor("#AEBECD");
        // At the minimum, the minus button is grey and tapping it leaves the quantity at 2.
        assertEquals(grey, color(detail, R.id.tv_del));
        detail.findViewById(R.id.tv_del).performClick();
        assertEquals("2", text(detail, R.id.et_num));
        detail.findViewById(R.id.tv_add).performClick();
        assertEquals("3", text(detail, R.id.et_num));
        // 3 units at 600 each give 1800; above the minimum the minus button turns dark.
        assertEquals("1800", text(detail, R.id.tv_deposit));
        assertEquals(Color.parseColor("#394653"), color(detail, R.id.tv_del));

        // Typed values are clamped: 1 rises to the minimum 2, 500 falls to the stock 100.
        AppDriver.type(detail, R.id.et_num, "1");
        assertEquals("2", text(detail, R.id.et_num));
        AppDriver.type(detail, R.id.et_num, "500");
        assertEquals("100", text(detail, R.id.et_num));
        // 100 units at 600 give 60000; at the stock the plus button is grey and does nothing.
        assertEquals("60000", text(detail, R.id.tv_deposit));
        assertEquals(grey, color(detail, R.id.tv_add));
        detail.findViewById(R.id.tv_add).performClick();
        assertEquals("100", text(detail, R.id.et_num));

        // The quantity is checked when the field loses focus, so an empty text becomes the minimum
        // again and the deposit returns to 1200.
        EditText quantity = detail.findViewById(R.id.et_num);
        quantity.requestFocus();
        quantity.setText("");
        quantity.clearFocus();
        assertEquals("an empty quantity becomes the minimum", "2", text(detail, R.id.et_num));
        assertEquals("1200", text(detail, R.id.tv_deposit));

        // Still logged out here, so buying starts LoginActivity instead of the contract page.
        detail.findViewById(R.id.tv_payment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buySignsThenPaysFromTheBalanceWithAnSmsCode() {
        // Logs in and opens an account so the balance list shows the 20000.00 wallet balance.
        AppDriver.login("13800000201");
        AppDriver.openAccount("13800000201", 3, org.robolectric.RuntimeEnvironment.getApplication());
        GoodsDetailActivity detail = detail(SPIRIT);
        // One tap lifts the spot quantity from 1 to 2, so the order is 2 × 1299 = 2598.00.
        detail.findViewById(R.id.tv_add).performClick();
        detail.findViewById(R.id.tv_payment).performClick();
        // Buying starts the contract page first; only after signing does confirm payment open.
        sign(detail);
        ConfirmPaymentActivity confirm = AppDriver.next(detail, ConfirmPaymentActivity.class);
        AppDriver.waitFor(() -> text(confirm, R.id.tv_order_info).length() > 0);
        assertEquals("Aged Sorghum Spirit 53% 500ml", text(confirm, R.id.tv_order_info));
        assertEquals("2", text(confirm, R.id.tv_buy_num));
        assertEquals("Wallet balance", text(confirm, R.id.tv_payment_methods));
        assertEquals("2598.00", text(confirm, R.id.tv_deposit));
        // The storage period field stays hidden until storage is chosen.
        assertFalse(confirm.findViewById(R.id.et_deposit_period).isShown());

        confirm.findViewById(R.id.tv_payment).performClick();
        OnlinePlayActivity pay = AppDriver.next(confirm, OnlinePlayActivity.class);
        assertEquals("2598.00", text(pay, R.id.tv_price));
        // The account is open, so the open-account prompt is hidden and the balance list shows.
        assertFalse(pay.findViewById(R.id.layout_certified_open_account).isShown());
        assertNotNull(AppDriver.waitFor(() -> AppDriver.findText(pay.findViewById(R.id.recycler_view), "20000.00")));

        // Confirming pay opens the SMS dialog, which repeats the amount due.
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        Dialog popup = AppDriver.dialog(R.id.vciv_code);
        assertEquals("2598.00", ((TextView) popup.findViewById(R.id.tv_deposit)).getText().toString());
        // The code view's first child is the EditText that takes the digits.
        EditText code = (EditText) ((android.view.ViewGroup) popup.findViewById(R.id.vciv_code)).getChildAt(0);
        View confirmButton = popup.findViewById(R.id.tv_confirm);
        TextView send = popup.findViewById(R.id.tv_phone_send);
        // The code comes back from AppDriver.sendCode; the wait confirms the send button switched
        // to its resend countdown text.
        String sms = AppDriver.sendCode(send);
        AppDriver.waitFor(() -> send.getText().toString().contains("重新发送"));
        // Five characters of the code leave confirm disabled; only the full code enables it.
        code.setText(sms.substring(0, 5));
        assertFalse("confirm needs the full code", confirmButton.isEnabled());
        code.setText(sms);
        assertTrue(confirmButton.isEnabled());
        confirmButton.performClick();
        AppDriver.waitFor(pay::isFinishing);
        // The pay screen finishes with result code 10077 after the balance payment.
        assertEquals(10077, shadowOf(pay).getResultCode());

        // The result flows back: confirm finishes with the same 10077, then the detail closes on
        // it.
        AppDriver.returnResult(confirm, pay);
        assertTrue(confirm.isFinishing());
        assertEquals(10077, shadowOf(confirm).getResultCode());
        AppDriver.returnResult(detail, confirm);
        assertTrue("paid: the detail closes", detail.isFinishing());
        // 20000.00 − 2598.00 = 17402.00 left in the wallet.
        assertEquals("17402.00", AppDriver.api("myWallet/zj/balance").getAsJsonObject().get("balanceZj").getAsString());
    }

    @Test
    public void storageNeedsItsContractThenTheBankTransferIsReported() throws Exception {
        // The order comes pre-signed from signedOrder, so confirm opens directly for 1 bottle at
        // 1299.00.
        AppDriver.login("13800000202");
        ConfirmPaymentActivity confirm = confirm(signedOrder(SPIRIT, 1));
        assertEquals("1299.00", text(confirm, R.id.tv_deposit));
        // Choosing storage shows the period field at 3 months and adds its fee: 1 bottle × 3
        // months × 2.00 = ¥6, so 1299 + 6 = 1305.
        confirm.findViewById(R.id.sv_one_piece_storage).performClick();
        assertTrue(confirm.findViewById(R.id.et_deposit_period).isShown());
        assertEquals("3", text(confirm, R.id.et_deposit_period));
        assertEquals("1 bottle, 3 months at 2.00", "¥6", text(confirm, R.id.tv_depository_fees));
        assertEquals("1305", text(confirm, R.id.tv_deposit));

        // The period moves in steps of 3 with a minimum of 3: minus at 3 stays 3, plus goes to 6
        // and ¥12.
        confirm.findViewById(R.id.tv_del).performClick();
        assertEquals("3", text(confirm, R.id.et_deposit_period));
        confirm.findViewById(R.id.tv_add).performClick();
        assertEquals("6", text(confirm, R.id.et_deposit_period));
        assertEquals("¥12", text(confirm, R.id.tv_depository_fees));
        // Typed periods are rounded down to a step (7 to 6) and raised to the minimum (1 to 3).
        AppDriver.type(confirm, R.id.et_deposit_period, "7");
        assertEquals("rounded down to a whole step", "6", text(confirm, R.id.et_deposit_period));
        AppDriver.type(confirm, R.id.et_deposit_period, "1");
        assertEquals("3", text(confirm, R.id.et_deposit_period));
        // An emptied period becomes 3 again when the field loses focus.
        EditText period = confirm.findViewById(R.id.et_deposit_period);
        period.requestFocus();
        period.setText("");
        period.clearFocus();
        assertEquals("3", text(confirm, R.id.et_deposit_period));

        // Picking a row in the methods dialog closes it and shows that method.
        confirm.findViewById(R.id.tv_payment_methods).performClick();
        Dialog methods = AppDriver.dialog(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.row(methods.getWindow().getDecorView(), "Bank transfer")).performClick();
        assertFalse(methods.isShowing());
        assertEquals("Bank transfer", text(confirm, R.id.tv_payment_methods));

        // Paying with storage first asks to sign its storage contract.
        confirm.findViewById(R.id.tv_payment).performClick();
        sign(confirm);
        // The offline dialog opens; abandoning closes it without any confirmPayment call.
        Dialog abandoned = AppDriver.dialog(R.id.tv_already_paid);
        abandoned.findViewById(R.id.tv_abandon_payment).performClick();
        assertFalse(abandoned.isShowing());
        assertEquals(0, AppDriver.calls("order/zj/confirmPayment"));

        // Paying again goes straight to the offline dialog, as the storage contract is already
        // signed.
        confirm.findViewById(R.id.tv_payment).performClick();
        Dialog offline = AppDriver.dialog(R.id.tv_already_paid);
        assertNull("the storage contract is signed: no page this time", shadowOf(confirm).getNextStartedActivity());
        assertEquals("Example Trading Co., Ltd.", ((TextView) offline.findViewById(R.id.tv_name)).getText().toString());
        // Tapping the card number copies it, spaces included, to the clipboard and toasts the copy
        // message.
        offline.findViewById(R.id.tv_card_no).performClick();
        assertEquals(confirm.getString(R.string.copy_success), AppDriver.waitFor(AppDriver::toast));
        ClipboardManager clipboard = (ClipboardManager) confirm.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("6222 0210 0011 2233 445", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // "Already paid" opens the receipt upload with type 1 and the order id.
        offline.findViewById(R.id.tv_already_paid).performClick();
        Intent receipt = AppDriver.waitFor(() -> shadowOf(confirm).getNextStartedActivity());
        assertEquals(UploadPaymentReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals(1, receipt.getIntExtra("type", 0));
        // The order id comes from that extra, and the server then holds the order in state 3.
        JsonObject order = AppDriver.api("order/zj/orderDetails", "orderId", String.valueOf(receipt.getLongExtra("orderId", 0))).getAsJsonObject();
        assertEquals("the bank transfer is under review", 3, order.get("stateZj").getAsInt());
    }

    @Test
    public void balancePayRefusesShortBalancesAndUnsentCodes() throws Exception {
        // Opens an account so the balance shows 20000.00.
        AppDriver.login("13800000203");
        AppDriver.openAccount("13800000203", 3, org.robolectric.RuntimeEnvironment.getApplication());
        // 16 × 1299 = 20784 exceeds the 20000.00 balance.
        ConfirmPaymentActivity confirm = confirm(signedOrder(SPIRIT, 16));
        confirm.findViewById(R.id.tv_payment).performClick();
        OnlinePlayActivity pay = AppDriver.next(confirm, OnlinePlayActivity.class);
        AppDriver.waitFor(() -> AppDriver.findText(pay.findViewById(R.id.recycler_view), "20000.00"));
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        // Confirming pay then only toasts the shortage message, and the recharge button starts
        // RechargeActivity with a hint of 100.
        assertEquals("余额不足，请充值", AppDriver.waitFor(AppDriver::toast));
        pay.findViewById(R.id.tv_recharge).performClick();
        Intent recharge = shadowOf(pay).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("100", recharge.getStringExtra("hint"));

        // A 1-bottle order fits the balance, so the SMS dialog opens.
        ConfirmPaymentActivity small = confirm(signedOrder(SPIRIT, 1));
        small.findViewById(R.id.tv_payment).performClick();
        OnlinePlayActivity payOne = AppDriver.next(small, OnlinePlayActivity.class);
        AppDriver.waitFor(() -> AppDriver.findText(payOne.findViewById(R.id.recycler_view), "20000.00"));
        payOne.findViewById(R.id.tv_confirm_pay).performClick();
        Dialog popup = AppDriver.dialog(R.id.vciv_code);
        ((EditText) ((android.view.ViewGroup) popup.findViewById(R.id.vciv_code)).getChildAt(0)).setText("123456");
        popup.findViewById(R.id.tv_confirm).performClick();
        // Confirm is refused with a toast and balancePay is never called.
        assertEquals("请先发送短信！", AppDriver.waitFor(AppDriver::toast));
        assertEquals(0, AppDriver.calls("order/zj/balancePay"));
    }

    @Test
    public void payScreenWithoutAnAccountLeadsToOpeningOne() throws Exception {
        // No account is opened for this number.
        AppDriver.login("13800000204");
        ConfirmPaymentActivity confirm = confirm(signedOrder(SPIRIT, 1));
        confirm.findViewById(R.id.tv_payment).performClick();
        OnlinePlayActivity pay = AppDriver.next(confirm, OnlinePlayActivity.class);
        // Without an account the open-account prompt shows, the balance list hides and confirm pay
        // is disabled; the prompt starts OpenAccountActivity.
        assertTrue(pay.findViewById(R.id.layout_certified_open_account).isShown());
        assertFalse(pay.findViewById(R.id.recycler_view).isShown());
        assertFalse(pay.findViewById(R.id.tv_confirm_pay).isEnabled());
        pay.findViewById(R.id.layout_certified_open_account).performClick();
        assertEquals(OpenAccountActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // With these two state values on the global user, the same tap shows a processing dialog
        // instead and starts no activity.
        AppGlobals.INSTANCE.user.setLzStateZj(5);
        AppGlobals.INSTANCE.user.setBindStateZj(1);
        pay.findViewById(R.id.layout_certified_open_account).performClick();
        Dialog processing = AppDriver.dialog(R.id.tv_content);
        assertEquals("银行卡绑定处理中，请稍后再查看", ((TextView) processing.findViewById(R.id.tv_content)).getText().toString());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
