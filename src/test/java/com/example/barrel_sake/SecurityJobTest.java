/*
 * Drives the security settings screen end to end in Robolectric against the stub shop server. Each
 * test logs in its own phone number through AppDriver.openMine, opens security settings from the
 * Mine tab, then clicks through the app's own views and checks both the screen and the stub's
 * replies. The backend starts once for the class and stops after it, and before each test the
 * global user is cleared so no login carries over. Every test uses a different phone number, so an
 * account changed by one test, such as the deregistered one, never meets another.
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.mine.MineFragment;

import com.example.barrel_sake.login.SelectCountryActivity;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.main.BindSuccessActivity;
import com.example.barrel_sake.main.MainActivity;
import com.example.barrel_sake.mine.EditEmailActivity;
import com.example.barrel_sake.mine.EditPhoneActivity;
import com.example.barrel_sake.mine.SecuritySetActivity;

import globals.AppGlobals;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopServer;

/** Security settings, binding the phone and the e-mail, the success notice, log out and deregister. */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobTest {
    @BeforeClass
    public static void startBackend() throws Exception {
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
        AppDriver.waitFor(() -> true);
        AppGlobals.INSTANCE.update(null);
    }

    /**
     * Reads a view's current text as a String; the cast throws ClassCastException if the id
     * belongs to a view that is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the Mine fragment's security row and returns the activity it started, looked up
     * through the fragment's host activity, so the fragment must already have its view and be
     * attached.
     */
    private static SecuritySetActivity openSecurity(MineFragment mine) {
        mine.getView().findViewById(R.id.tv_security_setting).performClick();
        return AppDriver.next(mine.requireActivity(), SecuritySetActivity.class);
    }

    @Test
    public void securityShowsTheStateAndChangingThePhoneRefreshesIt() {
        // A fresh account has neither business certification nor an e-mail, so both rows show the
        // not-certified text. The phone keeps only its first three and last four digits, so
        // 13600000001 shows as 136****0001.
        SecuritySetActivity security = openSecurity(AppDriver.openMine("13600000001"));
        assertEquals(security.getString(R.string.not_certified), text(security, R.id.tv_business_certification));
        assertEquals(security.getString(R.string.not_certified), text(security, R.id.tv_email));
        assertEquals("136****0001", text(security, R.id.tv_hand_phone));
        security.findViewById(R.id.layout_business_certification).performClick();
        // The certification row starts the web page activity with a url extra under the
        // /h5/certify path.
        assertTrue(AppDriver.next(security, BillWebActivity.class).getIntent().getStringExtra("url").contains("/h5/certify"));

        security.findViewById(R.id.layout_phone).performClick();
        EditPhoneActivity edit = AppDriver.next(security, EditPhoneActivity.class);
        assertEquals(edit.getString(R.string.change_phone), text(edit, R.id.tv_title));
        edit.findViewById(R.id.tv_phone_code).performClick();
        // Only the start intent for SelectCountryActivity is checked; that activity is never
        // built.
        assertEquals(SelectCountryActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        View send = edit.findViewById(R.id.tv_phone_send);
        View bind = edit.findViewById(R.id.tv_bind);
        // Send stays disabled until the phone field has text, and bind stays disabled until the
        // code field is filled; each assertion pins one step of that order.
        assertFalse(send.isEnabled());
        AppDriver.type(edit, R.id.et_phone, "13600000009");
        assertTrue(send.isEnabled());
        // The code returned by sendCode is typed back below. Send turns disabled once the
        // countdown starts, and the test waits for that before typing.
        String code = AppDriver.sendCode(send);
        AppDriver.waitFor(() -> !send.isEnabled());
        assertFalse(bind.isEnabled());
        AppDriver.type(edit, R.id.et_phone_code, code);
        assertTrue(bind.isEnabled());
        bind.performClick();
        BindSuccessActivity done = AppDriver.next(edit, BindSuccessActivity.class);
        // Binding starts BindSuccessActivity and finishes the edit screen. The security screen,
        // still open behind them, refreshes its phone row asynchronously, so the masked new number
        // is waited for rather than asserted at once.
        assertTrue(edit.isFinishing());
        AppDriver.waitFor(() -> "136****0009".equals(text(security, R.id.tv_hand_phone)));
        // The acknowledge button on the success notice only has to finish that notice.
        done.findViewById(R.id.tv_i_know).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void sendCodeFollowsThePhoneFieldAgainAfterTheCountdown() {
        SecuritySetActivity security = openSecurity(AppDriver.openMine("13600000002"));
        security.findViewById(R.id.layout_phone).performClick();
        EditPhoneActivity edit = AppDriver.next(security, EditPhoneActivity.class);
        View send = edit.findViewById(R.id.tv_phone_send);
        AppDriver.type(edit, R.id.et_phone, "13600000008");
        AppDriver.sendCode(send);
        AppDriver.waitFor(() -> !send.isEnabled());
        // Advancing the main looper clock by 61 seconds runs the whole send countdown without real
        // waiting; the test relies on the countdown lasting less than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        // After the countdown, send follows the phone field again, so clearing the field disables
        // it.
        AppDriver.type(edit, R.id.et_phone, "");
        assertFalse("send only with a phone", send.isEnabled());
    }

    @Test
    public void bindingTheEmailShowsItMasked() {
        SecuritySetActivity security = openSecurity(AppDriver.openMine("13600000003"));
        security.findViewById(R.id.layout_email).performClick();
        EditEmailActivity edit = AppDriver.next(security, EditEmailActivity.class);
        assertEquals(edit.getString(R.string.bind_email), text(edit, R.id.tv_title));
        View send = edit.findViewById(R.id.tv_email_send);
        View bind = edit.findViewById(R.id.tv_bind);
        // With an empty e-mail field the send button starts disabled, just as on the phone screen.
        assertFalse(send.isEnabled());
        AppDriver.type(edit, R.id.et_email, "li@example.com");
        String code = AppDriver.sendCode(send);
        AppDriver.waitFor(() -> !send.isEnabled());
        AppDriver.type(edit, R.id.et_email_code, code);
        assertTrue(bind.isEnabled());
        bind.performClick();
        AppDriver.next(edit, BindSuccessActivity.class);
        AppDriver.waitFor(() -> "li***@example.com".equals(text(security, R.id.tv_email)));
    }

    @Test
    public void logOutClearsTheUserAndRestartsMain() throws Exception {
        MineFragment mine = AppDriver.openMine("13600000004");
        SecuritySetActivity security = openSecurity(mine);
        security.findViewById(R.id.tv_log_out).performClick();
        Dialog dialog = AppDriver.dialog();
        assertEquals("是否退出登录？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The token is read before confirming because logout removes it from AppGlobals, and the
        // stub is queried with it afterwards.
        String token = AppGlobals.INSTANCE.getToken();
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(security::isFinishing);
        assertFalse(AppGlobals.INSTANCE.isLoggedIn());
        // The restart is started from the Mine fragment's host activity. It targets MainActivity
        // with FLAG_ACTIVITY_CLEAR_TASK among its flags, so the old task is replaced.
        Intent restart = shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The old token goes straight to the stub's userInfo endpoint through AppDriver.post,
        // outside the app, and the reply must contain the code "34003".
        assertTrue(AppDriver.post(System.getProperty("barrel_sake.baseUrl") + "user/zj/userInfo?token=" + token, "").contains("\"34003\""));
    }

    @Test
    public void logOutWithAnExpiredSessionStillLogsOut() throws Exception {
        SecuritySetActivity security = openSecurity(AppDriver.openMine("13600000005"));
        // The session is ended on the stub first, so the app's own logout request meets a dead
        // token. The app must still clear the user and finish the screen.
        AppDriver.api("user/zj/quitUser");
        security.findViewById(R.id.tv_log_out).performClick();
        AppDriver.dialog().findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(security::isFinishing);
        assertFalse(AppGlobals.INSTANCE.isLoggedIn());
    }

    @Test
    public void deregisterRemovesTheAccount() throws Exception {
        SecuritySetActivity security = openSecurity(AppDriver.openMine("13600000006"));
        String token = AppGlobals.INSTANCE.getToken();
        // Both the token and userIdZj are captured before deregistering, because afterwards
        // AppGlobals.INSTANCE.user is null.
        long userId = AppGlobals.INSTANCE.user.getUserIdZj();
        security.findViewById(R.id.tv_deregister_account).performClick();
        Dialog dialog = AppDriver.dialog();
        assertEquals("是否注销账户", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(security::isFinishing);
        // Deregistering leaves user itself null rather than only marking the app logged out.
        assertNull(AppGlobals.INSTANCE.user);
        String base = System.getProperty("barrel_sake.baseUrl");
        assertTrue(AppDriver.post(base + "user/zj/userInfo?token=" + token, "").contains("\"34003\""));
        // Logging in again with the same phone, through the stub's sms and login endpoints
        // directly, has to produce a different userIdZj. That shows the old account was removed
        // and not just its session.
        AppDriver.post(base + "sms/zj/sendSms", "type=1&phone=13600000006");
        String again = AppDriver.post(base + "user/zj/login", "type=1&phone=13600000006&code=" + AppDriver.lastCode());
        long newId = com.google.gson.JsonParser.parseString(again).getAsJsonObject().getAsJsonObject("dataZj").get("userIdZj").getAsLong();
        assertTrue("logging in again makes a new account", newId != userId);
    }
}
