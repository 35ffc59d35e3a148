/*
 * Drives delivery of paid orders under Robolectric against a ShopServer backend started once for
 * the class: courier delivery to a picked address, pick-up with its code, map, phone and QR
 * dialog, and courier tracking. Each test starts logged out, logs in with its own number, and gets
 * a paid order through helpers shared with the other order tests. Addresses and delivery choices
 * can be set up through AppDriver.api so that only the screen under test is driven. The
 * apply-delivery screen is built from the intent the details screen starts, and its result goes
 * back with AppDriver.returnResult; each test then checks the order on the server.
 */
package com.example.barrel_sake;

import static com.example.barrel_sake.OrderActionJobTest.order;
import static com.example.barrel_sake.OrderActionJobTest.paid;
import static com.example.barrel_sake.OrderListJobTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import app.buyorder.PickUpFragment;

import com.example.barrel_sake.mine.AddressMangerActivity;
import com.example.barrel_sake.order.ApplyDeliveryActivity;
import com.example.barrel_sake.order.CourierDetailActivity;
import com.example.barrel_sake.order.OrderDetailsActivity;

import globals.AppGlobals;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** Delivery by courier or pick-up, courier tracking, the pick-up code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class DeliveryJobTest {
    /**
     * The property is visible only while startBackend runs and is cleared so other classes do not
     * inherit it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("stub.reviewSeconds", "0");
        AppDriver.startBackend();
        System.clearProperty("stub.reviewSeconds");
    }

    @AfterClass
    public static void stopBackend() {
        ShopServer.stop();
    }

    /**
     * Resets the global user so no test runs with a login left by another.
     */
    @Before
    public void loggedOut() {
        AppGlobals.INSTANCE.update(null);
    }

    /**
     * Phone, province, region and street are fixed, so tests tell addresses apart by linker and
     * city only.
     */
    static void address(String linker, String city) {
        AppDriver.api("address/zj/saveUpdate", "linker", linker, "phone", "13700000000", "province", "Zhejiang", "city", city,
                "region", "Xihu", "address", "1 Lake Road");
    }

    /** Details > "Apply for delivery": ApplyDeliveryActivity as the details screen starts it. */
    static ApplyDeliveryActivity applyDelivery(OrderDetailsActivity details) {
        // Taps the button row by its text, then builds the screen from the very intent the details
        // screen started, so its extras match.
        AppDriver.tap(details.findViewById(R.id.recycler_view_button), "Apply for delivery");
        Intent started = AppDriver.waitFor(() -> shadowOf(details).getNextStartedActivity());
        return Robolectric.buildActivity(ApplyDeliveryActivity.class, started).setup().get();
    }

    /** The pick-up tab's page. */
    static View pickUp(ApplyDeliveryActivity delivery) {
        // Throws NoSuchElementException when no PickUpFragment is attached, as in tests that never
        // open the pick-up tab.
        return delivery.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PickUpFragment).findFirst().get().getView();
    }

    @Test
    public void courierDeliveryGoesToThePickedAddress() {
        // Two addresses are saved; the screen first shows Ann, and picking Bob must replace it.
        AppDriver.login("13900000301");
        long order = paid(1001, 1);
        address("Ann", "Hangzhou");
        address("Bob", "Ningbo");
        OrderDetailsActivity details = details(order);
        ApplyDeliveryActivity delivery = applyDelivery(details);
        View root = delivery.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.findText(root, "Ann"));

        delivery.findViewById(R.id.layout_address).performClick();
        Intent pick = AppDriver.waitFor(() -> shadowOf(delivery).getNextStartedActivity());
        // openAddressType 1 opens the address list for choosing; clicking a row and returning the
        // result hands Bob's address back.
        assertEquals(1, pick.getIntExtra("openAddressType", 0));
        AddressMangerActivity addresses = Robolectric.buildActivity(AddressMangerActivity.class, pick).setup().get();
        AppDriver.clickRow(addresses.getWindow().getDecorView(), "Bob");
        AppDriver.returnResult(delivery, addresses);
        assertTrue(AppDriver.findText(root, "Ningbo") != null);

        // Confirming finishes with result code 10016, and the courier track's first entry ends
        // with the picked city, Ningbo.
        delivery.findViewById(R.id.tv_confirm_delivery).performClick();
        AppDriver.waitFor(delivery::isFinishing);
        assertEquals(10016, shadowOf(delivery).getResultCode());
        assertTrue(order(order).getAsJsonArray("courierTrackZj").get(0).getAsJsonObject().getAsJsonArray("dataListZj")
                .get(0).getAsJsonObject().get("contextZj").getAsString().endsWith("Ningbo"));
    }

    @Test
    public void courierWithoutAnAddressPromptsAndSendsNone() {
        // No address is saved, so the choose-address hint shows and confirm only toasts, keeping
        // the screen open.
        AppDriver.login("13900000302");
        long order = paid(1001, 1);
        ApplyDeliveryActivity delivery = applyDelivery(details(order));
        AppDriver.waitFor(() -> AppDriver.findText(delivery.getWindow().getDecorView(), "Aged Sorghum Spirit"));
        assertTrue(delivery.findViewById(R.id.tv_choose_address).isShown());
        delivery.findViewById(R.id.tv_confirm_delivery).performClick();
        assertEquals("Please choose an address", AppDriver.waitFor(AppDriver::toast));
        assertFalse(delivery.isFinishing());
    }

    @Test
    public void confirmIsIgnoredWhileNoDeliveryInfoIsLoaded() {
        AppDriver.login("13900000306");
        // An unpaid order, opened directly with an orderId extra, yields no delivery info and a
        // toast saying so.
        long unpaid = AppDriver.buy(1001, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyDeliveryActivity.class);
        intent.putExtra("orderId", unpaid);
        ApplyDeliveryActivity delivery = Robolectric.buildActivity(ApplyDeliveryActivity.class, intent).setup().get();
        assertEquals("This order has no goods to deliver", AppDriver.waitFor(AppDriver::toast));
        // Clears the load toast so the null check below sees only toasts from the confirm taps.
        ShadowToast.reset();
        delivery.findViewById(R.id.tv_confirm_delivery).performClick();
        AppDriver.tap(delivery.findViewById(R.id.tab_layout), "Pick up");
        pickUp(delivery).findViewById(R.id.tv_confirm_delivery).performClick();
        // Two seconds of main-looper time let any delayed work run; neither confirm button toasts
        // or finishes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNull(AppDriver.toast());
        assertFalse(delivery.isFinishing());
    }

    @Test
    public void pickUpShowsCodeMapAndPhoneThenApplies() {
        AppDriver.login("13900000303");
        long order = paid(1001, 1);
        OrderDetailsActivity details = details(order);
        ApplyDeliveryActivity delivery = applyDelivery(details);
        // The pick-up tab shows the warehouse and a six-digit pick-up code.
        AppDriver.tap(delivery.findViewById(R.id.tab_layout), "Pick up");
        AppDriver.waitFor(() -> AppDriver.findText(delivery.getWindow().getDecorView(), "Bonded Warehouse 3"));
        String code = ((TextView) delivery.findViewById(R.id.tv_my_delivery_code)).getText().toString();
        assertTrue(code, code.matches("\\d{6}"));

        delivery.findViewById(R.id.iv_map).performClick();
        // The first map option has no app to open, so it toasts.
        Dialog maps = AppDriver.dialog(R.id.tv_gd);
        maps.findViewById(R.id.tv_gd).performClick();
        assertEquals("请安装高德地图", AppDriver.waitFor(AppDriver::toast));
        // Registers an activity with a VIEW filter for the second map's scheme, so that option
        // resolves, starts an intent to its package with the warehouse in its address parameter,
        // and closes the dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Map"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("baidumap");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Map"), filter);
        maps.findViewById(R.id.tv_bd).performClick();
        Intent map = AppDriver.waitFor(() -> shadowOf(delivery).getNextStartedActivity());
        assertEquals("com.baidu.BaiduMap", map.getPackage());
        assertTrue(map.getData().getQueryParameter("address").contains("Bonded Warehouse 3"));
        assertFalse(maps.isShowing());

        // The phone icon starts a dial intent with the warehouse number.
        delivery.findViewById(R.id.iv_phone).performClick();
        Intent dial = AppDriver.waitFor(() -> shadowOf(delivery).getNextStartedActivity());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-5555-0100", dial.getDataString());

        // The QR dialog repeats the same code and closes on its close button.
        delivery.findViewById(R.id.layout_qrcode).performClick();
        Dialog qr = AppDriver.dialog(R.id.tv_code);
        assertEquals(code, ((TextView) qr.findViewById(R.id.tv_code)).getText().toString());
        qr.findViewById(R.id.tv_close).performClick();
        assertFalse(qr.isShowing());

        // Confirming pick-up finishes with 10016 and moves the order's deliveryStateZj to 2.
        pickUp(delivery).findViewById(R.id.tv_confirm_delivery).performClick();
        AppDriver.waitFor(delivery::isFinishing);
        assertEquals(10016, shadowOf(delivery).getResultCode());
        assertEquals(2, order(order).get("deliveryStateZj").getAsInt());
    }

    @Test
    public void detailsShowThePickUpCodeOnlyForAPickUp() {
        AppDriver.login("13900000304");
        long pickUp = paid(1001, 1);
        // pickType 1 applies for pick-up; pickType 2 with the first saved address applies for
        // courier on a second order.
        AppDriver.api("order/zj/applyDelivery", "orderId", pickUp, "pickType", 1);
        address("Ann", "Hangzhou");
        long courier = paid(1004, 1);
        long addressId = AppDriver.api("address/zj/addressList").getAsJsonArray().get(0).getAsJsonObject().get("addressIdZj").getAsLong();
        AppDriver.api("order/zj/applyDelivery", "orderId", courier, "pickType", 2, "addressId", addressId);

        OrderDetailsActivity details = details(pickUp);
        // Waits until the pick-up code text is no longer empty; waitFor keeps polling while the
        // lambda gives null.
        String code = AppDriver.waitFor(() -> {
            String text = ((TextView) details.findViewById(R.id.tv_my_delivery_code)).getText().toString();
            return text.isEmpty() ? null : text;
        });
        details.findViewById(R.id.layout_qrcode).performClick();
        assertEquals(code, ((TextView) AppDriver.dialog(R.id.tv_code).findViewById(R.id.tv_code)).getText().toString());

        // Clears the dialogs shown so far, so the check below covers only the courier order's
        // screen.
        ShadowDialog.reset();
        OrderDetailsActivity other = details(courier);
        other.findViewById(R.id.layout_qrcode).performClick();
        // Runs one waitFor pass so the tap's work settles; no code dialog may be showing
        // afterwards.
        AppDriver.waitFor(() -> true);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.tv_code) != null));
    }

    @Test
    public void courierTrackingListsTheTrackAndCopiesTheNumber() {
        AppDriver.login("13900000305");
        long order = paid(1001, 1);
        address("Ann", "Hangzhou");
        // The only saved address is taken from the list and used for a courier delivery.
        long addressId = AppDriver.api("address/zj/addressList").getAsJsonArray().get(0).getAsJsonObject().get("addressIdZj").getAsLong();
        AppDriver.api("order/zj/applyDelivery", "orderId", order, "pickType", 2, "addressId", addressId);
        OrderDetailsActivity details = details(order);
        TextView number = details.findViewById(R.id.tv_courier_info);
        // The courier number fills once the order loads; tapping it copies it and toasts "Copied".
        AppDriver.waitFor(() -> number.getText().toString().startsWith("EX"));
        number.performClick();
        assertEquals("Copied", AppDriver.waitFor(AppDriver::toast));
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(number.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The centre info opens tracking, which lists the track lines and the courier company.
        details.findViewById(R.id.layout_center_info).performClick();
        CourierDetailActivity track = AppDriver.next(details, CourierDetailActivity.class);
        View root = track.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.findText(root, "Shipped from Bonded Warehouse 3 to Hangzhou"));
        assertTrue(AppDriver.findText(root, "Example Express") != null);

        // An empty courier list in the extra shows the empty view.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), CourierDetailActivity.class);
        none.putExtra("courier", new ArrayList<>());
        CourierDetailActivity empty = Robolectric.buildActivity(CourierDetailActivity.class, none).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());
    }
}
