/*
 * Covers the app's start and main shell in Robolectric, with native graphics, against the stub
 * server. It tests the splash and its consent dialog, the terms pages, MainActivity's tabs, the
 * startup config and profile refresh, version prompts, back handling and EventBus messages, plus
 * behaviour shared by all screens: session expiry, network errors, font scale and language. Each
 * test clears the global user, builds its activities directly with Robolectric, and drives them
 * through views, listeners or posted events. MainActivity's startup requests trigger most of the
 * checked effects, so tests set globals or package info before calling main().
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.webkit.WebView;
import android.widget.TextView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.login.SplashActivity;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.main.MainActivity;
import com.bumptech.glide.Glide;
import com.example.barrel_sake.bean.UserModel;
import com.flyco.tablayout.CommonTabLayout;

import java.util.Locale;

import app.event.MessageEvent;
import app.login.SplashLoadListener;
import globals.AppGlobals;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import stubserver.ShopServer;

/**
 * The start (splash, privacy consent, the terms pages), the main shell (tabs, config and profile,
 * version check, double back, its events) and what every screen shares (login expiry, errors,
 * language and font).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellJobTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        ShopServer.stop();
    }

    @Before
    public void loggedOut() {
        AppGlobals.INSTANCE.update(null);
    }

    private static MainActivity main() {
        // Builds MainActivity and takes it through setup, so its startup requests to the stub are
        // sent here; tests change globals or package info before calling it for that reason.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tapTab(MainActivity main, int position) {
        // Clicks the position-th child of the tab layout's first child, where the tab views sit,
        // so the layout's own click handling decides whether the tab changes.
        CommonTabLayout tabs = main.binding.tabLayout;
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
    }

    private static String baseUrl() {
        // Removes the "/api/" segment from the API base so that host-level paths such as
        // /h5/doc/privacy can be appended.
        return System.getProperty("barrel_sake.baseUrl").replace("/api/", "");
    }

    private static ClickableSpan span(TextView view, int index) {
        // The cast throws unless the text is Spanned. The index counts the ClickableSpans over the
        // whole text as getSpans returns them; these tests use 0 for the first phrase and 1 for
        // the second.
        Spanned text = (Spanned) view.getText();
        return text.getSpans(0, text.length(), ClickableSpan.class)[index];
    }

    @Test
    public void failedSplashLoadStillAsksForConsentAndCancelClosesTheApp() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash image listener's onLoadFailed is called directly to stand for a failed load,
        // and the consent dialog must still appear.
        new SplashLoadListener(splash).onLoadFailed(null, null, null, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is 80% of the screen width, truncated to int: a display 480 pixels wide gives
        // a width of 384.
        assertEquals((int) (splash.getResources().getDisplayMetrics().widthPixels * 0.8), dialog.getWindow().getAttributes().width);
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // Neither back nor a touch outside closes the dialog. Only cancel closes it, and cancel
        // also finishes the splash without starting any activity.
        dialog.onBackPressed();
        assertTrue("back does not close it", dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void consentGivenOnceGoesStraightToMain() {
        Glide.tearDown();
        // With the consent flag stored as true in the SEAL_BRIGADE preferences, the splash skips
        // the dialog and goes to MainActivity. waitFor hands back the intent once one has been
        // started.
        splashConsent().edit().putBoolean("barrel_sake_isReadPolicy", true).commit();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = AppDriver.waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static android.content.SharedPreferences splashConsent() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SEAL_BRIGADE", Context.MODE_PRIVATE);
    }

    @Test
    public void agreementPhrasesOpenTheTermsPages() {
        // With no saved config, the splash dialog's terms link points at a fixed address, not at
        // one served by the stub.
        AppGlobals.INSTANCE.saveConfig(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        new SplashLoadListener(splash).onLoadFailed(null, null, null, true);
        TextView policy = ShadowDialog.getLatestDialog().findViewById(R.id.tv_policy);
        Spanned text = (Spanned) policy.getText();
        int start = text.toString().indexOf(splash.getString(R.string.privacy_terms));
        // start is where the privacy phrase begins in the plain text. That phrase must carry
        // exactly this ARGB colour and one underline.
        assertEquals(0xFF99481A, text.getSpans(start, start + 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(1, text.getSpans(start, start + 1, UnderlineSpan.class).length);
        // The first clickable phrase starts BillWebActivity with the user agreement title.
        // Building that page from the same intent loads the url into its WebView.
        span(policy, 0).onClick(policy);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(BillWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.policy.example/protocol", web.getStringExtra("url"));
        assertEquals(splash.getString(R.string.user_agreement), web.getStringExtra("title"));
        BillWebActivity page = Robolectric.buildActivity(BillWebActivity.class, web).setup().get();
        assertEquals("https://h5.policy.example/protocol", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Starting main loads the config from the stub. Afterwards, the second link on the login
        // screen opens the stub-hosted privacy page, so the link follows the loaded config.
        main();
        AppDriver.waitFor(() -> AppGlobals.INSTANCE.config);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView protocol = login.findViewById(R.id.tv_protocol);
        span(protocol, 1).onClick(protocol);
        web = shadowOf(login).getNextStartedActivity();
        assertEquals(baseUrl() + "/h5/doc/privacy", web.getStringExtra("url"));
        assertEquals(login.getString(R.string.privacy_terms), web.getStringExtra("title"));
    }

    @Test
    public void tabsAfterHomeNeedALoginAndTheTabStays() {
        MainActivity main = main();
        // While logged out, tapping tab 2 only starts LoginActivity; neither the tab layout nor
        // the pager leaves 0.
        tapTab(main, 2);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        CommonTabLayout tabs = main.binding.tabLayout;
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(0, main.binding.viewPager.getCurrentItem());

        AppDriver.login("13800000011");
        // Once logged in, a tab tap switches the tab layout and the pager together.
        tapTab(main, 1);
        assertEquals(1, tabs.getCurrentTab());
        assertEquals(1, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void startLoadsTheConfigAndRefreshesTheProfile() {
        AppDriver.login("13800000012");
        // Clearing the config and overwriting the cached nickname makes both refreshes visible.
        // Startup shows the loading dialog, reloads a config whose agreement points at the stub,
        // and refreshes the profile so the nickname comes back, while the token stays the one held
        // before.
        AppGlobals.INSTANCE.saveConfig(null);
        UserModel stale = AppGlobals.INSTANCE.user;
        String nick = stale.getNickZj();
        stale.setNickZj("stale");
        MainActivity main = main();
        // The loading popup is recognised by its loadProgress view among all dialogs shown so far.
        assertTrue("loading popup", ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.findViewById(R.id.loadProgress) != null));
        assertEquals(baseUrl() + "/h5/doc/agreement", AppDriver.waitFor(() -> AppGlobals.INSTANCE.config).getAgreementZj());
        AppDriver.waitFor(() -> nick.equals(AppGlobals.INSTANCE.user.getNickZj()));
        assertEquals(stale.getTokenZj(), AppGlobals.INSTANCE.getToken());
    }

    @Test
    public void newerVersionPromptsTheUpdate() {
        // The app's own PackageInfo is edited in place through the shadow package manager, so the
        // version check during MainActivity's startup reads versionName 1.0.9 and the stub's
        // update is offered.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionName = "1.0.9";
        MainActivity main = main();
        Dialog dialog = AppDriver.waitFor(() -> updateDialog(main));
        assertNotNull(AppDriver.findText(dialog.getWindow().getDecorView(), "Bug fixes and improvements."));
        // Update now opens the download page with an ACTION_VIEW intent, and cancel then closes
        // the dialog.
        dialog.findViewById(R.id.tv_update_now).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(baseUrl() + "/h5/doc/download", open.getDataString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());

        // With versionCode set to 0, the same check makes the update forced: the cancel button is
        // gone and back is ignored.
        info.versionCode = 0;
        MainActivity forced = main();
        Dialog forcedDialog = AppDriver.waitFor(() -> updateDialog(forced));
        assertEquals(View.GONE, forcedDialog.findViewById(R.id.tv_cancel).getVisibility());
        forcedDialog.onBackPressed();
        assertTrue("a forced update can't be put off", forcedDialog.isShowing());
    }

    /**
     * Returns the first shown dialog that is still showing and contains the update button, or
     * null. The isShowing check skips dialogs that have already closed.
     */
    private static Dialog updateDialog(MainActivity main) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_update_now) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void versionCheckOnRequestSaysItIsTheLatest() {
        MainActivity main = main();
        AppDriver.waitFor(() -> AppGlobals.INSTANCE.config);
        // Posting check_version runs the check on request. Since the installed version is current,
        // only the latest-version toast appears and no update dialog is shown.
        EventBus.getDefault().post(new MessageEvent("check_version"));
        assertEquals(main.getString(R.string.already_the_latest_version), AppDriver.waitFor(AppDriver::toast));
        assertNull(updateDialog(main));
    }

    @Test
    public void secondBackWithinASecondLeaves() throws InterruptedException {
        MainActivity main = main();
        // The first back press shows the hint. After 1100 ms the second press is more than a
        // second later, so it only shows the hint again. The third press comes 300 ms after the
        // second, within a second, so it finishes main.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.return_check_close), AppDriver.toast());
        Thread.sleep(1100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse("too late: only the hint again", main.isFinishing());
        Thread.sleep(300);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // Leaving also kills the app's own process, which ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void mainFollowsLoginToMallAndHeaderEvents() {
        AppDriver.login("13800000013");
        MainActivity main = main();
        tapTab(main, 2);
        // Starting from tab 2, to_mall moves both the tab layout and the pager to 1.
        EventBus.getDefault().post(new MessageEvent("to_mall"));
        assertEquals(1, (main.binding.tabLayout).getCurrentTab());
        assertEquals(1, main.binding.viewPager.getCurrentItem());

        // A tabViewStatus event carries its value as a boolean extra under the same key, and
        // MainActivity copies that value into its tabViewStatus field.
        MessageEvent header = new MessageEvent("tabViewStatus");
        header.extras = new Bundle();
        header.extras.putBoolean("tabViewStatus", true);
        EventBus.getDefault().post(header);
        assertTrue(main.tabViewStatus);

        // Earlier starts are cleared so that the next intent read is the restart caused by
        // login_userInfo. Its flags must be exactly NEW_TASK plus CLEAR_TASK, with no others.
        shadowOf(main).clearNextStartedActivities();
        EventBus.getDefault().post(new MessageEvent("login_userInfo"));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void expiredSessionClearsTheUserAndOpensLogin() {
        // The stub does not know this made-up token. The test expects main to clear the user,
        // start LoginActivity and show the expiry toast.
        UserModel gone = new UserModel();
        gone.setTokenZj("expired-token");
        AppGlobals.INSTANCE.update(gone);
        MainActivity main = main();
        Intent login = AppDriver.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(AppGlobals.INSTANCE.isLoggedIn());
        assertEquals("Your session has expired, please log in again", AppDriver.waitFor(AppDriver::toast));
    }

    @Test
    public void unreachableServerToastsTimeout() throws Exception {
        // With the stub stopped, startup requests fail and the timeout string is shown as a toast.
        // The finally block restarts the backend so later tests and the class teardown find it
        // running.
        ShopServer.stop();
        try {
            main();
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_request_timeout),
                    AppDriver.waitFor(AppDriver::toast));
        } finally {
            AppDriver.startBackend();
        }
    }

    @Test
    public void screensPinTheFontScaleAndTheSavedLanguage() {
        // Font scale 2 is set for the whole environment, yet screens pin it back to 1.
        RuntimeEnvironment.setFontScale(2f);
        // The saved language sits in the same preferences file as the consent flag: "ko" gives
        // Locale.KOREA, and once the key is removed the screens fall back to English.
        splashConsent().edit().putString("hll_HBJ_LANGUAGE", "ko").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Configuration configuration = login.getResources().getConfiguration();
        assertEquals(1f, configuration.fontScale, 0f);
        assertEquals(Locale.KOREA, configuration.getLocales().get(0));

        splashConsent().edit().remove("hll_HBJ_LANGUAGE").commit();
        LoginActivity english = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(Locale.ENGLISH, english.getResources().getConfiguration().getLocales().get(0));
    }
}
