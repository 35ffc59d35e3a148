/*
 * Drives MyLedgerActivity and NftCertificateActivity in Robolectric against the stub ShopServer,
 * with stub.reviewSeconds set to 0 before the server starts and cleared after it stops. Each test
 * logs in a fresh phone number built from the static counter, opens an account and takes goods
 * through AppDriver, then builds the ledger and waits for rows. Rows are found through their
 * title's parent view. The tests cover the row links, the filter's sticky choice and reset,
 * stepping through a certificate's tokens, and filtering after a page was appended.
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.order.GoodsIdHashActivity;
import com.example.barrel_sake.wallet.MyLedgerActivity;
import com.example.barrel_sake.wallet.NftCertificateActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import globals.AppGlobals;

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

/** My ledger with its filter, and an order's NFT certificates (a tall screen shows every row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LedgerJobTest {
    /**
     * Suffix for fresh phone numbers, shared by every test and never reset, so each login is a new
     * user: the first ledger() call gives 13800000400, the next 13800000401.
     */
    private static int phones;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Set before startBackend so it is in place when the backend starts; stopBackend clears it
        // so it does not reach other classes in the same JVM.
        System.setProperty("stub.reviewSeconds", "0");
        AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        ShopServer.stop();
        System.clearProperty("stub.reviewSeconds");
    }

    @Before
    public void loggedOut() {
        AppGlobals.INSTANCE.update(null);
    }

    /** A ledger of a user who owns the two goods. */
    private static MyLedgerActivity ledger() {
        // Reads then increments the shared counter, so no two tests in this run reuse a phone.
        String phone = "1380000040" + phones++;
        AppDriver.login(phone);
        AppDriver.openAccount(phone, 3, RuntimeEnvironment.getApplication());
        // Two of the spirit and one of the wine, which later gives the wine one asset and the
        // spirit two certificate tokens.
        AppDriver.own("Aged Sorghum Spirit 53% 500ml", 2);
        AppDriver.own("Cabernet Sauvignon 2019 750ml", 1);
        MyLedgerActivity ledger = Robolectric.buildActivity(MyLedgerActivity.class).setup().get();
        AppDriver.waitFor(() -> AppDriver.findExact(ledger.findViewById(R.id.recycler_view), "Aged Sorghum Spirit 53% 500ml"));
        return ledger;
    }

    /**
     * Returns the row holding the exact title, or null; the null lets waitFor wait for a row to
     * vanish or to appear.
     */
    private static View row(MyLedgerActivity ledger, String name) {
        TextView title = AppDriver.findExact(ledger.findViewById(R.id.recycler_view), name);
        return title == null ? null : (View) title.getParent();
    }

    @Test
    public void ledgerRowsOpenTheirPages() {
        MyLedgerActivity ledger = ledger();
        View row = row(ledger, "Cabernet Sauvignon 2019 750ml");
        TextView destroyHash = row.findViewById(R.id.tv_look_destroy_hash);
        assertEquals("待销毁", destroyHash.getText().toString());
        // The destroy-hash link starts nothing while no destroy hash exists.
        destroyHash.performClick();
        assertNull("no destroy hash yet", shadowOf(ledger).getNextStartedActivity());
        row.findViewById(R.id.tv_look_hash).performClick();
        Intent web = shadowOf(ledger).getNextStartedActivity();
        assertEquals(BillWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("/h5/chain/0x"));
        row.findViewById(R.id.tv_look_asset).performClick();
        Intent assets = shadowOf(ledger).getNextStartedActivity();
        assertEquals(GoodsIdHashActivity.class.getName(), assets.getComponent().getClassName());
        // One owned wine gives one entry in nftList.
        assertEquals(1, assets.getStringArrayListExtra("nftList").size());
        ledger.findViewById(R.id.tv_jump).performClick();
        // tv_jump opens a page titled with the my_wallet string.
        assertEquals(ledger.getString(R.string.my_wallet), shadowOf(ledger).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void filterKeepsItsChoiceUntilReset() {
        MyLedgerActivity ledger = ledger();
        ledger.findViewById(R.id.iv_right).performClick();
        Dialog filter = AppDriver.dialog(R.id.tv_define);
        View categories = filter.findViewById(R.id.recycler_view_filter);
        // Pick the Origin category, then Ningxia in the option list; only the wine row survives.
        AppDriver.clickRow(categories, "Origin");
        AppDriver.clickRow(filter.findViewById(R.id.recycler_view), "Ningxia");
        filter.findViewById(R.id.tv_define).performClick();
        AppDriver.waitFor(() -> row(ledger, "Aged Sorghum Spirit 53% 500ml") == null);
        assertTrue(row(ledger, "Cabernet Sauvignon 2019 750ml") != null);
        ledger.findViewById(R.id.iv_right).performClick();
        Dialog again = AppDriver.dialog(R.id.tv_define);
        // Switching to Industry and confirming with nothing chosen leaves the Origin filter in
        // force.
        AppDriver.clickRow(again.findViewById(R.id.recycler_view_filter), "Industry");
        again.findViewById(R.id.tv_define).performClick();
        AppDriver.waitFor(() -> true);
        assertNull("nothing chosen keeps the filter", row(ledger, "Aged Sorghum Spirit 53% 500ml"));
        ledger.findViewById(R.id.iv_right).performClick();
        Dialog third = AppDriver.dialog(R.id.tv_define);
        AppDriver.clickRow(third.findViewById(R.id.recycler_view_filter), "Origin");
        AppDriver.clickRow(third.findViewById(R.id.recycler_view), "Ningxia");
        // Reset clears the choice even right after a new pick, so the spirit returns.
        third.findViewById(R.id.tv_reset).performClick();
        AppDriver.waitFor(() -> row(ledger, "Aged Sorghum Spirit 53% 500ml"));
    }

    @Test
    public void certificateStepsThroughTheOrdersTokens() {
        MyLedgerActivity ledger = ledger();
        row(ledger, "Aged Sorghum Spirit 53% 500ml").findViewById(R.id.tv_look_nft_certificate).performClick();
        NftCertificateActivity certificate = AppDriver.next(ledger, NftCertificateActivity.class);
        TextView title = certificate.findViewById(R.id.tv_title);
        // The certificate loads its tokens first; an empty title means they have not arrived.
        AppDriver.waitFor(() -> title.getText().length() > 0);
        assertEquals("Aged Sorghum Spirit 53% 500ml", ((TextView) certificate.findViewById(R.id.tv_goods_name)).getText().toString());
        String first = title.getText().toString();
        // iv_right steps to the next token; with two owned, a second tap stays on the last.
        certificate.findViewById(R.id.iv_right).performClick();
        String second = title.getText().toString();
        assertFalse(first.equals(second));
        certificate.findViewById(R.id.iv_right).performClick();
        assertEquals("the last token stays", second, title.getText().toString());
        certificate.findViewById(R.id.tv_download_certificate).performClick();
        Intent pdf = shadowOf(certificate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The PDF link ends with the current title minus its first two characters.
        assertTrue(pdf.getDataString().endsWith("/h5/nft/" + second.substring(2)));
        certificate.findViewById(R.id.iv_lift).performClick();
        assertEquals(first, title.getText().toString());
        // A tile tap shows that tile's token, from the first back to the second.
        AppDriver.clickRow(certificate.findViewById(R.id.recyclerView), second);
        assertEquals("a tile tap shows its token", second, title.getText().toString());
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(certificate.findViewById(R.id.layout_bottom_sheet));
        int state = sheet.getState();
        // The arrow changes the bottom sheet's state; only a change is checked, not which state.
        certificate.findViewById(R.id.iv_arrow).performClick();
        AppDriver.waitFor(() -> sheet.getState() != state);
    }

    @Test
    public void filterAfterLoadingMoreListsFromTheFirstPage() {
        // A different prefix with the same shared counter, so this user owns nothing else.
        String phone = "1380000049" + phones++;
        AppDriver.login(phone);
        AppDriver.openAccount(phone, 3, RuntimeEnvironment.getApplication());
        AppDriver.own("Cabernet Sauvignon 2019 750ml", 1);
        // One wine plus ten Dry White give 11 rows, one more than a page.
        for (int i = 0; i < 10; i++) {
            AppDriver.own("Dry White 2021 750ml", 1);
        }
        MyLedgerActivity ledger = Robolectric.buildActivity(MyLedgerActivity.class).setup().get();
        RecyclerView list = ledger.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = ledger.findViewById(R.id.refreshLayout);
        // onLoadMore is called directly, appending page 2 for 11 rows.
        ledger.onLoadMore(refresh);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 11);
        ledger.findViewById(R.id.iv_right).performClick();
        Dialog filter = AppDriver.dialog(R.id.tv_define);
        AppDriver.clickRow(filter.findViewById(R.id.recycler_view_filter), "Industry");
        AppDriver.clickRow(filter.findViewById(R.id.recycler_view), "Wine");
        filter.findViewById(R.id.tv_define).performClick();
        // Wine covers all 11, so filtering shows 10 rows: the list restarts at the first page
        // instead of keeping the appended one.
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }
}
