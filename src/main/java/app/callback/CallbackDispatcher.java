/*
 * Routes activity-result and permission-result callbacks back to the screen that registered them,
 * chosen by an integer kind fixed at construction. onActivityResult switches on kind and casts the
 * incoming object to ActivityResult, or to a permission Map for kind 6. It casts the stored target
 * to the screen type for that kind. It then reacts to specific result codes by reloading data,
 * updating bound views, launching a follow-up screen, posting an EventBus refresh event or
 * finishing. Codes a branch does not list are ignored. Any kind without a case, including 0, 3 and
 * values above 20, falls into the default branch, which treats the target as the withdraw screen.
 */
package app.callback;

import app.databinding.ActivityEditPhoneBinding;
import app.databinding.DeliveryBinding;
import app.databinding.DetailBinding;
import app.databinding.LoginBinding;
import app.databinding.ActivityWithdrawBinding;

import app.buyorder.BuyOrderFragment;
import app.buyorder.DeliveryFragment;
import app.buyorder.StoreOrderFragment;
import app.buyorder.TransferOrderFragment;

import app.mine.MineFragment;
import app.goods.detail.OrderPaymentAction;
import app.files.ColorResolver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import org.greenrobot.eventbus.EventBus;
import app.event.MessageEvent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;


import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.AddressModel;
import com.example.barrel_sake.bean.BankModel;
import com.example.barrel_sake.dialog.OfflinePayInfoPopup;
import com.example.barrel_sake.goods.ConfirmPaymentActivity;
import com.example.barrel_sake.goods.GoodsDetailActivity;
import com.example.barrel_sake.goods.OnlinePlayActivity;
import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.main.CaptureActivity;
import com.example.barrel_sake.mine.AddressMangerActivity;
import com.example.barrel_sake.mine.BecomeSupplierActivity;
import com.example.barrel_sake.mine.EditPhoneActivity;
import com.example.barrel_sake.mine.FactoryOnlinePlayActivity;
import com.example.barrel_sake.order.AmountPaymentActivity;
import com.example.barrel_sake.order.ElectronicContractActivity;
import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.barrel_sake.wallet.BankCardActivity;
import com.example.barrel_sake.wallet.WalletActivity;
import com.example.barrel_sake.wallet.WithdrawActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

