/*
 * Checks the wallet screens under Robolectric against the ShopServer backend. The wallet's gate
 * sends a user without an account to open one and closes the wallet while a card is still binding.
 * The tests also cover the opened wallet's masked address, balance and records, recharge and
 * withdraw with their minimum amounts, and binding and unbinding cards in the card list. Every
 * test starts logged out and logs in with a fresh phone number built from a class-wide counter,
 * and the tests expect an opened wallet to start at 20000.00. Results of activities started for a
 * result are passed back by hand through giveBack, because Robolectric records these results
 * without delivering them.
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.wallet.AddBankCardActivity;
import com.example.barrel_sake.wallet.BankCardActivity;
import com.example.barrel_sake.wallet.OpenAccountActivity;
import com.example.barrel_sake.wallet.RechargeActivity;
import com.example.barrel_sake.wallet.WalletActivity;
import com.example.barrel_sake.wallet.WithdrawActivity;

import globals.AppGlobals;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** The wallet with its gate, bank cards, recharge and withdraw. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {
    /**
     * Counter appended to a fixed prefix so each login gets its own phone number: the first call
     * ends in 0 and the second in 1. From the eleventh call on, the suffix has two digits and the
     * number grows by a digit.
     */
    private static int phones;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Set before the backend starts and cleared after it stops, since system properties are
        // shared by every test class in the JVM.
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
        // Each test begins with no global user; tests that need one log in themselves.
        AppGlobals.INSTANCE.update(null);
    }

    private static String login() {
        // The counter is post-incremented, so the returned number is the one that was just logged
        // in.
        String phone = "1380000030" + phones++;
        AppDriver.login(phone);
        return phone;
    }

    /** A wallet of a user whose trading account is open. */
    private static WalletActivity openedWallet() {
        // Logs in a fresh user, opens the account, builds the wallet and waits until the records
        // list shows the +20000.00 entry. Callers therefore start from a fully loaded wallet.
        AppDriver.openAccount(login(), 3, RuntimeEnvironment.getApplication());
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AppDriver.waitFor(() -> AppDriver.findText(wallet.findViewById(R.id.recycler_view), "+20000.00"));
        return wallet;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Hands the result the started activity set back to the one that launched it for a result. */
    private static void giveBack(Activity from, Activity started) {
        // getNextStartedActivityForResult consumes the launcher's recorded request, so each
        // started activity is given back once and in launch order. The result code and intent are
        // whatever the started activity set before finishing.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    @Test
    public void newUserIsSentToOpenAnAccount() {
        // A logged-in user without an account gets the open-account prompt. Confirming it opens
        // OpenAccountActivity and closes the wallet.
        login();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        Dialog dialog = AppDriver.dialog(R.id.tv_content);
        assertEquals(wallet.getString(R.string.need_open_account_hint), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppDriver.next(wallet, OpenAccountActivity.class);
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void withoutUserTheWalletIsNotOpenedAndAsksNothing() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // With no user, the address shows the not-opened text. No content dialog may be showing,
        // which is checked over every dialog Robolectric has seen.
        AppDriver.waitFor(() -> true);
        assertEquals(wallet.getString(R.string.not_yet_opened), text(wallet, R.id.tv_wallet_address));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && dialog.findViewById(R.id.tv_content) != null);
        }
    }

    @Test
    public void cardStillBindingClosesTheWallet() {
        login();
        UserModel user = AppGlobals.INSTANCE.user;
        // The in-memory user is edited directly. Account state 5 with bind state 1 shows the
        // binding-in-progress dialog, and cancelling that dialog closes the wallet.
        user.setLzStateZj(5);
        user.setBindStateZj(1);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        Dialog dialog = AppDriver.dialog(R.id.tv_content);
        assertEquals("银行卡绑定处理中，请稍后再查看", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void openedWalletShowsAddressBalanceAndRecords() {
        WalletActivity wallet = openedWallet();
        String address = AppDriver.api("user/zj/userInfo").getAsJsonObject().get("addressZj").getAsString();
        // The address is masked as its first six characters, four asterisks and its last six. For
        // a 20-character address, characters 0 to 5 and 14 to 19 are kept.
        assertEquals(address.substring(0, 6) + "****" + address.substring(address.length() - 6), text(wallet, R.id.tv_wallet_address));
        assertEquals("20000.00", text(wallet, R.id.tv_account_balance));
    }

    @Test
    public void rechargeShowsTheTransferDetailsAndReloadsTheWallet() {
        WalletActivity wallet = openedWallet();
        wallet.findViewById(R.id.layout_recharge).performClick();
        RechargeActivity recharge = AppDriver.next(wallet, RechargeActivity.class);
        // The hint states the 100 minimum, and confirm stays disabled until something is typed.
        assertEquals("最少充值100", ((TextView) recharge.findViewById(R.id.et_amount)).getHint().toString());
        assertFalse("an amount is needed", recharge.findViewById(R.id.tv_confirm).isEnabled());
        AppDriver.type(recharge, R.id.et_amount, "99.99");
        recharge.findViewById(R.id.tv_confirm).performClick();
        assertEquals("最少充值100", AppDriver.toast());
        // A lone dot gives no number and is refused with the same minimum toast.
        AppDriver.type(recharge, R.id.et_amount, ".");
        // Resetting the recorded toasts makes the next assertion see a toast raised by this click,
        // not the one left over from 99.99.
        ShadowToast.reset();
        recharge.findViewById(R.id.tv_confirm).performClick();
        assertEquals("no number is below the minimum too", "最少充值100", AppDriver.toast());
        AppDriver.type(recharge, R.id.et_amount, "150");
        AppDriver.type(recharge, R.id.et_remark, "May stock");
        recharge.findViewById(R.id.tv_confirm).performClick();
        Dialog dialog = AppDriver.dialog(R.id.tv_content);
        assertEquals("充值金额：150", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // After the amount is confirmed, a popup shows a six-character identification code that is
        // copied on tap. Dismissing the popup finishes recharge with result 10051.
        Dialog popup = AppDriver.dialog(R.id.tv_identification_code);
        TextView code = popup.findViewById(R.id.tv_identification_code);
        assertEquals(6, code.getText().length());
        code.performClick();
        assertEquals(recharge.getString(R.string.copy_success), AppDriver.toast());
        popup.dismiss();
        AppDriver.waitFor(recharge::isFinishing);
        assertEquals(10051, shadowOf(recharge).getResultCode());
        // Passing that result back makes the wallet reload, which adds a +150.00 record.
        giveBack(wallet, recharge);
        AppDriver.waitFor(() -> AppDriver.findText(wallet.findViewById(R.id.recycler_view), "+150.00"));
    }

    @Test
    public void withdrawToAPickedCardWithTheSmsCode() {
        WalletActivity wallet = openedWallet();
        wallet.findViewById(R.id.layout_withdraw).performClick();
        WithdrawActivity withdraw = AppDriver.next(wallet, WithdrawActivity.class);
        View confirm = withdraw.findViewById(R.id.tv_confirm);
        AppDriver.type(withdraw, R.id.et_amount, "50");
        AppDriver.type(withdraw, R.id.et_password, "123456");
        // With only an amount and a password entered, confirm stays disabled until a card is
        // picked.
        assertFalse("a card is needed", confirm.isEnabled());
        withdraw.findViewById(R.id.tv_withdraw_address).performClick();
        BankCardActivity cards = AppDriver.next(withdraw, BankCardActivity.class);
        // Picking a card in pick mode finishes BankCardActivity. The returned card is shown as the
        // bank name followed by its last four digits.
        AppDriver.clickRow(cards.findViewById(R.id.recycler_view), "6222****5678");
        assertTrue(cards.isFinishing());
        giveBack(withdraw, cards);
        assertEquals("ICBC(5678)", text(withdraw, R.id.tv_withdraw_address));
        confirm.performClick();
        // 50 is below the 100 withdrawal minimum and is refused with a toast.
        assertEquals("最少提取100", AppDriver.toast());
        AppDriver.type(withdraw, R.id.et_amount, "300");
        confirm.performClick();
        Dialog popup = AppDriver.dialog(R.id.vciv_code);
        popup.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请先发送短信！", AppDriver.toast());
        // A code is sent while the countdown runs and is typed into the code view's first child,
        // its EditText.
        String code = AppDriver.sendCodeCounting(popup.findViewById(R.id.tv_phone_send));
        ((EditText) ((ViewGroup) popup.findViewById(R.id.vciv_code)).getChildAt(0)).setText(code);
        popup.findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(withdraw::isFinishing);
        assertEquals(10051, shadowOf(withdraw).getResultCode());
        // The 300 withdrawal leaves 20000.00 minus 300, which is 19700.00.
        assertEquals("19700.00", AppDriver.api("myWallet/zj/balance").getAsJsonObject().get("balanceZj").getAsString());
    }

    @Test
    public void cardListUnbindsAfterConfirmButKeepsTheSettlementCard() {
        AppDriver.openAccount(login(), 3, RuntimeEnvironment.getApplication());
        // Binds a second card through the backend, so the list holds the settlement card and one
        // more.
        AppDriver.api("myWallet/zj/cardSmsCode", "cardNo", "6222000087654321", "contactName", "Li Lei", "contactIdNo", "110101199001011234",
                "contactPhone", "13800000399", "contactIdType", "01", "bankName", "CCB", "cardType", "04");
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        View list = cards.findViewById(R.id.recycler_view);
        TextView settlement = AppDriver.waitFor(() -> AppDriver.findExact(list, "6222****5678"));
        // The settlement card's delete button is hidden, so that card cannot be unbound from the
        // list.
        assertEquals(View.GONE, ((View) settlement.getParent()).findViewById(R.id.tv_del).getVisibility());
        View other = (View) AppDriver.findExact(list, "6222****4321").getParent();
        other.findViewById(R.id.tv_del).performClick();
        Dialog dialog = AppDriver.dialog(R.id.tv_content);
        // The confirm dialog names the masked number: first four digits, four asterisks, last
        // four.
        assertEquals("是否解绑银行卡\n6222****4321", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(() -> AppDriver.findExact(list, "6222****4321") == null);
        // After unbinding, only the settlement card is left in the backend list.
        assertEquals(1, AppDriver.api("myWallet/zj/bindCardList").getAsJsonArray().size());
        AppDriver.findExact(list, "6222****5678").performClick();
        // This list was opened without pick mode, so tapping a card does not finish it.
        assertFalse("only pick mode returns a card", cards.isFinishing());
    }

    @Test
    public void addedCardIsBoundWithTheSmsCode() {
        AppDriver.openAccount(login(), 3, RuntimeEnvironment.getApplication());
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        View bind = add.findViewById(R.id.tv_bind);
        // The card-type and ID-type options load asynchronously, so choices are made only after
        // optionModel is set.
        AppDriver.waitFor(() -> add.optionModel);
        AppDriver.type(add, R.id.et_phone, "13800000398");
        AppDriver.type(add, R.id.et_bank_name, "CCB");
        AppDriver.choose(add.findViewById(R.id.tv_bank_card_type), "Personal debit card");
        AppDriver.type(add, R.id.et_card_number, "6222000087654321");
        AppDriver.choose(add.findViewById(R.id.tv_id_type), "Resident ID card");
        AppDriver.type(add, R.id.et_id_number, "110101199001011234");
        // Every field except the holder name is filled, and bind stays disabled until the name is
        // typed.
        assertFalse("the holder name is needed", bind.isEnabled());
        AppDriver.type(add, R.id.et_name, "Li Lei");
        assertTrue(bind.isEnabled());
        bind.performClick();
        Dialog popup = AppDriver.dialog(R.id.vciv_code);
        // The popup shows the bank with the last four digits of the typed number: a number ending
        // in 4321 gives CCB(4321).
        assertEquals("CCB(4321)", ((TextView) popup.findViewById(R.id.tv_bank_account)).getText().toString());
        String code = AppDriver.sendCodeCounting(popup.findViewById(R.id.tv_phone_send));
        ((EditText) ((ViewGroup) popup.findViewById(R.id.vciv_code)).getChildAt(0)).setText(code);
        popup.findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(add::isFinishing);
        // A successful bind finishes with result 10018 and leaves two cards, the settlement card
        // and the new one.
        assertEquals(10018, shadowOf(add).getResultCode());
        assertEquals(2, AppDriver.api("myWallet/zj/bindCardList").getAsJsonArray().size());
    }
}
