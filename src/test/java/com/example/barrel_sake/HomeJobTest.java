/*
 * Drives the main screen in Robolectric against the stub ShopServer, which is started once for the
 * class. It covers the home tab's banner, notices and collapsing header, the per-industry goods
 * lists and their login gate, the shared filter popup, search, the Mall tab's transfer market and
 * paged loading. Every test starts logged out, and home() waits for a known goods title so that
 * assertions run on loaded lists. Some tests stop and restart the server on the port taken from
 * the barrel_sake.baseUrl property to force failures. Request counts from AppDriver.calls are
 * compared before and after an action to show whether the app went to the backend.
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.goods.GoodsDetailActivity;
import com.example.barrel_sake.goods.SearchActivity;
import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.main.MainActivity;
import com.example.barrel_sake.mine.MessageActivity;
import com.example.barrel_sake.widget.UPMarqueeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import app.databinding.MainBinding;
import app.goods.detail.GoodsListFragment;
import app.goods.detail.HomeFragment;
import globals.AppGlobals;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopServer;

/**
 * The home tab (banner, notices, industry pages, header fade), the goods list and its login gate
 * and paging, the home filter, the transfer market (Mall tab) and search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class HomeJobTest {
    /**
     * Runs once before any test, so all tests in the class share one backend and whatever it holds
     * from earlier tests.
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
     * Clears the global user before each test; tests that need a session call AppDriver.login
     * themselves.
     */
    @Before
    public void loggedOut() {
        AppGlobals.INSTANCE.update(null);
    }

    /**
     * Builds and sets up MainActivity, then waits until the spirit's title appears in the window,
     * so the first industry page has loaded before callers assert on it.
     */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.waitFor(() -> AppDriver.findText(main.getWindow().getDecorView(), "Aged Sorghum Spirit 53% 500ml"));
        return main;
    }

    /**
     * Searches only the activity manager's own fragment list and returns the first instance of
     * type; nested fragments such as the industry pages are reached through
     * HomeFragment.industryFragments instead; no match fails the test.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Returns Robolectric's latest dialog only while it is showing, so an earlier popup that was
     * dismissed reads as null.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Reads the text of the TextView with this id under root; a missing id or a view of another
     * type makes the test throw.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsBannerNoticesIndustriesAndFadesTheHeader() {
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        SlidingTabLayout tabs = root.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Sake", tabs.getTitleView(3).getText().toString());

        Banner banner = root.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        // The banner's pages live in the RecyclerView inside its ViewPager2; child 0 is the first
        // page laid out, and its URL opens in BillWebActivity.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BillWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/h5/doc/spring-sale"));
        // Position 3 is jumped to without animation and is the banner the assertion calls the
        // third; tapping one with no URL records no started activity.
        banner.getViewPager2().setCurrentItem(3, false);
        // The condition holds at once, so the call serves as a pause before the page at position 3
        // is looked up.
        AppDriver.waitFor(() -> true);
        pages.getLayoutManager().findViewByPosition(3).performClick();
        assertNull("the third banner has no URL", shadowOf(main).getNextStartedActivity());

        UPMarqueeView notices = root.findViewById(R.id.mv_notice);
        // The marquee holds three notice views; tapping the current one opens MessageActivity.
        assertEquals(3, notices.getChildCount());
        TextView notice = notices.getCurrentView().findViewById(R.id.tv_content);
        assertTrue(notice.getText().toString().startsWith("Reserve with a 30% down payment"));
        notice.performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AppBarLayout header = root.findViewById(R.id.appBarLayout);
        // Collapsing without animation fades the header: the black logo goes to full alpha, the
        // search field to 0, and MainActivity.tabViewStatus turns true; expanding reverses both.
        header.setExpanded(false, false);
        AppDriver.waitFor(() -> true);
        assertEquals(1f, root.findViewById(R.id.iv_logo_black).getAlpha(), 0.01f);
        assertEquals(0f, root.findViewById(R.id.tv_search).getAlpha(), 0.01f);
        assertTrue("the faded header turns the status bar text dark", main.tabViewStatus);
        header.setExpanded(true, false);
        AppDriver.waitFor(() -> true);
        assertEquals(0f, root.findViewById(R.id.iv_logo_black).getAlpha(), 0.01f);
        assertFalse(main.tabViewStatus);
    }

    @Test
    public void goodsRowsPerIndustryOpenDetailsOnlyWhenLoggedIn() {
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        // Row fields for the first industry: price with two decimals, specification, sales type,
        // and a points value of which only the leading 13 is checked.
        View row = AppDriver.row(root, "Aged Sorghum Spirit 53% 500ml");
        assertEquals("¥1299.00", text(row, R.id.tv_price));
        assertEquals("500ml x 1", text(row, R.id.tv_specification));
        assertEquals("Spot", text(row, R.id.tv_sales_type));
        assertTrue(text(row, R.id.tv_integral).startsWith("13"));
        assertTrue(text(row, R.id.tv_delivery_date).endsWith("2024-01-01 ~ 长期有效"));
        assertEquals("Guizhou", text(row, R.id.tv_origin));

        // Logged out, a row tap opens LoginActivity instead of the details.
        row.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Tab 1 loads its own page on first visit, so the wine row is waited for rather than read
        // at once.
        AppDriver.tap(((SlidingTabLayout) root.findViewById(R.id.tab_layout)).getTitleView(1));
        View wine = AppDriver.waitFor(() -> AppDriver.row(root, "Cabernet Sauvignon 2019 750ml"));
        assertTrue(text(wine, R.id.tv_delivery_date).endsWith("2024-06-01 ~ 2026-12-31"));
        // Dry White's points field is GONE, unlike the spirit's.
        assertEquals(View.GONE, AppDriver.row(root, "Dry White 2021 750ml").findViewById(R.id.tv_integral).getVisibility());

        // The login comes after the rows were bound, yet the same row now opens
        // GoodsDetailActivity, so the gate is checked when the row is tapped.
        AppDriver.login("13800000101");
        wine.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // getLongExtra returns 0 when sellOrderId is missing, so a positive value proves an order
        // id was passed.
        assertTrue(detail.getLongExtra("sellOrderId", 0) > 0);
    }

    @Test
    public void filterReloadsEveryPageAndResetClearsIt() {
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        // The count of goods-list requests before filtering is the baseline for the later reload
        // counts.
        int loads = AppDriver.calls("home/zj/mall");
        root.findViewById(R.id.iv_filter).performClick();
        Dialog popup = AppDriver.dialog(R.id.tv_define);
        AppBarLayout header = root.findViewById(R.id.appBarLayout);
        // On home the filter tap first collapses the header fully (top equals minus the total
        // scroll range) before the popup opens.
        assertEquals("the header collapsed first", -header.getTotalScrollRange(), header.getTop());
        popup.findViewById(R.id.tv_define).performClick();
        AppDriver.waitFor(() -> true);
        assertFalse(popup.isShowing());
        // Confirming with nothing chosen dismisses the popup and sends no list request.
        assertEquals("nothing chosen keeps the list", loads, AppDriver.calls("home/zj/mall"));

        root.findViewById(R.id.iv_filter).performClick();
        popup = AppDriver.dialog(R.id.tv_define);
        View popupRoot = popup.getWindow().getDecorView();
        assertNotNull(AppDriver.findText(popupRoot, "Vintage"));
        AppDriver.tap(AppDriver.findText(popupRoot, "Sichuan"));
        popup.findViewById(R.id.tv_define).performClick();
        // Choosing Sichuan and confirming swaps the list; the spirit vanishing marks the filtered
        // answer's arrival.
        AppDriver.waitFor(() -> AppDriver.findText(root, "Aged Sorghum Spirit 53% 500ml") == null);
        assertNotNull(AppDriver.findText(root, "Vintage Reserve 2025 (pre-sale)"));
        // Four more calls, one per industry page to match the four tabs, including pages not yet
        // shown.
        assertEquals("every industry page reloads", loads + 4, AppDriver.calls("home/zj/mall"));

        AppDriver.tap(((SlidingTabLayout) root.findViewById(R.id.tab_layout)).getTitleView(1));
        // Index 1 of industryFragments is the page behind tab 1.
        GoodsListFragment wine = (GoodsListFragment) fragment(main, HomeFragment.class).industryFragments.get(1);
        View wineList = wine.getView();
        // the page's first visit loads it again (filtered): that answer lands before the reset's
        AppDriver.waitFor(() -> AppDriver.calls("home/zj/mall") == loads + 5
                && http.ApiClient.config.client.dispatcher().runningCallsCount() == 0);
        // Under the Sichuan filter the wine page is empty.
        AppDriver.waitFor(() -> wineList.findViewById(R.id.empty_view).isShown());

        root.findViewById(R.id.iv_filter).performClick();
        // Reset clears the choice and reloads, so the wine row returns and the empty view hides.
        AppDriver.dialog(R.id.tv_define).findViewById(R.id.tv_reset).performClick();
        AppDriver.waitFor(() -> AppDriver.findText(wineList, "Cabernet Sauvignon 2019 750ml"));
        assertFalse(wineList.findViewById(R.id.empty_view).isShown());
    }

    @Test
    public void searchNeedsLoginSendsKeywordsAndIgnoresBlanks() {
        MainActivity main = home();
        main.findViewById(R.id.tv_search).performClick();
        // Search is gated like the goods rows: logged out, the tap goes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppDriver.login("13800000102");
        main.findViewById(R.id.tv_search).performClick();
        SearchActivity search = AppDriver.next(main, SearchActivity.class);
        View root = search.getWindow().getDecorView();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("rice");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Ten rows are one page for rice; a pull with false asks for the next page, which adds one
        // for 11.
        AppDriver.waitFor(() -> search.adapter.getItemCount() == 10);
        AppDriver.pull(search.findViewById(R.id.refreshLayout), false);
        AppDriver.waitFor(() -> search.adapter.getItemCount() == 11);
        field.setText("niigata");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor(() -> AppDriver.findText(root, "Cask Sake 1.8L"));
        // A new keyword replaces the 11 rows with its own first page of 2.
        assertEquals("a new keyword starts at page 1", 2, search.adapter.getItemCount());
        assertNotNull(AppDriver.findText(root, "Junmai Daiginjo 720ml"));
        assertNull(AppDriver.findText(root, "Aged Sorghum"));

        // Baseline for showing that a blank keyword sends no request.
        int searches = AppDriver.calls("home/zj/mall");
        field.setText("   ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor(() -> true);
        assertNull("a blank keyword clears the list", AppDriver.findText(root, "Cask Sake"));
        assertEquals("and sends nothing", searches, AppDriver.calls("home/zj/mall"));

        field.setText("huadiao");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // waitFor hands back the row its condition found, so that row is clicked directly.
        AppDriver.waitFor(() -> AppDriver.row(root, "Huadiao 10-Year Rice Wine")).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void transferMarketListsTransfersAndFiltersAtOnce() {
        // Logged in before MainActivity is built, so the Mall tab loads without a login gate.
        AppDriver.login("13800000103");
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        // Tab 1 of the bottom bar shows MallFragment.
        AppDriver.tap(((MainBinding) main.binding).tabLayout.getTitleView(1));
        View mall = fragment(main, app.goods.detail.MallFragment.class).getView();
        View transfer = AppDriver.waitFor(() -> AppDriver.row(mall, "Aged Sorghum Spirit 53% 500ml"));
        // The transfer row shows ¥1350.00, not the ¥1299.00 the home list shows for the same
        // goods.
        assertEquals("¥1350.00", text(transfer, R.id.tv_price));
        assertEquals(4, ((SlidingTabLayout) mall.findViewById(R.id.tab_layout)).getTabCount());

        mall.findViewById(R.id.iv_filter).performClick();
        // Unlike home, the Mall screen opens the popup right on the tap.
        Dialog popup = shownDialog();
        assertNotNull("no header to collapse: the popup opens at once", popup);
        View popupRoot = popup.getWindow().getDecorView();
        // The Niigata option may arrive after the popup shows, so it is waited for before the tap.
        AppDriver.tap(AppDriver.waitFor(() -> AppDriver.findText(popupRoot, "Niigata")));
        int loads = AppDriver.calls("order/zj/transferMarket");
        popup.findViewById(R.id.tv_define).performClick();
        // Confirm reloads all four transfer pages at once: the path's count rises by 4.
        AppDriver.waitFor(() -> AppDriver.calls("order/zj/transferMarket") == loads + 4);
        AppDriver.waitFor(() -> AppDriver.findText(mall, "Aged Sorghum Spirit 53% 500ml") == null);
        assertNull("every page, seen or not, reloads with its industry", AppDriver.toast());
        AppDriver.tap(((SlidingTabLayout) mall.findViewById(R.id.tab_layout)).getTitleView(3));
        // The Junmai row on Mall tab 3 opens GoodsDetailActivity.
        AppDriver.waitFor(() -> AppDriver.row(mall, "Junmai Daiginjo 720ml")).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void withoutCriteriaTheFilterTapsLoadThemAndRefreshLoadsHome() throws Exception {
        AppDriver.login("13800000104");
        // The port is kept so the server can come back at the address the app already uses.
        int port = java.net.URI.create(System.getProperty("barrel_sake.baseUrl")).getPort();
        // With the server down while MainActivity is built, the first criteria and list loads
        // fail.
        ShopServer.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = fragment(main, HomeFragment.class).getView();
        AppDriver.tap(((MainBinding) main.binding).tabLayout.getTitleView(1));
        View mall = fragment(main, app.goods.detail.MallFragment.class).getView();
        // A toast marks the failed load, and the Mall tab bar is left with no tabs.
        AppDriver.waitFor(AppDriver::toast);
        assertEquals(0, ((SlidingTabLayout) mall.findViewById(R.id.tab_layout)).getTabCount());
        ShopServer.start(port);

        // With no criteria loaded, the filter tap only fetches them: the Mall list fills and gets
        // four tabs, but no popup opens.
        mall.findViewById(R.id.iv_filter).performClick();
        AppDriver.waitFor(() -> AppDriver.row(mall, "Aged Sorghum Spirit 53% 500ml"));
        assertEquals(4, ((SlidingTabLayout) mall.findViewById(R.id.tab_layout)).getTabCount());
        assertNull("the tap only loads the criteria", shownDialog());

        AppDriver.tap(((MainBinding) main.binding).tabLayout.getTitleView(0));
        // Home's list also stayed empty after the failed start.
        assertNull(AppDriver.findText(root, "Aged Sorghum Spirit 53% 500ml"));
        root.findViewById(R.id.iv_filter).performClick();
        // once they arrive the header collapses and the popup opens
        AppDriver.dialog(R.id.tv_define).findViewById(R.id.tv_define).performClick();
        // A pull with true refreshes home, which loads its list and its four tabs.
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        AppDriver.pull(refresh, true);
        AppDriver.waitFor(() -> AppDriver.findText(root, "Aged Sorghum Spirit 53% 500ml"));
        assertEquals(4, ((SlidingTabLayout) root.findViewById(R.id.tab_layout)).getTabCount());
        // Waits for the refresh to settle so the test does not end mid-refresh.
        AppDriver.waitFor(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAFailedOneStepsBack() throws Exception {
        MainActivity main = home();
        HomeFragment home = fragment(main, HomeFragment.class);
        // Tab 2's page is the rice wine list, read from industryFragments at index 2.
        AppDriver.tap(((SlidingTabLayout) home.getView().findViewById(R.id.tab_layout)).getTitleView(2));
        GoodsListFragment riceWine = (GoodsListFragment) home.industryFragments.get(2);
        AppDriver.waitFor(() -> riceWine.adapter.getItemCount() == 10);
        SmartRefreshLayout list = riceWine.getView().findViewById(R.id.refreshLayout);
        assertTrue(AppDriver.canLoadMore(list));

        int port = java.net.URI.create(System.getProperty("barrel_sake.baseUrl")).getPort();
        ShopServer.stop();
        // Page 2 fails with the server down: a toast shows, page steps back from 2 to 1, the 10
        // rows stay and no empty view shows.
        AppDriver.pull(list, false);
        AppDriver.waitFor(AppDriver::toast);
        assertEquals("the failed page 2 steps back to 1", 1, riceWine.page);
        assertEquals(10, riceWine.adapter.getItemCount());
        assertFalse(riceWine.getView().findViewById(R.id.empty_view).isShown());
        assertTrue("the failed page can be asked for again", AppDriver.canLoadMore(list));
        ShopServer.start(port);

        // After the restart a home refresh leaves the rice wine list able to load more again.
        AppDriver.pull(home.getView().findViewById(R.id.refreshLayout), true);
        AppDriver.waitFor(() -> AppDriver.canLoadMore(list));
        // Page 2 holds one item, so 10 plus 1 gives 11 and no further page.
        AppDriver.pull(list, false);
        AppDriver.waitFor(() -> riceWine.adapter.getItemCount() == 11);
        assertEquals(2, riceWine.page);
        assertFalse("all 11 are in", AppDriver.canLoadMore(list));
    }
}
