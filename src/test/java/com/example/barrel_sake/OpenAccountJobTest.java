/*
 * Walks the three pages of OpenAccountActivity's pager under Robolectric. Page 0 is
 * OpenAccountFragment for the quick registration, page 1 is MerchantRegisterFragment for
 * certification, and page 2 is BindBankFragment for the settlement card; the account-opened screen
 * follows them. Each test logs in a new phone from a counter. AppDriver.openAccount can first move
 * that phone's account to a given step, so the activity opens on the matching page. Helpers locate
 * each page's fragment view, type into its fields and confirm dialogs by their expected text. The
 * backend is started with the stub.reviewSeconds property set to "0", and the property is removed
 * after the class.
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.barrel_sake.main.MainActivity;
import com.example.barrel_sake.wallet.OpenAccountActivity;
import com.example.barrel_sake.wallet.OpenAccountSuccessActivity;
import com.example.barrel_sake.widget.CustomViewPager;

import app.wallet.handlers.BindBankFragment;
import app.wallet.handlers.MerchantRegisterFragment;
import app.wallet.handlers.OpenAccountFragment;
import globals.AppGlobals;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShopServer;

/** Open a trading account in three steps, resume it, and the account-opened screen. */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountJobTest {
    /**
     * Counter behind the phone numbers; it is static, so the numbers keep rising across the tests
     * of one run.
     */
    private static int phones;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Set before startBackend so the backend sees it. It is cleared in stopBackend because
        // system properties last for the whole JVM.
        System.setProperty("stub.reviewSeconds", "0");
        AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        ShopServer.stop();
        System.clearProperty("stub.reviewSeconds");
        AppDriver.clearPickerGuard();
    }

    @Before
    public void loggedOut() {
        AppGlobals.INSTANCE.update(null);
    }

    private static String login() {
        // Each call gives a new number: the first is "13800000200", the next "13800000201", and so
        // on.
        String phone = "1380000020" + phones++;
        AppDriver.login(phone);
        return phone;
    }

    /**
     * Waits until the pager settles on the expected page, since the start page is chosen only
     * after the activity has started.
     */
    private static OpenAccountActivity open(int page) {
        OpenAccountActivity activity = Robolectric.buildActivity(OpenAccountActivity.class).setup().get();
        CustomViewPager pager = activity.findViewById(R.id.custom_view_pager);
        AppDriver.waitFor(() -> pager.getCurrentItem() == page);
        return activity;
    }

    /**
     * Returns the view of the first attached fragment of the given type, whichever page is
     * showing; fails the test if none is attached.
     */
    private static View page(OpenAccountActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * Waits for a dialog that has tv_content, checks its text and then taps its confirm button.
     */
    private static void confirm(String content) {
        Dialog dialog = AppDriver.dialog(R.id.tv_content);
        assertEquals(content, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void quickRegistrationMovesToCertification() {
        String phone = login();
        OpenAccountActivity activity = open(0);
        View form = page(activity, OpenAccountFragment.class);
        View next = form.findViewById(R.id.tv_next);
        // AppDriver.choose sets a selector field by picking the option with this label.
        AppDriver.choose(form.findViewById(R.id.tv_register_type), "Enterprise");
        AppDriver.choose(form.findViewById(R.id.tv_contact_id_type), "Passport");
        type(form, R.id.et_company_name, "Acme Sake");
        type(form, R.id.et_name, "Li Lei");
        type(form, R.id.et_contact_id_number, "E12345678");
        type(form, R.id.et_email, "li@example.com");
        assertFalse("send needs a phone", form.findViewById(R.id.tv_phone_send).isEnabled());
        type(form, R.id.et_phone, phone);
        type(form, R.id.et_phone_code, AppDriver.sendCodeCounting(form.findViewById(R.id.tv_phone_send)));
        assertTrue(next.isEnabled());
        // A blank company name disables next while the company row is shown.
        type(form, R.id.et_company_name, " ");
        assertFalse("the shown company row is needed", next.isEnabled());
        // Choosing Individual hides the company row, and next enables again even with the company
        // name blank.
        AppDriver.choose(form.findViewById(R.id.tv_register_type), "Individual");
        assertEquals(View.GONE, form.findViewById(R.id.layout_company_name).getVisibility());
        assertTrue("type 04 hides the company row", next.isEnabled());
        next.performClick();
        // Confirming the tips dialog is what moves the pager from page 0 to page 1.
        confirm(activity.getString(R.string.open_account_tips));
        CustomViewPager pager = activity.findViewById(R.id.custom_view_pager);
        AppDriver.waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals("去认证", ((TextView) next).getText().toString());
    }

    @Test
    public void certificationNeedsEveryFieldAndImageThenGoesToReview() {
        String phone = login();
        AppDriver.openAccount(phone, 1, RuntimeEnvironment.getApplication());
        OpenAccountActivity activity = open(1);
        View form = page(activity, MerchantRegisterFragment.class);
        View next = form.findViewById(R.id.tv_next);
        // Page 0 is filled from the saved step 1 data, so the register type already reads
        // Enterprise.
        assertEquals("Enterprise", ((TextView) page(activity, OpenAccountFragment.class).findViewById(R.id.tv_register_type)).getText().toString());
        AppDriver.choose(form.findViewById(R.id.tv_industry_classify), "Liquor stores");
        AppDriver.choose(form.findViewById(R.id.tv_industry_categories), "Bars and taverns");
        AppDriver.choose(form.findViewById(R.id.tv_legal_rep_id_type), "Resident ID card");
        // fields and values are parallel arrays of twelve, so the value for a field sits at the
        // same index.
        int[] fields = {R.id.et_business_scope, R.id.et_business_license_no, R.id.et_merchant_address, R.id.et_business_license_start_time,
            R.id.et_business_license_end_time, R.id.et_register_money, R.id.et_merchant_short_name, R.id.et_legal_rep_name,
            R.id.et_legal_rep_phone, R.id.et_legal_rep_id_no, R.id.et_start_time, R.id.et_end_time};
        String[] values = {"Liquor retail", "91110000123456789X", "1 Main St", "20200101", "20300101", "1000000", "Acme", "Li Lei",
            phone, "110101199001011234", "20200101", "20400101"};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
        }
        // A date typed as "20200101" is shown as "2020-01-01".
        assertEquals("2020-01-01", ((TextView) form.findViewById(R.id.et_start_time)).getText().toString());
        form.findViewById(R.id.tv_download_account_license).performClick();
        // The download row starts a view intent whose data URI ends with /h5/doc/letter-of-intent.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/h5/doc/letter-of-intent"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        int[] slots = {R.id.layout_card_avatar, R.id.layout_card_emblem, R.id.layout_business_license, R.id.layout_account_opening_permit,
            R.id.layout_account_license, R.id.layout_door_head_img, R.id.layout_office_space_img};
        // Before each image slot is filled, next is still disabled; after the seventh upload it is
        // enabled. A slot's third child shows once its upload is done.
        for (int slot : slots) {
            assertFalse("every image is needed", next.isEnabled());
            AppDriver.pick(form.findViewById(slot), AppDriver.png(activity));
            View uploaded = ((ViewGroup) form.findViewById(slot)).getChildAt(2);
            AppDriver.waitFor(uploaded::isShown);
        }
        assertTrue(next.isEnabled());
        next.performClick();
        // After the submit confirm, the page shows the under-review layout, and next turns into an
        // i_know button that closes the activity.
        confirm("请仔细核对相关信息！提交后审核中不可更改");
        AppDriver.waitFor(() -> form.findViewById(R.id.layout_under_review).isShown());
        assertEquals("审核中", ((TextView) form.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(activity.getString(R.string.i_know), ((TextView) next).getText().toString());
        next.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageBeforeQuickRegistrationIsRefused() {
        login();
        OpenAccountActivity activity = open(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        AppDriver.pick(page(activity, MerchantRegisterFragment.class).findViewById(R.id.layout_card_avatar), AppDriver.png(activity));
        assertEquals("无法找到账户号，请退出重试！", AppDriver.toast());
    }

    private static OpenAccountActivity cardForm(String phone, String cardType) {
        // Moves the account to step 2, opens the card page and fills every field. It checks that
        // confirm stays disabled until both passwords are typed.
        AppDriver.openAccount(phone, 2, RuntimeEnvironment.getApplication());
        OpenAccountActivity activity = open(2);
        View form = page(activity, BindBankFragment.class);
        type(form, R.id.et_bank_name, "ICBC");
        AppDriver.choose(form.findViewById(R.id.tv_bank_card_type), cardType);
        type(form, R.id.et_name, "Li Lei");
        type(form, R.id.et_card_number, "6222000012345678");
        AppDriver.choose(form.findViewById(R.id.tv_id_type), "Resident ID card");
        type(form, R.id.et_id_number, "110101199001011234");
        type(form, R.id.et_phone, phone);
        assertFalse(form.findViewById(R.id.tv_confirm).isEnabled());
        type(form, R.id.et_password, "123456");
        type(form, R.id.et_confirm_password, "123456");
        // The card number is shown in groups of four digits.
        assertEquals("6222 0000 1234 5678", ((TextView) form.findViewById(R.id.et_card_number)).getText().toString());
        return activity;
    }

    @Test
    public void personalSettlementCardIsBoundWithTheSmsCode() {
        String phone = login();
        OpenAccountActivity activity = cardForm(phone, "Personal debit card");
        View form = page(activity, BindBankFragment.class);
        type(form, R.id.et_confirm_password, "654321");
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("两次密码不一致", AppDriver.toast());
        type(form, R.id.et_confirm_password, "123456");
        form.findViewById(R.id.tv_confirm).performClick();
        Dialog popup = AppDriver.dialog(R.id.vciv_code);
        // The popup names the card as the bank name followed by the last four digits in
        // parentheses.
        assertEquals("ICBC(5678)", ((TextView) popup.findViewById(R.id.tv_bank_account)).getText().toString());
        String code = AppDriver.sendCodeCounting(popup.findViewById(R.id.tv_phone_send));
        ((EditText) ((ViewGroup) popup.findViewById(R.id.vciv_code)).getChildAt(0)).setText(code);
        popup.findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(activity::isFinishing);
        assertEquals(2, AppDriver.api("user/zj/userInfo").getAsJsonObject().get("bindStateZj").getAsInt());
    }

    @Test
    public void corporateSettlementCardIsBoundAfterTheConfirmDialog() {
        String phone = login();
        OpenAccountActivity activity = cardForm(phone, "Corporate account");
        page(activity, BindBankFragment.class).findViewById(R.id.tv_confirm).performClick();
        Dialog dialog = AppDriver.dialog(R.id.tv_content);
        assertEquals("绑定银行卡", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        confirm("ICBC(5678)");
        AppDriver.waitFor(activity::isFinishing);
        assertEquals(2, AppDriver.api("user/zj/userInfo").getAsJsonObject().get("bindStateZj").getAsInt());
    }

    @Test
    public void openedAccountShowsTheSuccessScreenAndGoesToTheMall() {
        String phone = login();
        AppDriver.openAccount(phone, 3, RuntimeEnvironment.getApplication());
        // MainActivity is built first and moved to tab 2, so the later switch to tab 1 can be
        // seen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomViewPager tabs = main.findViewById(R.id.custom_view_pager);
        tabs.setCurrentItem(2);
        OpenAccountActivity activity = Robolectric.buildActivity(OpenAccountActivity.class).setup().get();
        OpenAccountSuccessActivity success = AppDriver.next(activity, OpenAccountSuccessActivity.class);
        // The opening activity finishes at once after starting the success screen.
        assertTrue(activity.isFinishing());
        success.findViewById(R.id.tv_go_trade).performClick();
        AppDriver.waitFor(() -> tabs.getCurrentItem() == 1);
        assertTrue(success.isFinishing());
    }
}
