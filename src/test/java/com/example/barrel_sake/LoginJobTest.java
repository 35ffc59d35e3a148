/*
 * Drives the login screen and the country picker under Robolectric against a ShopServer backend
 * that is started once for the class and stopped after it. Each test builds a fresh LoginActivity,
 * types into its fields through AppDriver.type, gets a real code from AppDriver.sendCode, and then
 * polls with AppDriver.waitFor for outcomes that arrive later, such as toasts, finishing or
 * adapter counts. The tests share the AppGlobals singleton, SharedPreferences and the default
 * EventBus. AppGlobals is reset before every test, and every test types its own phone number into
 * the one backend.
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.login.SelectCountryActivity;

import app.event.MessageEvent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import globals.AppGlobals;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopServer;

/** Request an SMS code, accept the terms, log in with the code, pick the country code. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * One backend serves every test in the class, so anything it records carries over from test to
     * test.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        ShopServer.stop();
    }

    /**
     * Clears the global user so each test starts logged out, whatever the earlier test did;
     * loginNeedsBoth… leaves a logged-in user behind.
     */
    @Before
    public void loggedOut() {
        AppGlobals.INSTANCE.update(null);
    }

    @Test
    public void termsNotAcceptedShakesTheRowAndSendsNoLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppDriver.type(login, R.id.et_phone, "13800000002");
        AppDriver.type(login, R.id.et_phone_code, AppDriver.sendCode(login.findViewById(R.id.tv_phone_send)));
        login.findViewById(R.id.tv_login).performClick();
        Animation shake = ((View) login.findViewById(R.id.iv_agree_protocol).getParent()).getAnimation();
        assertTrue("the agreement row shakes", shake instanceof TranslateAnimation);
        assertEquals(500, shake.getDuration());
        // a login sent on the tap would reach the stub well within the shake's half second
        long shaken = SystemClock.uptimeMillis() + 500;
        AppDriver.waitFor(() -> SystemClock.uptimeMillis() >= shaken);
        // AppDriver.calls counts the requests the backend received on that path; zero means the
        // tap sent nothing.
        assertEquals("no login reached the stub", 0, AppDriver.calls("user/zj/login"));
        assertFalse(login.isFinishing());
        assertFalse(AppGlobals.INSTANCE.isLoggedIn());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppDriver.type(login, R.id.et_phone, "13800000003");
        String code = AppDriver.sendCode(login.findViewById(R.id.tv_phone_send));
        // Picks a code that cannot match the one sent: if the backend's code is "000000" it types
        // "111111", and otherwise it types "000000".
        AppDriver.type(login, R.id.et_phone_code, "000000".equals(code) ? "111111" : "000000");
        login.findViewById(R.id.iv_agree_protocol).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // Here waitFor is given a supplier and returns its first usable value, the toast text; the
        // message is the server's own wording.
        assertEquals("Wrong verification code", AppDriver.waitFor(AppDriver::toast));
        assertFalse(AppGlobals.INSTANCE.isLoggedIn());
    }

    @Test
    public void sendCountsDownAndComesBackOnlyWithAPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView send = login.findViewById(R.id.tv_phone_send);
        AppDriver.type(login, R.id.et_phone, "13800000004");
        AppDriver.sendCode(send);
        // While counting, the label is digits followed by "s", such as "59s"; the original label
        // does not match this pattern.
        AppDriver.waitFor(() -> send.getText().toString().matches("\\d+s"));
        assertFalse(send.isEnabled());
        AppDriver.type(login, R.id.et_phone, "13800000005");
        assertFalse("typing does not end the count", send.isEnabled());
        // Only spaces: the phone counts as blank once the countdown is over.
        AppDriver.type(login, R.id.et_phone, "  ");
        // Advancing the main looper by 61 seconds runs the whole countdown out, so the label
        // returns to get_verify_code.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(login.getString(R.string.get_verify_code), send.getText().toString());
        assertFalse("blank phone", send.isEnabled());
        AppDriver.type(login, R.id.et_phone, "13800000005");
        assertTrue(send.isEnabled());
    }

    @Test
    public void loginNeedsBothFieldsKeepsTheUserAndTheNextVisitStartsAccepted() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View submit = login.findViewById(R.id.tv_login);
        assertFalse("send needs a phone", login.findViewById(R.id.tv_phone_send).isEnabled());
        AppDriver.type(login, R.id.et_phone, "13800000006");
        assertTrue(login.findViewById(R.id.tv_phone_send).isEnabled());
        // A code made only of whitespace still counts as empty, so submit stays disabled.
        AppDriver.type(login, R.id.et_phone_code, " ");
        assertFalse(submit.isEnabled());
        ImageView agree = login.findViewById(R.id.iv_agree_protocol);
        // The icon's state is read from the resource the drawable was created from:
        // icon_select_def before the tap and icon_choose_options after it.
        assertEquals(R.mipmap.icon_select_def, shadowOf(agree.getDrawable()).getCreatedFromResId());
        agree.performClick();
        assertEquals(R.mipmap.icon_choose_options, shadowOf(agree.getDrawable()).getCreatedFromResId());
        AppDriver.type(login, R.id.et_phone_code, AppDriver.sendCode(login.findViewById(R.id.tv_phone_send)));
        assertTrue(submit.isEnabled());
        // The subscriber is registered only around the submit, so it sees just the messages posted
        // during this login.
        Events events = new Events();
        EventBus.getDefault().register(events);
        submit.performClick();
        AppDriver.waitFor(() -> login.isFinishing());
        EventBus.getDefault().unregister(events);
        assertEquals("login_userInfo", events.last);
        assertTrue(AppGlobals.INSTANCE.isLoggedIn());
        assertNotNull(AppGlobals.INSTANCE.getToken());

        // A new activity in the same application shows the phone from the successful login with
        // the agreement already ticked.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000006", ((TextView) again.findViewById(R.id.et_phone)).getText().toString());
        assertEquals(R.mipmap.icon_choose_options,
                shadowOf(((ImageView) again.findViewById(R.id.iv_agree_protocol)).getDrawable()).getCreatedFromResId());
        ((Toolbar) again.findViewById(R.id.layout_toolbar)).getChildAt(0).performClick();
        assertTrue("toolbar back closes", again.isFinishing());
    }

    /** Keeps the last EventBus message posted. */
    public static final class Events {
        /**
         * Type of the most recent MessageEvent received; it stays null if nothing was posted while
         * registered.
         */
        String last;

        @Subscribe
        public void on(MessageEvent event) {
            last = event.type;
        }
    }

    @Test
    public void pickedCountryFillsTheAreaCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_phone_code).performClick();
        // AppDriver.next returns the activity of the given class that the login screen started.
        SelectCountryActivity countries = AppDriver.next(login, SelectCountryActivity.class);
        RecyclerView list = countries.findViewById(R.id.recycler_view);
        // The list fills after the screen opens; the unfiltered list has 10 entries, and later
        // searches are checked against that count.
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(countries.getString(R.string.country_region), AppDriver.findText(countries.getWindow().getDecorView(),
                countries.getString(R.string.country_region)).getText().toString());

        // "JAP" leaves one row, "xyz" leaves none and shows empty_view, and an empty query brings
        // back all 10.
        search(countries, "JAP");
        assertEquals(1, list.getAdapter().getItemCount());
        search(countries, "xyz");
        assertEquals(View.VISIBLE, countries.findViewById(R.id.empty_view).getVisibility());
        search(countries, "");
        assertEquals(10, list.getAdapter().getItemCount());
        search(countries, "852");
        // The RecyclerView gets an exact 1080x1920 measure and layout so it creates row views;
        // without this, getChildAt(0) has no row to inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertNotNull(AppDriver.findText(row, "+852"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_line).getVisibility());
        row.findViewById(R.id.layout_country).performClick();

        // Picking a row finishes the picker with result code 10086 and saves the bare code "852",
        // without "+", under hll_HBJ_COUNTRY_CODE in the SEAL_BRIGADE preferences.
        assertTrue(countries.isFinishing());
        assertEquals(10086, shadowOf(countries).getResultCode());
        Intent result = shadowOf(countries).getResultIntent();
        assertEquals("852", RuntimeEnvironment.getApplication().getSharedPreferences("SEAL_BRIGADE", 0)
                .getString("hll_HBJ_COUNTRY_CODE", null));
        // The result is handed to the login screen by hand through its shadow, using the picker's
        // own intent as the request.
        shadowOf(login).receiveResult(countries.getIntent(), 10086, result);
        assertEquals("852", ((TextView) login.findViewById(R.id.tv_phone_code)).getText().toString());

        login.findViewById(R.id.tv_phone_code).performClick();
        // Any result code of 10000 closes the login screen, even with no data.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), 10000, null);
        assertTrue("result 10000 closes the login", login.isFinishing());
    }

    /**
     * Sets the query and then fires the keyboard's search action, the same path the search key
     * takes.
     */
    private static void search(SelectCountryActivity activity, String text) {
        EditText search = activity.findViewById(R.id.et_search);
        search.setText(text);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
