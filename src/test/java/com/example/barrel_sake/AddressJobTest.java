/*
 * Robolectric tests of the address screens, run against one stub backend that AppDriver starts for
 * the whole class. Each test starts logged out and logs in with its own phone number, so users'
 * addresses never mix. It then drives the list and form activities with taps and typed text, and
 * hands results between them with AppDriver.returnResult. Two tests seed addresses straight
 * through the stub API before opening the list. One test builds everything through the UI,
 * including turning the city picker's wheels with synthetic drags.
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mine.MineFragment;

import com.example.barrel_sake.bean.AddressModel;
import com.example.barrel_sake.mine.AddAddressActivity;
import com.example.barrel_sake.mine.AddressMangerActivity;

import globals.AppGlobals;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopServer;

/** The address list (edit, default, delete, pick mode) and adding an address with the city picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend is shared by all tests in the class and is stopped once in stopBackend.
        AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        ShopServer.stop();
    }

    @Before
    public void loggedOut() throws InterruptedException {
        // answers to the last test's calls land first, so none of them restores its user
        Thread.sleep(200);
        // One looper slice runs the callbacks for answers that arrived during the sleep, before
        // the user is cleared.
        AppDriver.waitFor(() -> true);
        // Clearing the global user logs the app out, so each test must log in for itself.
        AppGlobals.INSTANCE.update(null);
    }

    private static RecyclerView rows(AddressMangerActivity list, int count) {
        // Waits until the list's adapter exists and holds exactly count rows, then returns the
        // RecyclerView; a count that never matches times out.
        return AppDriver.waitFor(() -> {
            RecyclerView r = list.findViewById(R.id.recycler_view);
            return r.getAdapter() != null && r.getAdapter().getItemCount() == count ? r : null;
        });
    }

    private static TextView row(RecyclerView rows, int position, int id) {
        // The position must have a bound view holder, that is, be laid out on screen, or
        // findViewHolderForAdapterPosition gives null.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Turns a wheel of the city picker by a finger's drag of rows whole rows (up = positive); the
     * finger rests before it lifts, so no fling and no offset is left to animate, and the wheel's
     * justify and finish messages run on the paused main looper.
     */
    private static void turn(View wheel, int rows) {
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        // One row is a fifth of the wheel's height, and the finger starts at its centre. For a 250
        // px wheel and rows 2: row is 50, the start is 125, and the moves go to 100, 75, 50 and
        // 25.
        float row = wheel.getHeight() / 5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 4; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, y - rows * row * i / 4, 0));
        }
        // The last move comes 460 ms after the one before it and stays at the same spot, so the
        // velocity at the lift is near zero and the wheel does not fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
        // Runs the messages the wheel posted after the lift.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addAddressWithTheCityPickerThenTheListShowsIt() {
        // A phone number used by no other test, so this user's address list starts empty.
        MineFragment mine = AppDriver.openMine("13700000001");
        mine.getView().findViewById(R.id.tv_address_manger).performClick();
        AddressMangerActivity list = AppDriver.next(mine.requireActivity(), AddressMangerActivity.class);
        // A new user has no addresses, so the list shows its empty view.
        AppDriver.waitFor(() -> list.findViewById(R.id.empty_view).isShown());
        list.findViewById(R.id.txt_right).performClick();
        AddAddressActivity add = AppDriver.next(list, AddAddressActivity.class);
        View save = add.findViewById(R.id.tv_add);
        // The name is typed with spaces around it; the list later shows it trimmed.
        AppDriver.type(add, R.id.et_name, " Li Lei ");
        AppDriver.type(add, R.id.et_phone, "13700000001");
        // A blank detail keeps save disabled even with name and phone filled in.
        AppDriver.type(add, R.id.et_address, "  ");
        assertFalse("detail is blank", save.isEnabled());
        AppDriver.type(add, R.id.et_address, "No. 8 Fuxing Road");
        assertFalse("no region yet", save.isEnabled());

        add.findViewById(R.id.tv_base_address).performClick();
        Dialog picker = AppDriver.dialog();
        View province = picker.findViewById(R.id.id_province);
        // The wheel must be laid out before turn, which splits its height into rows.
        AppDriver.waitFor(() -> province.getHeight() > 0);
        // Turns the province wheel by one row and the district wheel by two; the expected region
        // below is what the picker then shows.
        turn(province, 1);
        turn(picker.findViewById(R.id.id_district), 2);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("上海市 上海市 浦东新区", ((TextView) add.findViewById(R.id.tv_base_address)).getText().toString());
        assertFalse(picker.isShowing());
        assertTrue(save.isEnabled());

        save.performClick();
        // Hands the add screen's result to the list, which then shows the new row.
        AppDriver.returnResult(list, add);
        assertEquals(10010, shadowOf(add).getResultCode());
        RecyclerView rows = rows(list, 1);
        assertEquals("Li Lei", row(rows, 0, R.id.tv_consignee).getText().toString());
        assertEquals("上海市 上海市 浦东新区", row(rows, 0, R.id.tv_address).getText().toString());
        // The only address carries the default label.
        assertEquals(list.getString(R.string.default_address), row(rows, 0, R.id.tv_default_address).getText().toString());
    }

    private static AddressMangerActivity listWithTwo(String phone, Intent intent) throws Exception {
        // Seeds both addresses through the stub API as the logged-in user, so the list screen
        // loads them when it starts.
        AppDriver.login(phone);
        for (String linker : new String[] {"Han Mei", "Wang Tao"}) {
            // defaultFlag is 1 only for Han Mei, so she is the default; the tests expect her in
            // the first row.
            AppDriver.api("address/zj/saveUpdate", "linker", linker, "phone", phone, "province", "北京市", "city", "北京市", "region", "东城区",
                    "address", "1 Chang'an Avenue", "defaultFlag", linker.startsWith("Han") ? 1 : 0);
        }
        // A null intent starts the list in its usual mode; pickModeReturnsTheTappedAddress passes
        // openAddressType 1 instead.
        return Robolectric.buildActivity(AddressMangerActivity.class, intent).setup().get();
    }

    @Test
    public void rowsSetTheDefaultEditAndDelete() throws Exception {
        AddressMangerActivity list = listWithTwo("13700000002", null);
        RecyclerView rows = rows(list, 2);
        // the current default's label does nothing
        Dialog before = ShadowDialog.getLatestDialog();
        row(rows, 0, R.id.tv_default_address).performClick();
        // One looper slice, so that a dialog posted by the tap would have shown by now.
        AppDriver.waitFor(() -> true);
        assertTrue(ShadowDialog.getLatestDialog() == before);

        // Making the second row the default asks for confirmation first; after that the two labels
        // swap.
        row(rows, 1, R.id.tv_default_address).performClick();
        AppDriver.dialog().findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(() -> list.getString(R.string.default_address).equals(row(rows, 1, R.id.tv_default_address).getText().toString()));
        assertEquals(list.getString(R.string.set_default), row(rows, 0, R.id.tv_default_address).getText().toString());

        // Editing opens the add screen in change mode with the row's data filled in, so save is
        // enabled at once.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit_address).performClick();
        AddAddressActivity edit = AppDriver.next(list, AddAddressActivity.class);
        assertEquals(list.getString(R.string.change_address), ((TextView) edit.findViewById(R.id.tv_heading)).getText().toString());
        assertEquals("Han Mei", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        assertTrue(edit.findViewById(R.id.tv_add).isEnabled());
        AppDriver.type(edit, R.id.et_name, "Han Meimei");
        edit.findViewById(R.id.tv_add).performClick();
        AppDriver.returnResult(list, edit);
        AppDriver.waitFor(() -> "Han Meimei".equals(row(rows, 0, R.id.tv_consignee).getText().toString()));
        // The stub still holds two addresses, so the save updated the row rather than adding a new
        // one.
        assertEquals(2, AppDriver.api("address/zj/addressList").getAsJsonArray().size());

        // Deleting also asks for confirmation, after which Wang Tao is the only row left.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del_address).performClick();
        AppDriver.dialog().findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Wang Tao", row(rows, 0, R.id.tv_consignee).getText().toString());
    }

    @Test
    public void pickModeReturnsTheTappedAddress() throws Exception {
        // openAddressType 1 opens the list in pick mode, where tapping a row returns that address.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddressMangerActivity.class).putExtra("openAddressType", 1);
        AddressMangerActivity list = listWithTwo("13700000003", intent);
        // Taps the second row, Wang Tao.
        rows(list, 2).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(list.isFinishing());
        // The list finishes straight after the tap, with result code 10070 and the chosen
        // AddressModel as the address extra.
        assertEquals(10070, shadowOf(list).getResultCode());
        assertEquals("Wang Tao", ((AddressModel) shadowOf(list).getResultIntent().getSerializableExtra("address")).getLinkerZj());
    }
}
