/*
 * Robolectric tests that drive the Mine fragment through AppDriver against a ShopServer backend
 * started once for the class and stopped after its last test. Each test opens Mine with its own
 * phone number, taps views, then checks what followed: the activity recorded by
 * shadowOf(...).getNextStartedActivity(), the dialog or toast AppDriver reports, or the backend's
 * answer read through AppDriver.api. The @Before step clears the global user, so every test
 * depends on openMine to log in again. The helpers read labels, name the screen a tap opens,
 * certify a user through the certification page and write picked image files.
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mine.MineFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.mine.FundFlowActivity;
import com.example.barrel_sake.mine.MessageActivity;
import com.example.barrel_sake.mine.PointsDetailsActivity;
import com.example.barrel_sake.order.OrderActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import globals.AppGlobals;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer;

/**
 * The Mine page, its order shortcuts and menu links, certification, avatar, cache, messages, points
 * history and fund flow.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {
    /**
     * JUnit requires this method to be static; the backend is shared by every test in the class.
     */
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
        // The condition is already true, so this wait does no checking of its own and only lets
        // queued work run before the user is cleared.
        AppDriver.waitFor(() -> true);
        // This runs after the wait. Each test then starts with no user.
        AppGlobals.INSTANCE.update(null);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is missing from root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void uncertifiedPageThenCertificationShowsTheCompany() throws Exception {
        // A fresh user starts uncertified. The labels below show that state: a placeholder name,
        // the go-certification prompt, the phone shown and the points hidden.
        MineFragment mine = AppDriver.openMine("13900000001");
        View root = mine.getView();
        assertEquals("Unknown merchant", text(root, R.id.tv_name));
        assertEquals(mine.getString(R.string.go_certification), text(root, R.id.tv_account_state));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_phone).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_integral).getVisibility());

        // The certification row opens BillWebActivity. Its url extra is the page the form is
        // posted to.
        root.findViewById(R.id.layout_business_certification).performClick();
        BillWebActivity web = AppDriver.next(mine.requireActivity(), BillWebActivity.class);
        assertEquals(mine.getString(R.string.business_certification), web.getIntent().getStringExtra("title"));
        AppDriver.post(web.getIntent().getStringExtra("url"), "company=Acme+Spirits&licence=91110000");
        ((BridgeWebView) web.findViewById(R.id.web_view)).callHandlerFromPage("Win_Success", "", null);
        // Returning the web activity's result to Mine is what makes Mine reload. The name is
        // awaited, not asserted at once, because the reload is asynchronous.
        AppDriver.returnResult(mine.requireActivity(), web);
        AppDriver.waitFor(() -> "Acme Spirits".equals(text(root, R.id.tv_name)));
        assertEquals(mine.getString(R.string.businessman), text(root, R.id.tv_account_state));
        assertEquals(View.GONE, root.findViewById(R.id.tv_phone).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_avatar).getVisibility());
        // A just-certified user has zero points, so the label reads "0" followed by the integral
        // string.
        assertEquals("0" + mine.getString(R.string.integral), text(root, R.id.tv_integral));

        // already certified: the certification row does nothing
        root.findViewById(R.id.layout_business_certification).performClick();
        // Nothing is expected to change here, so an always-true wait just lets any start request
        // be recorded before the null check.
        AppDriver.waitFor(() -> true);
        assertNull(shadowOf(mine.requireActivity()).getNextStartedActivity());
    }

    /**
     * Taps a view and returns the simple class name of the activity it starts. The greedy ".*\\."
     * strips everything up to the last dot, so "com.example.barrel_sake.mine.MessageActivity" or
     * ".mine.MessageActivity" both become "MessageActivity".
     */
    private static String opened(MineFragment mine, int id) {
        mine.getView().findViewById(id).performClick();
        // waitFor's result is the value the lambda produced, here the started Intent.
        Intent intent = AppDriver.waitFor(() -> shadowOf(mine.requireActivity()).getNextStartedActivity());
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void orderShortcutsOpenTheOrderListOfTheirTabAndState() {
        MineFragment mine = AppDriver.openMine("13900000002");
        // The first child of tab_main holds the tab views. Children 1 and 2 are used below, and
        // each switches the icon list under recycler_view.
        ViewGroup tabs = mine.getView().findViewById(R.id.tab_main);
        RecyclerView icons = mine.getView().findViewById(R.id.recycler_view);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        AppDriver.waitFor(() -> true);
        // After tab 1 the list has 6 icons. Icon 4 opens OrderActivity with order_type 0 and
        // order_state "4". After tab 2 there are 2 icons, and icon 1 gives type 2 and state "8".
        assertEquals(6, icons.getAdapter().getItemCount());
        icons.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent intent = AppDriver.waitFor(() -> shadowOf(mine.requireActivity()).getNextStartedActivity());
        assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("order_type", -1));
        assertEquals("4", intent.getStringExtra("order_state"));

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        AppDriver.waitFor(() -> true);
        assertEquals(2, icons.getAdapter().getItemCount());
        icons.findViewHolderForAdapterPosition(1).itemView.performClick();
        intent = AppDriver.waitFor(() -> shadowOf(mine.requireActivity()).getNextStartedActivity());
        assertEquals(2, intent.getIntExtra("order_type", -1));
        assertEquals("8", intent.getStringExtra("order_state"));
    }

    @Test
    public void menuLinksOpenTheirScreensAndWebLinksNeedTheConfig() {
        MineFragment mine = AppDriver.openMine("13900000003");
        assertEquals("MessageActivity", opened(mine, R.id.iv_message));
        assertEquals("WalletActivity", opened(mine, R.id.tv_online_bank));
        assertEquals("SecuritySetActivity", opened(mine, R.id.tv_security_setting));
        assertEquals("MyLedgerActivity", opened(mine, R.id.tv_my_ledger));
        assertEquals("AddressMangerActivity", opened(mine, R.id.tv_address_manger));
        assertEquals("BankCardActivity", opened(mine, R.id.tv_card_management));
        assertEquals("FundFlowActivity", opened(mine, R.id.tv_fund_flow));
        assertEquals("BindBankActivity", opened(mine, R.id.tv_payee_bank_card));
        assertEquals("BecomeSupplierActivity", opened(mine, R.id.tv_supplier));
        // links, pages and titles are parallel arrays read with the same index i, so they must
        // keep the same length and order.
        int[] links = {R.id.tv_help, R.id.tv_dispute_resolution_agreement, R.id.tv_ip_agreement, R.id.tv_privacy_policy, R.id.tv_about_us};
        String[] pages = {"help", "dispute", "ip", "privacy", "about"};
        int[] titles = {R.string.help, R.string.dispute_resolution_agreement, R.string.ip_agreement, R.string.privacy_policy, R.string.about_us};
        for (int i = 0; i < links.length; i++) {
            mine.getView().findViewById(links[i]).performClick();
            Intent intent = AppDriver.waitFor(() -> shadowOf(mine.requireActivity()).getNextStartedActivity());
            assertEquals(BillWebActivity.class.getName(), intent.getComponent().getClassName());
            // Each link's url ends in /h5/doc/ plus its page name, for example "/h5/doc/privacy"
            // for tv_privacy_policy.
            assertTrue(intent.getStringExtra("url").endsWith("/h5/doc/" + pages[i]));
            assertEquals(mine.getString(titles[i]), intent.getStringExtra("title"));
        }

        // With the saved config cleared, the same help link starts nothing, which shows the web
        // links read their base from the config.
        AppGlobals.INSTANCE.saveConfig(null);
        mine.getView().findViewById(R.id.tv_help).performClick();
        AppDriver.waitFor(() -> true);
        assertNull(shadowOf(mine.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void clearCacheAsksThenEmptiesTheCache() throws Exception {
        // A 4096-byte file in the cache dir makes the cache label show a KB size. The file in the
        // files dir is a control that clearing must leave in place.
        java.nio.file.Files.write(new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "big.bin").toPath(), new byte[4096]);
        java.io.File kept = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "kept.txt");
        java.nio.file.Files.write(kept.toPath(), new byte[] {1});
        MineFragment mine = AppDriver.openMine("13900000004");
        assertTrue(text(mine.getView(), R.id.tv_clear_cache).endsWith("KB"));
        mine.getView().findViewById(R.id.layout_clear_cache).performClick();
        // Clearing asks first: the dialog's content is the is_clear_cache text, and only
        // tv_confirm starts the clearing.
        android.app.Dialog dialog = AppDriver.dialog();
        assertEquals(mine.getString(R.string.is_clear_cache), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(mine.getString(R.string.cleanup_complete), AppDriver.toast());
        // After clearing, the label drops to "0B".
        assertEquals("0B", text(mine.getView(), R.id.tv_clear_cache));
        assertTrue("the app's own files are not cache", kept.exists());
    }

    /** Certifies the user at the stub's certification page, then pulls the Mine page to refresh. */
    private static void certify(MineFragment mine, String company) throws Exception {
        // urlZj from the companyCertification API is the form address. It is posted directly,
        // without opening the web page.
        String url = AppDriver.api("user/zj/companyCertification").getAsJsonObject().get("urlZj").getAsString();
        AppDriver.post(url, "company=" + company + "&licence=91110000");
        // The refresh makes Mine reload the user. The wait ends when the company name is shown.
        AppDriver.pullToRefresh(mine.getView().findViewById(R.id.refreshLayout));
        AppDriver.waitFor(() -> company.equals(text(mine.getView(), R.id.tv_name)));
    }

    /**
     * Writes data to a file under the external files dir and wraps it as a PNG LocalMedia. The
     * real path is set to that file so the app reads these bytes.
     */
    private static LocalMedia picked(String name, byte[] data) throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        java.nio.file.Files.write(file.toPath(), data);
        LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), "image/png");
        media.setRealPath(file.getPath());
        return media;
    }

    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        MineFragment mine = AppDriver.openMine("13900000005");
        // Certification comes first: earlier checks show iv_avatar is visible only for a certified
        // user.
        certify(mine, "Avatar Spirits");
        AppDriver.clearPickerGuard();
        mine.getView().findViewById(R.id.iv_avatar).performClick();
        android.app.Dialog dialog = AppDriver.dialog();
        // The avatar tap first shows an insufficient-permissions dialog. Confirming it starts the
        // picker activity.
        assertEquals(mine.getString(R.string.insufficient_permissions), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent picker = AppDriver.waitFor(() -> shadowOf(mine.requireActivity()).getNextStartedActivity());
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        // the picker hands its result to the listener the app gave it, as the library does
        OnResultCallbackListener<LocalMedia> listener = SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;

        // An empty file: the avatar stays "" and no toast appears. The sleep and the always-true
        // wait give the failed attempt time to finish, because there is no change to wait for.
        listener.onResult(new ArrayList<>(List.of(picked("empty.png", new byte[0]))));
        Thread.sleep(200);
        AppDriver.waitFor(() -> true);
        assertEquals("", AppGlobals.INSTANCE.user.getAvatarZj());
        assertNull(AppDriver.toast());

        // A non-empty file is uploaded. The new avatar path is checked both in the global user and
        // in the backend's userInfo.
        listener.onResult(new ArrayList<>(List.of(picked("face.png", new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}))));
        AppDriver.waitFor(() -> AppGlobals.INSTANCE.user.getAvatarZj().endsWith("/face.png"));
        assertTrue(AppDriver.api("user/zj/userInfo").getAsJsonObject().get("avatarZj").getAsString().endsWith("/face.png"));
    }

    @Test
    public void messageTapOpensItsPageAndClearsTheRedDot() {
        MineFragment mine = AppDriver.openMine("13900000006");
        mine.getView().findViewById(R.id.iv_message).performClick();
        MessageActivity messages = AppDriver.next(mine.requireActivity(), MessageActivity.class);
        // The lambda returns null until the list has rows, so waitFor keeps polling until the
        // messages have loaded.
        RecyclerView list = AppDriver.waitFor(() -> {
            RecyclerView r = messages.findViewById(R.id.recycler_view);
            return r.getAdapter() != null && r.getAdapter().getItemCount() > 0 ? r : null;
        });
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // An unread message shows view_red. Opening it passes the row's title to BillWebActivity
        // and points the url at a /h5/news/ page.
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_red).getVisibility());
        String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
        row.performClick();
        BillWebActivity web = AppDriver.next(messages, BillWebActivity.class);
        assertEquals(title, web.getIntent().getStringExtra("title"));
        assertTrue(web.getIntent().getStringExtra("url").contains("/h5/news/"));
        // The dot clears only after the open, so this waits on the row's visibility instead of
        // asserting it.
        AppDriver.waitFor(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_red).getVisibility() == View.GONE);
    }

    @Test
    public void pointsAndFundFlowListTheUsersRecords() throws Exception {
        MineFragment mine = AppDriver.openMine("13900000007");
        certify(mine, "Points Spirits");
        // A newly certified user has no points records, so the points screen shows its empty view.
        mine.getView().findViewById(R.id.tv_integral).performClick();
        PointsDetailsActivity points = AppDriver.next(mine.requireActivity(), PointsDetailsActivity.class);
        AppDriver.waitFor(() -> points.findViewById(R.id.empty_view).isShown());

        mine.getView().findViewById(R.id.tv_fund_flow).performClick();
        FundFlowActivity flow = AppDriver.next(mine.requireActivity(), FundFlowActivity.class);
        // The fund flow list holds a "Welcome balance" row for this user, so its empty view is
        // gone.
        assertTrue(AppDriver.waitFor(() -> AppDriver.findText(flow.getWindow().getDecorView(), "Welcome balance")) != null);
        assertEquals(View.GONE, flow.findViewById(R.id.empty_view).getVisibility());
    }
}
