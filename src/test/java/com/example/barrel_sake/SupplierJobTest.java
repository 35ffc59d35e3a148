/*
 * Robolectric tests for the payee bank card, the supplier application and the supplier margin,
 * each run against a ShopServer backend started once for the class. One test pays the margin
 * offline and uploads a receipt, one sees an upload fail while the backend is stopped, and one
 * opens a trading account, pays the margin from the balance, then asks for and withdraws a refund.
 * Each test logs in with its own phone through AppDriver.openMine after @Before has cleared the
 * global user. The helpers open the supplier screen, add picked photos through the picker listener
 * and open a trading account.
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mine.MineFragment;

import com.example.barrel_sake.main.BindSuccessActivity;
import com.example.barrel_sake.mine.BecomeSupplierActivity;
import com.example.barrel_sake.mine.BindBankActivity;
import com.example.barrel_sake.mine.FactoryOnlinePlayActivity;
import com.example.barrel_sake.mine.PointsDetailsActivity;
import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import globals.AppGlobals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShopServer;

/** The payee bank card, becoming a supplier, paying the margin from the balance and uploading a receipt. */
@RunWith(RobolectricTestRunner.class)
public class SupplierJobTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // The property is set before the backend starts and is cleared only after it stops.
        // Because system properties are JVM-wide, clearing it keeps it from reaching other test
        // classes.
        System.setProperty("stub.reviewSeconds", "3");
        AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        ShopServer.stop();
        System.clearProperty("stub.reviewSeconds");
    }

    @Before
    public void loggedOut() throws InterruptedException {
        // answers to the last test's calls land first, so none of them restores its user
        Thread.sleep(200);
        // An always-true wait lets queued answers be handled before the user is cleared below.
        AppDriver.waitFor(() -> true);
        AppGlobals.INSTANCE.update(null);
    }

    /**
     * Throws ClassCastException if the id is not a TextView in that activity.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the supplier screen from Mine and waits until its applyModel flag is true before the
     * caller taps anything.
     */
    private static BecomeSupplierActivity openSupplier(MineFragment mine) {
        mine.getView().findViewById(R.id.tv_supplier).performClick();
        BecomeSupplierActivity supplier = AppDriver.next(mine.requireActivity(), BecomeSupplierActivity.class);
        AppDriver.waitFor(() -> supplier.applyModel);
        return supplier;
    }

    @Test
    public void payeeCardIsSavedGroupedAndPrefilledNextTime() throws Exception {
        MineFragment mine = AppDriver.openMine("13500000001");
        mine.getView().findViewById(R.id.tv_payee_bank_card).performClick();
        BindBankActivity bank = AppDriver.next(mine.requireActivity(), BindBankActivity.class);
        View bind = bank.findViewById(R.id.tv_bind);
        AppDriver.type(bank, R.id.et_bank_name, "Example Bank");
        // Sixteen digits are shown in groups of four, while the backend stores them ungrouped, so
        // the grouping exists only on screen.
        AppDriver.type(bank, R.id.et_bank_card_code, "6222021000112233");
        assertEquals("6222 0210 0011 2233", text(bank, R.id.et_bank_card_code));
        // Bind stays disabled until bank name, card number and branch are all filled.
        assertFalse("branch missing", bind.isEnabled());
        AppDriver.type(bank, R.id.et_bank_account, "Pudong Branch");
        assertTrue(bind.isEnabled());
        bind.performClick();
        // A successful bind starts BindSuccessActivity and finishes the bank screen.
        BindSuccessActivity done = AppDriver.next(bank, BindSuccessActivity.class);
        assertTrue(bank.isFinishing());
        JsonObject card = AppDriver.api("user/zj/userInfo").getAsJsonObject().getAsJsonObject("receiveCardZj");
        assertEquals("6222021000112233", card.get("bankCardZj").getAsString());
        assertEquals("Pudong Branch", card.get("bankBranchZj").getAsString());
        done.findViewById(R.id.iv_back).performClick();
        assertTrue(done.isFinishing());

        // "update_userInfo" reloaded the user: the screen now opens prefilled
        AppDriver.waitFor(() -> AppGlobals.INSTANCE.user.getBindCardZj() == 1);
        mine.getView().findViewById(R.id.tv_payee_bank_card).performClick();
        BindBankActivity again = AppDriver.next(mine.requireActivity(), BindBankActivity.class);
        assertEquals(again.getString(R.string.change_bank), text(again, R.id.tv_bind));
        assertEquals("Pudong Branch", text(again, R.id.et_bank_account));
        assertEquals("6222 0210 0011 2233", text(again, R.id.et_bank_card_code));
    }

    /**
     * Writes data to a file under the external files dir and wraps it as a PNG LocalMedia whose
     * real path is that file.
     */
    private static LocalMedia picked(String name, byte[] data) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Files.write(file.toPath(), data);
        LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), "image/png");
        media.setRealPath(file.getPath());
        return media;
    }

    /** Taps the add cell, allows the dialog, and hands the picked photos to the app as the picker does. */
    private static void addPhotos(UploadPaymentReceiptActivity upload, LocalMedia... photos) {
        RecyclerView grid = upload.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> true);
        // The add cell is the last item of the grid, at position getItemCount() - 1.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv_add_img).performClick();
        AppDriver.clearPickerGuard();
        AppDriver.dialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(shadowOf(upload).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib"));
        // The photos reach the app through the listener held in the selector config, the same path
        // the picker uses.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(photos)));
        AppDriver.waitFor(() -> true);
    }

    @Test
    public void offlineMarginThenReceiptUploadPutsTheApplicationUnderReview() throws Exception {
        BecomeSupplierActivity supplier = openSupplier(AppDriver.openMine("13500000002"));
        // Before agreeing, apply only shakes the agreement row. No dialog may be showing
        // afterwards.
        assertEquals(supplier.getString(R.string.apply_admission), text(supplier, R.id.tv_apply));
        supplier.findViewById(R.id.tv_apply).performClick();
        assertNotNull("not agreed: the agreement row shakes", supplier.findViewById(R.id.layout_agree_protocol).getAnimation());
        Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(before == null || !before.isShowing());

        supplier.findViewById(R.id.iv_agree_protocol).performClick();
        supplier.findViewById(R.id.tv_apply).performClick();
        // Without an opened trading account, apply shows the offline payment dialog with the payee
        // company name. tv_already_paid then switches the apply label.
        Dialog offline = AppDriver.dialog();
        assertEquals("Example Trading Co., Ltd.", ((TextView) offline.findViewById(R.id.tv_name)).getText().toString());
        offline.findViewById(R.id.tv_already_paid).performClick();
        AppDriver.waitFor(() -> "提交支付凭证".equals(text(supplier, R.id.tv_apply)));

        supplier.findViewById(R.id.tv_apply).performClick();
        UploadPaymentReceiptActivity upload = AppDriver.next(supplier, UploadPaymentReceiptActivity.class);
        // The receipt screen is opened with type 0. An upload with no photos only toasts.
        assertEquals(0, upload.getIntent().getIntExtra("type", -1));
        upload.findViewById(R.id.tv_upload).performClick();
        assertEquals("请上传凭证", AppDriver.toast());

        // An empty file makes the upload fail: uploadSucceeded is false and the screen stays open.
        addPhotos(upload, picked("bad.png", new byte[0]));
        upload.findViewById(R.id.tv_upload).performClick();
        AppDriver.waitFor(() -> !upload.uploadSucceeded);
        assertFalse("a failed upload sends no receipt", upload.isFinishing());

        addPhotos(upload, picked("r1.png", new byte[] {1, 2, 3}), picked("r2.png", new byte[] {4, 5, 6}));
        upload.findViewById(R.id.tv_upload).performClick();
        AppDriver.returnResult(supplier, upload);
        // Result code 10077 goes back to the supplier screen, with exactly two uploaded images.
        assertEquals(10077, shadowOf(upload).getResultCode());
        assertEquals(2, upload.uploadedImages.size());
        // The latest toast is still the text from the empty tap, so no new toast appeared during
        // this upload.
        assertEquals("sent once, with both pictures: no refusal of a second receipt", "请上传凭证", AppDriver.toast());
        AppDriver.waitFor(() -> "申请入驻审核中".equals(text(supplier, R.id.tv_apply)));
    }

    @Test
    public void receiptUploadThatCannotReachTheServerSaysSo() throws Exception {
        BecomeSupplierActivity supplier = openSupplier(AppDriver.openMine("13500000007"));
        supplier.findViewById(R.id.iv_agree_protocol).performClick();
        supplier.findViewById(R.id.tv_apply).performClick();
        AppDriver.dialog().findViewById(R.id.tv_already_paid).performClick();
        AppDriver.waitFor(() -> "提交支付凭证".equals(text(supplier, R.id.tv_apply)));
        supplier.findViewById(R.id.tv_apply).performClick();
        UploadPaymentReceiptActivity upload = AppDriver.next(supplier, UploadPaymentReceiptActivity.class);
        addPhotos(upload, picked("r3.png", new byte[] {7}));
        // The base URL is read before stopping so the finally block can restart the backend on the
        // same port for the remaining tests.
        String baseUrl = System.getProperty("barrel_sake.baseUrl");
        ShopServer.stop();
        try {
            upload.findViewById(R.id.tv_upload).performClick();
            AppDriver.waitFor(() -> !upload.uploadSucceeded);
            // With the backend down, the upload fails with the network_request_timeout toast, and
            // the screen does not finish.
            AppDriver.waitFor(() -> upload.getString(R.string.network_request_timeout).equals(AppDriver.toast()));
            assertFalse(upload.isFinishing());
        } finally {
            ShopServer.start(java.net.URI.create(baseUrl).getPort());
        }
    }

    /** Opens the user's trading account through the stub, waiting out the certification review. */
    private static void openTradingAccount(String phone) {
        AppDriver.openAccount(phone, 2, RuntimeEnvironment.getApplication());
        // Polls registerInfo every 200 ms until stateZj reaches 5. An interrupted sleep turns into
        // an AssertionError, which fails the test.
        AppDriver.waitFor(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return AppDriver.api("lzPay/zj/registerInfo").getAsJsonObject().get("stateZj").getAsInt() == 5;
        });
        // The arguments after the path are name and value pairs for registerSmsCode.
        AppDriver.api("lzPay/zj/registerSmsCode", "cardNo", "6222021000998877", "contactName", "Li", "contactIdNo", "110101199001011234",
                "contactIdType", "01", "contactPhone", phone, "bankName", "Example Bank", "cardType", "04", "payPwd", "123456");
    }

    @Test
    public void marginIsPaidFromTheBalanceThenARefundIsAskedAndWithdrawn() throws Exception {
        MineFragment mine = AppDriver.openMine("13500000003");
        openTradingAccount("13500000003");
        AppDriver.pullToRefresh(mine.getView().findViewById(R.id.refreshLayout));
        // bindStateZj 2, loaded by the refresh, is what makes apply open the online payment screen
        // instead of the offline dialog.
        AppDriver.waitFor(() -> AppGlobals.INSTANCE.user.getBindStateZj() == 2);
        BecomeSupplierActivity supplier = openSupplier(mine);
        supplier.findViewById(R.id.iv_agree_protocol).performClick();
        supplier.findViewById(R.id.tv_apply).performClick();
        FactoryOnlinePlayActivity pay = AppDriver.next(supplier, FactoryOnlinePlayActivity.class);
        // The margin is 5000.00 and the shown balance is 20000.00.
        assertEquals("5000.00", text(pay, R.id.tv_price));
        assertNotNull(AppDriver.waitFor(() -> AppDriver.findText(pay.getWindow().getDecorView(), "20000.00")));
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        Dialog popup = AppDriver.dialog();
        View confirm = popup.findViewById(R.id.tv_confirm);
        // The code box's first child is the EditText that takes the SMS code.
        EditText codeInput = (EditText) ((ViewGroup) popup.findViewById(R.id.vciv_code)).getChildAt(0);
        codeInput.setText("123456");
        confirm.performClick();
        // Confirming before any code was sent only toasts.
        assertEquals("请先发送短信！", AppDriver.toast());
        View resend = popup.findViewById(R.id.tv_phone_send);
        String code = AppDriver.sendCode(resend);
        AppDriver.waitFor(() -> !resend.isEnabled());
        // Five of the code's characters keep confirm disabled. Only the full code enables it.
        codeInput.setText(code.substring(0, 5));
        assertFalse("needs the full code", confirm.isEnabled());
        codeInput.setText(code);
        confirm.performClick();
        AppDriver.returnResult(supplier, pay);
        assertEquals(10077, shadowOf(pay).getResultCode());
        AppDriver.waitFor(() -> "已入驻".equals(text(supplier, R.id.tv_apply)));
        // Paying 5000.00 from 20000.00 leaves 15000.00.
        assertEquals("15000.00", AppDriver.api("myWallet/zj/balance").getAsJsonObject().get("balanceZj").getAsString());

        assertEquals("申请退还保证金", text(supplier, R.id.tv_cancel_state));
        // A confirmed refund request changes both labels. A second tap asks whether to cancel, and
        // confirming restores the settled labels.
        supplier.findViewById(R.id.tv_cancel_state).performClick();
        AppDriver.dialog().findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(() -> "取消申请".equals(text(supplier, R.id.tv_cancel_state)));
        assertEquals("申请退保审核中", text(supplier, R.id.tv_apply));
        supplier.findViewById(R.id.tv_cancel_state).performClick();
        Dialog cancel = AppDriver.dialog();
        assertEquals("是否取消申请", ((TextView) cancel.findViewById(R.id.tv_content)).getText().toString());
        cancel.findViewById(R.id.tv_confirm).performClick();
        AppDriver.waitFor(() -> "申请退还保证金".equals(text(supplier, R.id.tv_cancel_state)));
        assertEquals("已入驻", text(supplier, R.id.tv_apply));

        // Points history with a row: a purchase paid from the opened wallet earns points
        JsonObject order = AppDriver.api("home/zj/createOrder", "sellOrderId", 1001, "quantity", 2).getAsJsonObject();
        AppDriver.post(order.get("urlZj").getAsString(), "");
        String orderId = order.get("orderIdZj").getAsString();
        AppDriver.api("order/zj/paySms", "orderId", orderId);
        AppDriver.api("order/zj/balancePay", "orderId", orderId, "smsCode", AppDriver.lastCode());
        mine.getView().findViewById(R.id.tv_integral).performClick();
        PointsDetailsActivity points = AppDriver.next(mine.requireActivity(), PointsDetailsActivity.class);
        // The points screen then lists a "+26" row, and its empty view is hidden.
        assertNotNull(AppDriver.waitFor(() -> AppDriver.findText(points.getWindow().getDecorView(), "+26")));
        assertEquals(View.GONE, points.findViewById(R.id.empty_view).getVisibility());
    }
}