// One callback object shared by several screens; "kind" selects which target and handling applies.
public final class CallbackDispatcher
        implements ActivityResultCallback {
    /**
     * Must agree both with the target's type and with the kind of result the launcher delivers, or
     * the casts in onActivityResult throw.
     */
    public final int kind;
    public final Object target;


    /**
     * Arguments come as (owner, kind); the owner is held strongly for as long as this callback
     * lives.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }


    @Override
    public void onActivityResult(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {

            case 11:
                ActivityResult activityResult = (ActivityResult) obj;
                MineFragment mineFragment = (MineFragment) obj2;
                // getClass() on the target throws NullPointerException straight away if the target
                // is null, before any result is inspected; every branch repeats this check.
                mineFragment.getClass();
                int i = activityResult.getResultCode();
                // Either of the two codes 10090 and 10091 reloads the user info; every other code
                // is ignored.
                if (i == 10090 || i == 10091) {
                    mineFragment.loadUserInfo();
                    return;
                }
                return;

            case 14:
                ActivityResult activityResult2 = (ActivityResult) obj;
                ElectronicContractActivity electronicContractActivity =
                        (ElectronicContractActivity) obj2;
                electronicContractActivity.getClass();
                // Single-code branches follow one shape: one expected code triggers one reload,
                // and anything else returns without effect.
                if (activityResult2.getResultCode() == 10013) {
                    electronicContractActivity.loadContractList();
                    return;
                }
                return;

            case 5:
                ActivityResult activityResult3 = (ActivityResult) obj;
                LoginActivity loginActivity = (LoginActivity) obj2;
                loginActivity.getClass();
                int i2 = activityResult3.getResultCode();
                // Code 10000 closes the login screen. Code 10086 copies the country-code string
                // from the result extras into the phone-code view. The result Intent is read
                // without a null check, so a 10086 result must carry data.
                if (i2 == 10000) {
                    loginActivity.finish();
                    return;
                }
                if (i2 != 10086) {
                    return;
                }
                Bundle extras = activityResult3.getData().getExtras();
                if (extras != null) {
                    ((LoginBinding) loginActivity.binding).tvPhoneCode.setText(extras.getString(
                            "hll_HBJ_COUNTRY_CODE"));
                    return;
                }
                return;

            case 10:
                ActivityResult activityResult4 = (ActivityResult) obj;
                FactoryOnlinePlayActivity factoryOnlinePlayActivity =
                        (FactoryOnlinePlayActivity) obj2;
                factoryOnlinePlayActivity.getClass();
                // Both online-pay screens (kinds 10 and 4) and the wallet react to the same code
                // 10051 by reloading the balance.
                if (activityResult4.getResultCode() == 10051) {
                    factoryOnlinePlayActivity.loadBalance();
                    return;
                }
                return;

            case 8:
                ActivityResult activityResult5 = (ActivityResult) obj;
                BecomeSupplierActivity becomeSupplierActivity = (BecomeSupplierActivity) obj2;
                becomeSupplierActivity.getClass();
                if (activityResult5.getResultCode() == 10077) {
                    becomeSupplierActivity.loadApplyInfo();
                    return;
                }
                return;

            case 4:
                ActivityResult activityResult6 = (ActivityResult) obj;
                OnlinePlayActivity onlinePlayActivity = (OnlinePlayActivity) obj2;
                onlinePlayActivity.getClass();
                if (activityResult6.getResultCode() == 10051) {
                    onlinePlayActivity.loadBalance();
                    return;
                }
                return;

            case 15:
                ActivityResult activityResult7 = (ActivityResult) obj;
                DeliveryFragment deliveryFragment = (DeliveryFragment) obj2;
                deliveryFragment.getClass();
                if (activityResult7.getResultCode() == 10070) {
                    // The chosen address arrives as a Serializable under "address" and is read
                    // without a null check.
                    Bundle extras2 = activityResult7.getData().getExtras();
                    if (extras2 != null) {
                        AddressModel addressModel = (AddressModel) extras2.getSerializable(
                                "address");
                        ((DeliveryBinding) deliveryFragment.binding).layoutDefaultAddress.setVisibility(
                                addressModel.getDefaultFlagZj() == 1 ? 0 : 8);
                        ((DeliveryBinding) deliveryFragment.binding).layoutAddress.setVisibility(0);
                        ((DeliveryBinding) deliveryFragment.binding).tvChooseAddress.setVisibility(8);
                        ((DeliveryBinding) deliveryFragment.binding).tvLinker.setText(
                                addressModel.getLinkerZj());
                        ((DeliveryBinding) deliveryFragment.binding).tvRegion.setText(
                                addressModel.getProvinceZj() + " " + addressModel.getCityZj() + " "
                                        + addressModel.getRegionZj());
                        ((DeliveryBinding) deliveryFragment.binding).tvAddress.setText(
                                addressModel.getAddressZj());
                        ((DeliveryBinding) deliveryFragment.binding).tvPhone.setText(
                                addressModel.getPhoneZj());
                        // The chosen address id is stored on the fragment, while the views only
                        // show text.
                        deliveryFragment.addressId = addressModel.getAddressIdZj();
                        return;
                    }
                    return;
                }
                return;

            case 17:

                ActivityResult activityResult8 = (ActivityResult) obj;
                StoreOrderFragment storeOrderFragment = (StoreOrderFragment) obj2;
                storeOrderFragment.getClass();
                int i3 = activityResult8.getResultCode();
                // For 10090 or 10091, nothing happens unless an order is selected. An order with
                // direction 1 first opens payment confirmation by its id. The list is then reset
                // to page 1 and reloaded. Codes 10013 and 10077 only do the reset and reload.
                if (i3 == 10090 || i3 == 10091) {

                    if (storeOrderFragment.selectedOrder != null) {
                        if (storeOrderFragment.selectedOrder.getDirectionZj() == 1) {

                            storeOrderFragment.startConfirmPayment(storeOrderFragment.selectedOrder.getOrderIdZj());
                        }

                        storeOrderFragment.pageNumber = 1;
                        storeOrderFragment.loadOrders();
                        return;
                    }
                    return;
                }
                if (i3 == 10013 || i3 == 10077) {
                    storeOrderFragment.pageNumber = 1;
                    storeOrderFragment.loadOrders();
                    return;
                }
                return;


            case 18:

                ActivityResult activityResult9 = (ActivityResult) obj;
                TransferOrderFragment transferOrderFragment = (TransferOrderFragment) obj2;
                transferOrderFragment.getClass();
                int i4 = activityResult9.getResultCode();
                // Same flow as the store-order branch, using this fragment's page field and its
                // own confirmation method.
                if (i4 == 10090 || i4 == 10091) {

                    if (transferOrderFragment.selectedOrder != null) {
                        if (transferOrderFragment.selectedOrder.getDirectionZj() == 1) {
                            transferOrderFragment.toConfirmPayment(transferOrderFragment.selectedOrder.getOrderIdZj());
                        }
                        transferOrderFragment.page = 1;
                        transferOrderFragment.loadOrders();
                        return;
                    }
                    return;
                }
                if (i4 == 10013 || i4 == 10077) {
                    transferOrderFragment.page = 1;
                    transferOrderFragment.loadOrders();
                    return;
                }
                return;


            case 13:

                ActivityResult activityResult10 = (ActivityResult) obj;
                BuyOrderFragment buyOrderFragment = (BuyOrderFragment) obj2;
                buyOrderFragment.getClass();
                int i5 = activityResult10.getResultCode();
                // Same flow again, with pageIndex as the page counter.
                if (i5 == 10090 || i5 == 10091) {

                    if (buyOrderFragment.selectedOrder != null) {
                        if (buyOrderFragment.selectedOrder.getDirectionZj() == 1) {
                            buyOrderFragment.openConfirmPayment(buyOrderFragment.selectedOrder.getOrderIdZj());
                        }

                        buyOrderFragment.pageIndex = 1;
                        buyOrderFragment.loadOrders();
                        return;
                    }
                    return;
                }
                if (i5 == 10013 || i5 == 10077) {

                    buyOrderFragment.pageIndex = 1;
                    buyOrderFragment.loadOrders();
                    return;
                }
                return;


            case 7:
                ActivityResult activityResult11 = (ActivityResult) obj;
                AddressMangerActivity addressMangerActivity = (AddressMangerActivity) obj2;
                addressMangerActivity.getClass();
                // The address list reloads only on 10010, and the bank-card list in the next
                // branch only on 10018.
                if (activityResult11.getResultCode() == 10010) {
                    addressMangerActivity.loadAddresses();
                    return;
                }
                return;

            case 19:
                ActivityResult activityResult12 = (ActivityResult) obj;
                BankCardActivity bankCardActivity = (BankCardActivity) obj2;
                bankCardActivity.getClass();
                if (activityResult12.getResultCode() == 10018) {
                    bankCardActivity.loadBankCards();
                    return;
                }
                return;

            case 6:
                final Map map = (Map) obj;
                CaptureActivity captureActivity = (CaptureActivity) obj2;
                captureActivity.getClass();
                // Kind 6 receives a map from permission names to grant results. If there is no
                // camera entry, nothing happens. If the entry is anything but TRUE, the system
                // app-details settings page opens in a new task and the capture screen finishes.
                if (map.get("android.permission.CAMERA") == null) {
                    return;
                }
                Boolean bool = (Boolean) map.get("android.permission.CAMERA");
                Objects.requireNonNull(bool);
                if (!bool.equals(Boolean.TRUE)) {
                    Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:" + captureActivity.getPackageName()));
                    intent3.addCategory("android.intent.category.DEFAULT");
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    captureActivity.startActivity(intent3);
                    captureActivity.finish();
                    return;
                }
                return;

            case 1:
                ActivityResult activityResult13 = (ActivityResult) obj;
                ConfirmPaymentActivity confirmPaymentActivity =
                        (ConfirmPaymentActivity) obj2;
                confirmPaymentActivity.getClass();
                int i6 = activityResult13.getResultCode();
                // Codes 10090 and 10091 submit the payment.
                if (i6 == 10090 || i6 == 10091) {
                    confirmPaymentActivity.submitPayment();
                    return;
                }

                else if (i6 == 10077) {

                    // On 10077, the same code is set as this screen's own result. A
                    // refresh_purchase_orders event is posted before the screen finishes.
                    confirmPaymentActivity.setResult(10077);
                    EventBus.getDefault().post(new MessageEvent("refresh_purchase_orders"));
                    confirmPaymentActivity.finish();
                    return;
                }
                return;

            case 9:
                ActivityResult activityResult14 = (ActivityResult) obj;
                EditPhoneActivity editPhoneActivity =
                        (EditPhoneActivity) obj2;
                editPhoneActivity.getClass();
                // Mirrors the login branch's 10086 handling, writing the country code into this
                // screen's phone-code view.
                if (activityResult14.getResultCode() == 10086) {
                    Bundle extras3 = activityResult14.getData().getExtras();
                    if (extras3 != null) {

                        ((ActivityEditPhoneBinding) editPhoneActivity.binding).tvPhoneCode.setText(extras3.getString("hll_HBJ_COUNTRY_CODE"));
                        return;
                    }
                    return;
                }
                return;

            case 2:
                ActivityResult activityResult15 = (ActivityResult) obj;
                GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) obj2;
                goodsDetailActivity.getClass();
                int i7 = activityResult15.getResultCode();
                if (i7 == 10090 || i7 == 10091) {

                    // On 10090 or 10091, ConfirmPaymentActivity is launched through the activity's
                    // own resultLauncher, with the stored detail order id under "orderId".
                    Bundle bundle = new Bundle();

                    bundle.putLong("orderId", goodsDetailActivity.detailOrderId);
                    Intent intent = new Intent(goodsDetailActivity, ConfirmPaymentActivity.class);
                    intent.putExtras(bundle);
                    goodsDetailActivity.resultLauncher.launch(intent);
                    return;
                }
                else if (i7 == 10077) {
                    // On 10077, the purchase-order refresh event is posted before finishing, as in
                    // the confirm-payment branch.
                    EventBus.getDefault().post(new MessageEvent("refresh_purchase_orders"));
                    goodsDetailActivity.finish();
                    return;
                }
                return;

            case 16:
                ActivityResult activityResult16 = (ActivityResult) obj;
                OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) obj2;
                orderDetailsActivity.getClass();
                // Codes 10013 and 10077 reload details and post refresh_orders. 10090 and 10091 do
                // the same only when the order model is loaded, first opening payment confirmation
                // when its direction is 1. 10016 reloads details without posting an event, and
                // other codes are ignored.
                switch (activityResult16.getResultCode()) {
                    case 10013:
                    case 10077:
                        orderDetailsActivity.loadOrderDetails();
                        EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                        return;
                    case 10090:
                    case 10091:

                        if (orderDetailsActivity.orderModel != null) {
                            if (orderDetailsActivity.orderModel.getDirectionZj() == 1) {
                                orderDetailsActivity.goToConfirmPayment();
                            }
                            orderDetailsActivity.loadOrderDetails();
                            EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                            return;
                        }
                        return;

                    case 10016:
                        orderDetailsActivity.loadOrderDetails();
                        return;
                    default:
                        return;
                }

            case 20:
                ActivityResult activityResult17 = (ActivityResult) obj;
                WalletActivity walletActivity = (WalletActivity) obj2;
                walletActivity.getClass();
                // The balance is refreshed, then the record list restarts from page 1.
                if (activityResult17.getResultCode() == 10051) {
                    walletActivity.loadBalance();
                    walletActivity.page = 1;
                    walletActivity.loadRecords();
                    return;
                }
                return;

            case 12:
                ActivityResult activityResult19 = (ActivityResult) obj;
                AmountPaymentActivity amountPaymentActivity =
                        (AmountPaymentActivity) obj2;
                amountPaymentActivity.getClass();
                int i8 = activityResult19.getResultCode();
                // For 10090 or 10091, the selected pay type and pay info are read without null
                // checks, so both must already be set.
                if (i8 == 10090 || i8 == 10091) {
                    // Pay type 2 opens the online-pay screen through payResultLauncher. Any other
                    // pay type shows the offline bank-details popup instead.
                    if (amountPaymentActivity.selectedPayType.getPayTypeZj() == 2) {

                        Bundle bundle2 = new Bundle();

                        // The amount is taken from the text currently shown in the bound dateView,
                        // not from the pay info.
                        bundle2.putString("amount", ((DetailBinding) amountPaymentActivity.binding).dateView.getText().toString());

                        bundle2.putLong("orderId", amountPaymentActivity.payInfo.getOrderIdZj());

                        bundle2.putString("bankName", amountPaymentActivity.selectedPayType.getBankNameZj());

                        // The branch value is what gets sent under the bankAccount key.
                        bundle2.putString("bankAccount", amountPaymentActivity.selectedPayType.getBankBranchZj());

                        bundle2.putString("cardNo", amountPaymentActivity.selectedPayType.getBankCardZj());

                        // paymentType 1 matches the last argument given to the popup's
                        // OrderPaymentAction in the other path.
                        bundle2.putInt("paymentType", 1);
                        Intent intent5 = new Intent(amountPaymentActivity, OnlinePlayActivity.class);
                        intent5.putExtras(bundle2);
                        amountPaymentActivity.payResultLauncher.launch(intent5);
                        return;
                    }

                    PopupAnimation popupAnimation = PopupAnimation.ScrollAlphaFromBottom;

                    String bankNameZj = amountPaymentActivity.selectedPayType.getBankNameZj();


                    String bankBranchZj = amountPaymentActivity.selectedPayType.getBankBranchZj();


                    String bankCardZj = amountPaymentActivity.selectedPayType.getBankCardZj();


                    long orderIdZj = amountPaymentActivity.payInfo.getOrderIdZj();

                    // The ScrollAlphaFromBottom constant is turned into its name and back with
                    // valueOf, which yields the same constant. The navigation bar colour is
                    // resolved from the background_info colour resource.
                    XPopup.Builder popupAnimation2 = new XPopup.Builder(amountPaymentActivity).autoOpenSoftInput(Boolean.FALSE).hasShadowBg(Boolean.TRUE).navigationBarColor(ColorResolver.getColor(amountPaymentActivity, R.color.background_info)).isLightNavigationBar(false).isLightStatusBar(false).popupAnimation(PopupAnimation.valueOf(String.valueOf(popupAnimation)));

                    OfflinePayInfoPopup offlinePayInfoPopup = new OfflinePayInfoPopup(amountPaymentActivity, bankNameZj, bankBranchZj, bankCardZj);

                    // The payment action for this order id is attached to the popup's binding
                    // field before show() is called.
                    offlinePayInfoPopup.binding = new OrderPaymentAction(amountPaymentActivity, orderIdZj, 1);

                    popupAnimation2.asCustom(offlinePayInfoPopup).show();
                    return;
                } else if (i8 == 10077) {

                    // 10077 is passed back to this screen's caller as its own result before
                    // finishing.
                    amountPaymentActivity.setResult(10077);
                    amountPaymentActivity.finish();
                    return;
                }
                return;

            default:
                // Every kind without its own case ends here, so the target must then be a withdraw
                // screen.
                ActivityResult activityResult20 = (ActivityResult) obj;
                WithdrawActivity withdrawActivity = (WithdrawActivity) obj2;
                withdrawActivity.getClass();
                if (activityResult20.getResultCode() == 10019) {
                    Bundle extras4 = activityResult20.getData().getExtras();
                    if (extras4 != null) {

                        BankModel bankModel = (BankModel) extras4.getSerializable("bankCard");
                        // Shows the bank name followed by the card's last four characters in
                        // parentheses. A 16-character card number shows characters 12 to 15, and
                        // one of 4 characters or fewer is shown whole. The bank name becomes part
                        // of the format string itself.
                        String cardNo = String.format(Locale.getDefault(), bankModel.getBankNameZj() + "(%s)", bankModel.getBankCardZj().length() > 4 ? bankModel.getBankCardZj().substring(bankModel.getBankCardZj().length() - 4, bankModel.getBankCardZj().length()) : bankModel.getBankCardZj());
                        ((ActivityWithdrawBinding) withdrawActivity.binding).tvWithdrawAddress.setText(cardNo);
                        // The card id of the chosen bank card is stored in the screen's balance
                        // field.
                        withdrawActivity.balance = bankModel.getCardIdZj();
                        return;
                    }
                    return;
                }
                return;


        }
    }
}
