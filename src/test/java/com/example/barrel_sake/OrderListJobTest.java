/*
 * Tests the order list and order details screens with Robolectric against the stub shop backend,
 * and supplies the static helpers that OrderActionJobTest imports. orders builds OrderActivity
 * with the tab and state extras. tab and buyTab find the list fragment and wait for a row count,
 * row finds the attached view for one order, and details opens the details screen and waits for
 * its model. Tests log in, create orders through AppDriver or direct API calls, then drive chips,
 * paging, refresh, dialogs and started activities. Where a screen would return a result, the test
 * feeds it back by hand.
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.buyorder.BuyOrderFragment;

import com.example.common.base.BaseBindingFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.example.barrel_sake.bean.OrderModel;
import com.example.barrel_sake.goods.ConfirmPaymentActivity;
import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.order.ApplyOpenTicketActivity;
import com.example.barrel_sake.order.ElectronicContractActivity;
import com.example.barrel_sake.order.GoodsIdHashActivity;
import com.example.barrel_sake.order.OrderActivity;
import com.example.barrel_sake.order.OrderDetailsActivity;

import globals.AppGlobals;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.ShopServer;

/** The order list (chips, paging, pay countdown), details, sign / pay / cancel, contracts, goods ids. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class OrderListJobTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // The property is present only while the backend starts and is cleared right after, so
        // nothing that runs later in the JVM sees it.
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
        // Each test starts logged out and logs in with its own phone number, because all tests
        // share the one backend.
        AppGlobals.INSTANCE.update(null);
    }

    /** Mine > an order icon: OrderActivity with the tab and state the icon carries. */
    static OrderActivity orders(int tab, String state) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        // The order_type extra picks the tab (0 for buy orders, 1 for transfer orders, as the
        // tests use them) and order_state picks the chip.
        intent.putExtra("order_type", tab);
        intent.putExtra("order_state", state);
        // setup() runs the activity through create, start and resume, so its fragments exist when
        // this returns.
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    static BuyOrderFragment buyTab(OrderActivity activity, int rows) {
        // A shorthand for the buy-order tab; rows is the row count to wait for.
        return tab(activity, BuyOrderFragment.class, rows);
    }

    /** The order tab of that type, once it lists that many rows. */
    static <T extends BaseBindingFragment<?>> T tab(OrderActivity activity, Class<T> type, int rows) {
        // Uses the first fragment of the given class; get() throws if OrderActivity holds none.
        T tab = type.cast(activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
        // An exact count is waited for, so rows of 0 waits for an empty list, and calling this
        // again after an action waits for the reload to reach a new count.
        AppDriver.waitFor(() -> tab.adapter.items.size() == rows);
        return tab;
    }

    /** The shown row of that order. */
    static View row(BaseBindingFragment<?> tab, long orderId) {
        // Only the attached children are searched, so the order's row must be on screen; the tall
        // screen set in @Config leaves room for the rows these tests create.
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        return AppDriver.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                // A child that is being removed or has not been bound has a position below zero,
                // and it is skipped before getItem can be called with it.
                int at = list.getChildAdapterPosition(child);
                if (at >= 0 && ((OrderModel) tab.adapter.getItem(at)).getOrderIdZj() == orderId) {
                    return child;
                }
            }
            // The lambda gives null while no attached child matches, which happens while the list
            // is still loading or being rebound.
            return null;
        });
    }

    /** OrderDetailsActivity for that order, as a row tap opens it. */
    static OrderDetailsActivity details(long orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        // Only the orderId extra is needed; without it, the screen loads nothing (see the details
        // test).
        intent.putExtra("orderId", orderId);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // Waits until the screen's orderModel has been filled from the backend, so buttons and
        // fields are ready.
        AppDriver.waitFor(() -> details.orderModel);
        return details;
    }

    @Test
    public void listShowsTheOrdersWithPayCountdownAndFiltersByChip() {
        AppDriver.login("13900000101");
        // One order stays unpaid and one is paid, so only the unpaid row must show a countdown.
        long unpaid = AppDriver.buy(1001, 1);
        long paid = AppDriver.buy(1003, 1);
        AppDriver.payOffline(paid);
        OrderActivity activity = orders(0, "0");
        BuyOrderFragment tab = buyTab(activity, 2);

        TextView countdown = row(tab, unpaid).findViewById(R.id.tv_pay_time);
        // The pattern accepts 29 or 30 minutes, because a few seconds may pass between the order
        // being placed and the check.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("00:(29|30):\\d\\d"));
        assertEquals(View.GONE, row(tab, paid).findViewById(R.id.tv_pay_time).getVisibility());
        // Advances the main looper's clock by 31 minutes, past the 30-minute window, so the
        // countdown must switch to its expired text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("支付已过期", countdown.getText().toString());

        AppDriver.tap(tab.getView().findViewById(R.id.recycler_view_filter), "Awaiting payment");
        // The Awaiting payment chip reloads from the first page and leaves only the unpaid order.
        AppDriver.waitFor(() -> tab.adapter.items.size() == 1 && tab.pageIndex == 1);
        assertEquals(unpaid, ((OrderModel) tab.adapter.getItem(0)).getOrderIdZj());

        row(tab, unpaid).findViewById(R.id.tv_contact_seller).performClick();
        // Contact seller only shows a toast, and a tap on the row itself opens the details of that
        // order.
        assertEquals("暂未开放", AppDriver.waitFor(AppDriver::toast));
        row(tab, unpaid).performClick();
        OrderDetailsActivity details = AppDriver.next(activity, OrderDetailsActivity.class);
        assertEquals(unpaid, details.orderId);
    }

    @Test
    public void loadMorePagesOnAndAFailedPageStepsBack() {
        String phone = "13900000102";
        AppDriver.login(phone);
        // Eleven orders are one more than the first page of ten holds, so exactly one further page
        // is needed.
        for (int i = 0; i < 11; i++) {
            AppDriver.api("home/zj/createOrder", "sellOrderId", 1004, "quantity", 1, "delayOrderId", 0);
        }
        OrderActivity activity = orders(0, "0");
        BuyOrderFragment tab = buyTab(activity, 10);
        View refresh = tab.getView().findViewById(R.id.refreshLayout);
        AppDriver.pushUp(refresh);
        AppDriver.pushUp(refresh);
        AppDriver.waitFor(() -> tab.adapter.items.size() == 11);
        // After the second page loads, the list holds all 11 orders and the page index is 2.
        assertEquals(2, tab.pageIndex);

        // the session ends (a login on another phone): the next page fails and the index steps back
        AppDriver.api("sms/zj/sendSms", "phone", phone, "type", 1);
        // A new login for the same phone through the API ends the app's session, so the next page
        // request is rejected.
        AppDriver.api("user/zj/login", "phone", phone, "code", AppDriver.lastCode());
        tab.onLoadMore();
        // The failed request sends the app to LoginActivity, and the page index and the visible
        // list stay as they were.
        AppDriver.next(activity, LoginActivity.class);
        assertEquals(2, tab.pageIndex);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void chipWithoutOrdersShowsTheEmptyViewAndPullingDownReloads() {
        AppDriver.login("13900000103");
        AppDriver.buy(1004, 1);
        // Chip state "4" lists none of this user's orders, so the tab waits for zero rows and the
        // empty view.
        OrderActivity activity = orders(0, "4");
        BuyOrderFragment tab = buyTab(activity, 0);
        AppDriver.waitFor(() -> tab.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        AppDriver.tap(tab.getView().findViewById(R.id.recycler_view_filter), "All");
        // Switching to All reloads the list with the one order, and the empty view hides again.
        buyTab(activity, 1);
        AppDriver.waitFor(() -> tab.getView().findViewById(R.id.empty_view).getVisibility() == View.GONE);
        AppDriver.api("home/zj/createOrder", "sellOrderId", 1004, "quantity", 1, "delayOrderId", 0);
        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.refreshLayout);
        // An order added behind the list's back appears only after a pull to refresh, which must
        // then return to the None state.
        AppDriver.pullToRefresh(refresh);
        buyTab(activity, 2);
        AppDriver.waitFor(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void detailsShowTheOrderAndNothingLoadsWithoutExtras() {
        AppDriver.login("13900000104");
        long order = AppDriver.buy(1005, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("orderId", order);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        View root = details.getWindow().getDecorView();
        // The goods name comes from the backend, so waiting for it shows that the details have
        // loaded.
        AppDriver.waitFor(() -> AppDriver.findText(root, "Huadiao 10-Year Rice Wine"));
        // For two units of goods 1005, the price field reads 576.00.
        assertEquals("576.00", ((TextView) details.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.tv_pay_time)).getText().toString().matches("00:(29|30):\\d\\d"));
        AppDriver.waitFor(() -> AppDriver.findText(details.findViewById(R.id.recycler_view_button), "Pay now"));
        // The order is paid behind the screen, so only the pull to refresh below makes the Apply
        // for delivery button appear in place of Pay now.
        AppDriver.payOffline(order);
        SmartRefreshLayout refresh = details.findViewById(R.id.refreshLayout);
        AppDriver.pullToRefresh(refresh);
        AppDriver.waitFor(() -> AppDriver.findText(details.findViewById(R.id.recycler_view_button), "Apply for delivery"));
        AppDriver.waitFor(() -> refresh.getState() == RefreshState.None);

        // Started without extras, the screen requests nothing, so orderModel stays null and the
        // order number stays empty.
        OrderDetailsActivity empty = Robolectric.buildActivity(OrderDetailsActivity.class).setup().get();
        AppDriver.waitFor(() -> true);
        assertNull(empty.orderModel);
        assertEquals("", ((TextView) empty.findViewById(R.id.tv_order_number)).getText().toString());
    }

    @Test
    public void signFromTheListOpensPaymentAndReloads() {
        AppDriver.login("13900000105");
        // The order is created straight through the API and the id is read from the response,
        // which leaves the row at Sign contract.
        long order = AppDriver.api("home/zj/createOrder", "sellOrderId", 1007, "quantity", 1, "delayOrderId", 0)
                .getAsJsonObject().get("orderIdZj").getAsLong();
        OrderActivity activity = orders(0, "0");
        BuyOrderFragment tab = buyTab(activity, 1);
        AppDriver.tap(row(tab, order), "Sign contract");
        Intent page = AppDriver.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(BillWebActivity.class.getName(), page.getComponent().getClassName());
        // The sign page opens in BillWebActivity, and AppDriver.signPage returns the result code
        // it produced, 10090.
        assertEquals(10090, AppDriver.signPage(activity, page));

        // After the purchase contract is signed, the list screen opens ConfirmPaymentActivity for
        // the same order, and the row reloads to Pay now.
        ConfirmPaymentActivity pay = AppDriver.next(activity, ConfirmPaymentActivity.class);
        assertEquals(order, pay.orderId);
        AppDriver.waitFor(() -> AppDriver.findText(row(tab, order), "Pay now"));
    }

    @Test
    public void payFromDetailsOpensConfirmPaymentAndReloadsWhenPaid() {
        AppDriver.login("13900000106");
        long order = AppDriver.buy(1008, 1);
        OrderDetailsActivity details = details(order);
        AppDriver.tap(details.findViewById(R.id.recycler_view_button), "Pay now");
        Intent started = AppDriver.waitFor(() -> shadowOf(details).getNextStartedActivity());
        // The payment screen is built from the intent the details screen started, and it shows the
        // amount 880.00 for this order.
        ConfirmPaymentActivity pay = Robolectric.buildActivity(ConfirmPaymentActivity.class, started).setup().get();
        AppDriver.waitFor(() -> AppDriver.findText(pay.getWindow().getDecorView(), "880.00"));

        AppDriver.payOffline(order);
        // The payment screen is not finished here: the order is paid through the API, and result
        // code 10077 is handed to the details screen, which then reloads to Apply for delivery.
        shadowOf(details).receiveResult(started, 10077, null);
        AppDriver.waitFor(() -> AppDriver.findText(details.findViewById(R.id.recycler_view_button), "Apply for delivery"));
    }

    @Test
    public void cancelRemovesTheRowAfterTheConfirmDialog() {
        AppDriver.login("13900000107");
        long keep = AppDriver.buy(1004, 1);
        long cancel = AppDriver.buy(1005, 1);
        OrderActivity activity = orders(0, "0");
        BuyOrderFragment tab = buyTab(activity, 2);
        // Cancel order asks for confirmation first; nothing is removed until tv_confirm is
        // pressed.
        AppDriver.tap(row(tab, cancel), "Cancel order");
        Dialog dialog = AppDriver.dialog(R.id.tv_content);
        assertEquals("Delete this order?", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Waits for the list to shrink to one row, and the order that remains must be the kept
        // one.
        buyTab(activity, 1);
        assertEquals(keep, ((OrderModel) tab.adapter.getItem(0)).getOrderIdZj());
    }

    @Test
    public void contractsOpenViewDownloadAndApplyForAnInvoice() {
        AppDriver.login("13900000108");
        long order = OrderActionJobTest.paid(1004, 1);
        OrderDetailsActivity details = details(order);
        details.findViewById(R.id.layout_electronic_contract).performClick();
        ElectronicContractActivity contracts = AppDriver.next(details, ElectronicContractActivity.class);
        View root = contracts.getWindow().getDecorView();
        // The contract screen lists the paid order's contract, and its invoice label is kept so it
        // can be tapped later.
        TextView open = AppDriver.waitFor(() -> AppDriver.findText(root, "开票"));

        root.findViewById(R.id.tv_look_over).performClick();
        Intent page = AppDriver.waitFor(() -> shadowOf(contracts).getNextStartedActivity());
        assertEquals(BillWebActivity.class.getName(), page.getComponent().getClassName());
        // Viewing opens BillWebActivity with a title that starts with Purchase contract, while
        // downloading hands a URL ending in download=1 to an ACTION_VIEW intent.
        assertTrue(page.getStringExtra("title").startsWith("Purchase contract"));
        root.findViewById(R.id.tv_download).performClick();
        Intent browser = AppDriver.waitFor(() -> shadowOf(contracts).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("download=1"));

        open.performClick();
        Intent started = AppDriver.waitFor(() -> shadowOf(contracts).getNextStartedActivity());
        // The invoice screen opened from contracts gets the type extra 1, unlike the one opened
        // from details.
        assertEquals(1, started.getIntExtra("type", 0));
        ApplyOpenTicketActivity ticket = Robolectric.buildActivity(ApplyOpenTicketActivity.class, started).setup().get();
        AppDriver.type(ticket, R.id.et_company_name, "Example Buyer Co.");
        AppDriver.type(ticket, R.id.et_enter_tax_id, "91310000X");
        AppDriver.type(ticket, R.id.et_receiving_email, "buyer@example.com");
        ticket.findViewById(R.id.tv_confirm_apply).performClick();
        // AppDriver.returnResult passes the finished invoice screen's result to the contract
        // screen, which reloads and changes the label.
        AppDriver.returnResult(contracts, ticket);
        AppDriver.waitFor(() -> AppDriver.findText(root, "已开票"));
        root.findViewById(R.id.tv_open).performClick();
        AppDriver.waitFor(() -> true);
        // After the invoice is issued, tapping the label starts no further screen.
        assertNull(shadowOf(contracts).getNextStartedActivity());
    }

    @Test
    public void goodsIdsListTheNftsAndShowTheirMonitorData() {
        AppDriver.login("13900000109");
        long order = OrderActionJobTest.paid(1005, 2);
        OrderDetailsActivity details = details(order);
        details.findViewById(R.id.tv_goods_id_hash).performClick();
        GoodsIdHashActivity ids = AppDriver.next(details, GoodsIdHashActivity.class);
        // Two paid units give two goods ids, one list item each.
        assertEquals(2, ids.adapter.items.size());
        // The row is found by the text of the second id, and a tap on it opens a dialog whose
        // monitor data includes Temperature.
        AppDriver.clickRow(ids.getWindow().getDecorView(), String.valueOf(ids.adapter.items.get(1)));
        Dialog monitor = AppDriver.dialog(R.id.recycler_view);
        AppDriver.waitFor(() -> AppDriver.findText(monitor.getWindow().getDecorView(), "Temperature"));

        // An unpaid order has no goods ids yet, so the ids screen shows its empty view.
        OrderDetailsActivity unpaid = details(AppDriver.buy(1005, 1));
        unpaid.findViewById(R.id.tv_goods_id_hash).performClick();
        GoodsIdHashActivity none = AppDriver.next(unpaid, GoodsIdHashActivity.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty_view).getVisibility());
    }
}
