/*
 * Drives order actions end to end against the stub shop backend, which is started once for the
 * class. Each test logs in a phone number of its own, prepares orders through AppDriver helpers
 * and API calls, taps buttons in order screens built by Robolectric, and then checks the screen
 * and the backend state read back from order/zj endpoints. The setup helpers chain: paid buys and
 * pays, onSale lists part of a paid order and signs its contract, and buyTransfer switches to a
 * second user who buys that listing. Later calls run as that second user until switchTo changes
 * back. The list helpers come from OrderListJobTest.
 */
package com.example.barrel_sake;

import static com.example.barrel_sake.OrderListJobTest.buyTab;
import static com.example.barrel_sake.OrderListJobTest.details;
import static com.example.barrel_sake.OrderListJobTest.orders;
import static com.example.barrel_sake.OrderListJobTest.row;
import static com.example.barrel_sake.OrderListJobTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.buyorder.BuyOrderFragment;
import app.buyorder.TransferOrderFragment;

import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.order.ApplyOpenTicketActivity;
import com.example.barrel_sake.order.OrderActivity;
import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.barrel_sake.order.RefundRequestedActivity;
import com.google.gson.JsonObject;

import globals.AppGlobals;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ShopServer;

/**
 * Transfer, transfer price, cancel transfer, goods and money receipts, cancel delivery, after-sale,
 * refund, invoices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class OrderActionJobTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // The property is set only around startBackend, so the stub sees zero while it starts, and
        // later code in the same JVM no longer sees the property.
        System.setProperty("stub.reviewSeconds", "0");
        AppDriver.startBackend();
        System.clearProperty("stub.reviewSeconds");
    }

    @AfterClass
    public static void stopBackend() {
        // Every test in the class shares this one backend, which is why each test logs in with a
        // phone number no other test uses.
        ShopServer.stop();
    }

    @Before
    public void loggedOut() {
        // Clears the global session so that no test inherits the previous test's login; each test
        // must log in before it makes API calls.
        AppGlobals.INSTANCE.update(null);
    }

    /** A paid order (setup: bought through the app, paid by a bank transfer the stub accepts). */
    static long paid(long goods, int quantity) {
        // Runs as whoever is logged in at the time, so the order belongs to the current session's
        // user.
        long order = AppDriver.buy(goods, quantity);
        AppDriver.payOffline(order);
        return order;
    }

    /** Setup: puts part of a paid order up for transfer with its contract signed; the transfer order. */
    static JsonObject onSale(long order, int quantity, String price) {
        // The transfer call returns nothing the helper uses, so the new listing is looked up in
        // the next step.
        AppDriver.api("order/zj/transfer", "orderId", order, "price", price, "num", quantity);
        // Takes the first record of the first page of classify 2 with queryState "0", so this
        // relies on the newest transfer being listed first.
        JsonObject transfer = AppDriver.api("order/zj/orderList", "classify", 2, "queryState", "0", "page", 1, "size", 10)
                .getAsJsonObject().getAsJsonArray("recordsZj").get(0).getAsJsonObject();
        // Submits the signing page the listing carries; only after this is the listing on sale
        // (compare the test that signs through the screen).
        AppDriver.submitPage(transfer.get("signUrlZj").getAsString());
        return transfer;
    }

    static long id(JsonObject order) {
        // Only reads the orderIdZj field; it throws if the object lacks that field.
        return order.get("orderIdZj").getAsLong();
    }

    /** Setup: a second user buys one of the newest transfer listing and pays by bank transfer. */
    static long buyTransfer(String phone) {
        // Leaves the second user logged in when it returns, so a caller that needs the seller
        // again must call switchTo with the seller's phone.
        switchTo(phone);
        // Takes the first market listing of kind "0", expecting that to be the listing the seller
        // has just put up.
        long listing = AppDriver.api("order/zj/transferMarket", "kind", "0", "page", 1, "size", 10).getAsJsonObject()
                .getAsJsonArray("recordsZj").get(0).getAsJsonObject().get("sellOrderIdZj").getAsLong();
        long order = AppDriver.buy(listing, 1);
        AppDriver.payOffline(order);
        return order;
    }

    /** Logs in as another user; the agreement stays ticked since a phone was remembered. */
    static void switchTo(String phone) {
        // Drops the current session first so that the login screen starts logged out.
        AppGlobals.INSTANCE.update(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppDriver.type(login, R.id.et_phone, phone);
        // The code comes from AppDriver.sendCode pressing the send button, so it is the code the
        // stub issued for this phone.
        AppDriver.type(login, R.id.et_phone_code, AppDriver.sendCode(login.findViewById(R.id.tv_phone_send)));
        login.findViewById(R.id.tv_login).performClick();
        // The login completes asynchronously; without this wait, the next API call could still run
        // as nobody.
        AppDriver.waitFor(() -> AppGlobals.INSTANCE.isLoggedIn());
    }

    static Dialog confirmDialog(String content) {
        // Finds whichever open dialog has a tv_content view and fails the test unless its text
        // equals the expected prompt; the dialog is returned so the caller can press tv_confirm.
        Dialog dialog = AppDriver.dialog(R.id.tv_content);
        assertEquals(content, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        return dialog;
    }

    static JsonObject order(long id) {
        // Reads as the user who is logged in, which is why tests switch to the buyer before
        // reading the buyer's order.
        return AppDriver.api("order/zj/orderDetails", "orderId", id).getAsJsonObject();
    }

    @Test
    public void transferChecksTheQuantityThenPutsTheGoodsUp() {
        AppDriver.login("13900000201");
        // Three units are owned, so asking to transfer four below must be refused by the server
        // while the popup stays open.
        long order = paid(1001, 3);
        OrderActivity activity = orders(0, "0");
        BuyOrderFragment tab = buyTab(activity, 1);
        AppDriver.tap(row(tab, order), "Transfer");
        Dialog popup = AppDriver.dialog(R.id.tv_confirm_transfer);
        View confirm = popup.findViewById(R.id.tv_confirm_transfer);
        // The confirm button starts disabled until a quantity and a valid price are entered.
        assertFalse(confirm.isEnabled());

        popup.findViewById(R.id.layout_price_select).performClick();
        // Picks the second option of the price-type chooser dialog, after which the popup's label
        // must show the expected text.
        AppDriver.dialog(R.id.tv_two).findViewById(R.id.tv_two).performClick();
        assertEquals("限价转让", ((TextView) popup.findViewById(R.id.tv_price_select)).getText().toString());
        ((EditText) popup.findViewById(R.id.et_transfer_num)).setText("4");
        assertFalse(confirm.isEnabled());
        ((EditText) popup.findViewById(R.id.et_transfer_price)).setText(".");
        assertFalse("a price begun with its point is no number yet", confirm.isEnabled());
        ((EditText) popup.findViewById(R.id.et_transfer_price)).setText("1400");
        // The fee follows the typed quantity and price: 4 × 1400 = 5600 gives ¥84, which is 1.5%.
        assertEquals("¥84", ((TextView) popup.findViewById(R.id.tv_hande_fee)).getText().toString());
        confirm.performClick();
        assertEquals("拥有数量不足", AppDriver.waitFor(AppDriver::toast));
        assertTrue(popup.isShowing());

        // The all-transfer button fills in the owned quantity of 3, so the fee becomes 3 × 1400 =
        // 4200, giving ¥63 at the same 1.5%.
        popup.findViewById(R.id.tv_all_transfer).performClick();
        assertEquals("¥63", ((TextView) popup.findViewById(R.id.tv_hande_fee)).getText().toString());
        confirm.performClick();
        confirmDialog("是否以价格¥1400转让3个数量的当前产品").findViewById(R.id.tv_confirm).performClick();
        // With all three units up for sale, the buy row's count drops to ×0.
        AppDriver.waitFor(() -> AppDriver.findText(row(tab, order), "×0"));
        JsonObject transfer = AppDriver.api("order/zj/orderList", "classify", 2, "queryState", "0", "page", 1, "size", 10)
                .getAsJsonObject().getAsJsonArray("recordsZj").get(0).getAsJsonObject();
        assertEquals("1400.00", transfer.get("priceZj").getAsString());
        assertEquals(3, transfer.get("quantityZj").getAsInt());
    }

    @Test
    public void editTransferPriceNeedsAPrice() {
        AppDriver.login("13900000202");
        // Two units are listed at 1400, so the row shows the total of price times quantity.
        long transfer = id(onSale(paid(1001, 2), 2, "1400"));
        OrderActivity activity = orders(1, "0");
        TransferOrderFragment tab = tab(activity, TransferOrderFragment.class, 1);
        AppDriver.tap(row(tab, transfer), "Edit price");
        Dialog popup = AppDriver.dialog(R.id.et_price);
        EditText price = popup.findViewById(R.id.et_price);
        assertEquals("1400.00", price.getText().toString());
        // A price made only of a space must keep the confirm button disabled.
        price.setText(" ");
        assertFalse(popup.findViewById(R.id.tv_confirm).isEnabled());
        price.setText("1500");
        popup.findViewById(R.id.tv_confirm).performClick();
        // At 1500 × 2 units, the row total becomes 3000.00, while the listing price read back is
        // 1500.00.
        AppDriver.waitFor(() -> AppDriver.findText(row(tab, transfer), "3000.00"));
        assertEquals("1500.00", order(transfer).get("priceZj").getAsString());
    }

    @Test
    public void cancelTransferFromDetailsReturnsTheGoods() {
        AppDriver.login("13900000203");
        long order = paid(1001, 2);
        // Only one of the two units is listed, so cancelling the listing must bring the remaining
        // quantity back to 2.
        long transfer = id(onSale(order, 1, "1400"));
        OrderDetailsActivity details = details(transfer);
        AppDriver.tap(details.findViewById(R.id.recycler_view_button), "Cancel transfer");
        confirmDialog("是否取消转让？").findViewById(R.id.tv_confirm).performClick();
        // Once the listing is cancelled, the details screen offers Delete order in place of the
        // transfer actions.
        AppDriver.waitFor(() -> AppDriver.findText(details.findViewById(R.id.recycler_view_button), "Delete order"));
        assertEquals(2, order(order).get("remainingQuantityZj").getAsInt());
    }

    @Test
    public void sellerConfirmsTheMoneyOfASecondBuyer() {
        String seller = "13900000204";
        AppDriver.login(seller);
        long transfer = id(onSale(paid(1007, 2), 2, "650"));
        // The seller lists two units and a second user buys one and pays, which leaves that second
        // user logged in.
        long bought = buyTransfer("13900000205");
        // Confirming receipt of the money is a seller action, so the seller logs back in before
        // the list is opened.
        switchTo(seller);
        OrderActivity activity = orders(1, "0");
        TransferOrderFragment tab = tab(activity, TransferOrderFragment.class, 1);
        AppDriver.tap(row(tab, transfer), "Confirm payment received");
        confirmDialog("是否确认收款？请确保款项真实收到后确认，防止财产损失！").findViewById(R.id.tv_confirm).performClick();
        // Waits until the row shows ×1 and has lost its confirm button, so both the reload and the
        // state change are seen.
        AppDriver.waitFor(() -> AppDriver.findText(row(tab, transfer), "×1") != null
                && AppDriver.findText(row(tab, transfer), "Confirm payment received") == null);
        switchTo("13900000205");
        // The buyer's order is read after switching to the buyer, and its stateZj must be 4.
        assertEquals(4, order(bought).get("stateZj").getAsInt());
    }

    @Test
    public void sellerSeesTheInvoiceRequestCopiesItAndMarksItIssued() {
        String seller = "13900000206";
        AppDriver.login(seller);
        long transfer = id(onSale(paid(1007, 2), 1, "650"));
        long bought = buyTransfer("13900000207");
        switchTo(seller);
        // The seller's confirmation and the buyer's invoice request go straight to the API, so the
        // screen under test only has to handle the invoice request.
        AppDriver.api("order/zj/confirmReceive", "orderId", transfer);
        switchTo("13900000207");
        AppDriver.api("order/zj/applyInvoice", "orderId", bought, "title", "Buyer Co.", "taxNo", "91310000X", "email", "buyer@example.com");
        switchTo(seller);
        OrderDetailsActivity details = details(transfer);
        AppDriver.tap(details.findViewById(R.id.recycler_view_button), "Invoice request");
        Dialog popup = AppDriver.dialog(R.id.tv_already_open);
        // Tapping the tax id copies it: a toast appears and the clipboard's first item must equal
        // the tax number the buyer sent.
        popup.findViewById(R.id.tv_tax_id).performClick();
        assertEquals("Copied", AppDriver.waitFor(AppDriver::toast));
        assertEquals("91310000X", ((android.content.ClipboardManager) details.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        // Marking the invoice issued removes the Invoice request button, and the buyer's order
        // then reads receiptStateZj 3.
        popup.findViewById(R.id.tv_already_open).performClick();
        AppDriver.waitFor(() -> AppDriver.findText(details.findViewById(R.id.recycler_view_button), "Invoice request") == null);
        switchTo("13900000207");
        assertEquals(3, order(bought).get("receiptStateZj").getAsInt());
    }

    @Test
    public void confirmReceiptFromDetailsEndsTheDelivery() {
        AppDriver.login("13900000208");
        long order = paid(1001, 1);
        // Delivery is applied for through the API, so the screen starts at the point where it
        // offers Confirm receipt.
        AppDriver.api("order/zj/applyDelivery", "orderId", order, "pickType", 1);
        OrderDetailsActivity details = details(order);
        AppDriver.tap(details.findViewById(R.id.recycler_view_button), "Confirm receipt");
        confirmDialog("是否确认收货？请确保货物真实收到后确认，防止财产损失！").findViewById(R.id.tv_confirm).performClick();
        // After receipt is confirmed, the details screen offers After-sale, and the order's
        // deliveryStateZj reads 3.
        AppDriver.waitFor(() -> AppDriver.findText(details.findViewById(R.id.recycler_view_button), "After-sale"));
        assertEquals(3, order(order).get("deliveryStateZj").getAsInt());
    }

    @Test
    public void cancelDeliveryFromTheListOffersDeliveryAgain() {
        AppDriver.login("13900000209");
        long order = paid(1001, 1);
        AppDriver.api("order/zj/applyDelivery", "orderId", order, "pickType", 1);
        OrderActivity activity = orders(0, "0");
        BuyOrderFragment tab = buyTab(activity, 1);
        AppDriver.tap(row(tab, order), "Cancel delivery");
        confirmDialog("是否取消交割？").findViewById(R.id.tv_confirm).performClick();
        // After cancelling, the row offers Apply for delivery again, which shows that the order
        // went back to its paid, undelivered state.
        AppDriver.waitFor(() -> AppDriver.findText(row(tab, order), "Apply for delivery"));
    }

    @Test
    public void afterSaleNeedsAProblemText() {
        AppDriver.login("13900000210");
        long order = paid(1001, 1);
        AppDriver.api("order/zj/applyDelivery", "orderId", order, "pickType", 1);
        // Delivery and receipt are both done through the API, so After-sale is offered when the
        // details screen opens.
        AppDriver.api("order/zj/confirmReceipt", "orderId", order);
        OrderDetailsActivity details = details(order);
        AppDriver.tap(details.findViewById(R.id.recycler_view_button), "After-sale");
        Dialog popup = AppDriver.dialog(R.id.et_problem);
        View submit = popup.findViewById(R.id.tv_apply_after_sales);
        ((EditText) popup.findViewById(R.id.et_problem)).setText("   ");
        assertFalse(submit.isEnabled());
        ((EditText) popup.findViewById(R.id.et_problem)).setText("The seal is broken");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // Once the request is submitted, the After-sale button disappears from the details
        // buttons.
        AppDriver.waitFor(() -> AppDriver.findText(details.findViewById(R.id.recycler_view_button), "After-sale") == null);
    }

    @Test
    public void refundFromTheMoreMenuShowsRefundRequested() {
        AppDriver.login("13900000211");
        long order = paid(1003, 1);
        OrderActivity activity = orders(0, "0");
        BuyOrderFragment tab = buyTab(activity, 1);
        // Refund is not a row button; it is reached through the More button, whose menu dialog
        // holds a recycler_view of actions.
        row(tab, order).findViewById(R.id.tv_button_more).performClick();
        AppDriver.tap(AppDriver.dialog(R.id.recycler_view).getWindow().getDecorView(), "Refund");
        confirmDialog("是否申请退款？").findViewById(R.id.tv_confirm).performClick();
        // Confirming the refund opens RefundRequestedActivity from the list screen, and tv_i_know
        // closes it.
        RefundRequestedActivity refunded = AppDriver.next(activity, RefundRequestedActivity.class);
        refunded.findViewById(R.id.tv_i_know).performClick();
        assertTrue(refunded.isFinishing());
        // Back on the list, the refunded order's row offers Delete order.
        AppDriver.waitFor(() -> AppDriver.findText(row(tab, order), "Delete order"));
    }

    @Test
    public void invoiceNeedsAllThreeFieldsThenReloadsDetails() {
        AppDriver.login("13900000212");
        long order = paid(1004, 2);
        OrderDetailsActivity details = details(order);
        AppDriver.tap(details.findViewById(R.id.recycler_view_button), "Apply for invoice");
        Intent started = AppDriver.waitFor(() -> shadowOf(details).getNextStartedActivity());
        // The details screen passes the amount for the two units of goods 1004 as the price extra
        // of the invoice screen.
        assertEquals("336.00", started.getStringExtra("price"));
        ApplyOpenTicketActivity ticket = Robolectric.buildActivity(ApplyOpenTicketActivity.class, started).setup().get();
        View submit = ticket.findViewById(R.id.tv_confirm_apply);
        AppDriver.type(ticket, R.id.et_company_name, "Example Buyer Co.");
        AppDriver.type(ticket, R.id.et_enter_tax_id, "91310000X");
        // With a blank email, submit stays disabled even though the other two fields are filled.
        AppDriver.type(ticket, R.id.et_receiving_email, "  ");
        assertFalse(submit.isEnabled());
        AppDriver.type(ticket, R.id.et_receiving_email, "buyer@example.com");
        submit.performClick();
        AppDriver.waitFor(ticket::isFinishing);
        // The invoice screen finishes with result code 10013. Robolectric does not deliver that
        // result on its own, so the next line passes it back to the details screen with the same
        // intent.
        assertEquals(10013, shadowOf(ticket).getResultCode());
        shadowOf(details).receiveResult(started, 10013, null);
        // The details screen reloads on that result, and Apply for invoice is no longer offered.
        AppDriver.waitFor(() -> AppDriver.findText(details.findViewById(R.id.recycler_view_button), "Apply for invoice") == null);
        assertEquals("Example Buyer Co.", AppDriver.api("order/zj/invoiceInfo", "orderId", order).getAsJsonObject().get("titleZj").getAsString());
    }

    @Test
    public void signingATransferContractOpensNoPaymentAndPutsItOnSale() {
        AppDriver.login("13900000213");
        long order = paid(1001, 1);
        // The transfer is created but left unsigned, unlike onSale, so the row offers Sign
        // contract.
        AppDriver.api("order/zj/transfer", "orderId", order, "price", "1400", "num", 1);
        OrderActivity activity = orders(1, "0");
        TransferOrderFragment tab = tab(activity, TransferOrderFragment.class, 1);
        // The transfer call gives no id back, so the id is taken from the only row in the transfer
        // tab.
        long transfer = ((com.example.barrel_sake.bean.OrderModel) tab.adapter.getItem(0)).getOrderIdZj();
        AppDriver.tap(row(tab, transfer), "Sign contract");
        Intent page = AppDriver.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        // AppDriver.signPage runs the signing page and returns the result code the screen
        // received, here 10090.
        assertEquals(10090, AppDriver.signPage(activity, page));
        AppDriver.waitFor(() -> AppDriver.findText(row(tab, transfer), "Edit price"));
        // Unlike signing a purchase, signing a transfer starts no payment screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
