/*
 * Handles the action buttons and popup callbacks of an order details screen for one order.
 * onItemClick reads the clicked button's code, then does one of three things: it launches a screen
 * through the activity's result launcher, opens a popup or confirmation dialog whose listener
 * carries the order, or calls back into the activity. The after-sale and invoice popups are each
 * given a fresh instance of this class as their listener. onResult and completeInvoicing post the
 * order id to the server, bound to the activity's lifecycle, and report through
 * OrderDetailObserver.
 */
package app.buyorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.ButtonListModel;
import com.example.barrel_sake.bean.OrderModel;
import com.example.barrel_sake.dialog.ApplyAfterSalePopup;
import com.example.barrel_sake.dialog.InvoiceInfoPopup;
import com.example.barrel_sake.dialog.ProductTransferPopup;
import com.example.barrel_sake.dialog.TransferEditPopup;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.example.barrel_sake.order.ApplyDeliveryActivity;
import com.example.barrel_sake.order.ApplyOpenTicketActivity;
import com.example.barrel_sake.order.DelayedExchangeActivity;
import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import base.ItemAdapter;
import base.ItemClickListener;
import http.ApiClient;
import app.goods.detail.OrderPaymentAction;
import androidx.activity.result.ActivityResultLauncher;
import app.listeners.AfterSalesCallback;
import app.listeners.StringCallback;
import app.files.ColorResolver;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * One object serves as the button-list click handler and as the popup callback type that each
 * branch needs.
 */
public final class OrderDetailsActions implements AfterSalesCallback, StringCallback, ItemClickListener {
    /**
     * activity owns the launcher, lifecycle subject and thread transformer that the actions use.
     * orderModel supplies the order id and the fields shown in the popups.
     */
    public final OrderDetailsActivity activity;
    public final OrderModel orderModel;

    public OrderDetailsActions(OrderDetailsActivity activity, OrderModel orderModel) {
        this.activity = activity;
        this.orderModel = orderModel;
    }

    @Override
    public void onItemClick(ItemAdapter itemAdapter, View view, int i) {
        // Items of the button list must be ButtonListModel, or the cast throws.
        ButtonListModel buttonListModel = (ButtonListModel) itemAdapter.getItem(i);
        int codeZj = buttonListModel.getCodeZj();
        OrderDetailsActivity orderDetailsActivity = this.activity;
        OrderModel orderModel = this.orderModel;
        // The clicked order is stored on the activity before any branch runs, so branches that
        // call back into the activity leave it pointing at this order.
        orderDetailsActivity.orderModel = orderModel;
        Bundle bundle = new Bundle();
        // Branches that start a screen share this bundle. orderId is always set, and some branches
        // add url, price or type before launching.
        bundle.putLong("orderId", orderModel.getOrderIdZj());
        // Screens started through this launcher report back to the activity's registered result
        // callback. Code 28 uses navigateTo instead and does not go through it.
        ActivityResultLauncher activityResultLauncher = orderDetailsActivity.paymentLauncher;
        // Codes 1 and 2 both open the web page at the order's signUrl.
        if (codeZj == 1 || codeZj == 2) {
            bundle.putString("url", orderModel.getSignUrlZj());
            Intent intent = new Intent(orderDetailsActivity, BillWebActivity.class);
            intent.putExtras(bundle);
            activityResultLauncher.launch(intent);
            return;
        }
        // Code 3 and code 5, which is handled at the very end of the method, both lead to
        // goToConfirmPayment.
        if (codeZj == 3) {
            orderDetailsActivity.goToConfirmPayment();
            return;
        }
        // The chain below is nested. Code 5 skips all of it and drops to the final call, and each
        // other code is tested in turn.
        if (codeZj != 5) {
            if (codeZj == 7) {
                // Passes the order's payAmount as price to the invoice request screen.
                bundle.putString("price", orderModel.getPayAmountZj());
                Intent intent2 = new Intent(orderDetailsActivity, ApplyOpenTicketActivity.class);
                intent2.putExtras(bundle);
                activityResultLauncher.launch(intent2);
                return;
            }
            if (codeZj == 8) {
                Intent intent3 = new Intent(orderDetailsActivity, ApplyDeliveryActivity.class);
                intent3.putExtras(bundle);
                activityResultLauncher.launch(intent3);
                return;
            }
            if (codeZj == 9) {
                XPopup.Builder builder = new XPopup.Builder(orderDetailsActivity);
                Boolean bool = Boolean.TRUE;
                // Popups opened here close on back press or an outside touch, open the keyboard
                // and can be dragged; only this one also moves up with the keyboard.
                XPopup.Builder popupBuilder = builder.dismissOnBackPressed(bool).dismissOnTouchOutside(bool)
                        .autoOpenSoftInput(bool).moveUpToKeyboard(bool).isLightStatusBar(false).enableDrag(true)
                        .isThreeDrag(false);
                ProductTransferPopup productTransferPopup = new ProductTransferPopup(orderDetailsActivity, orderModel.getCoverImageZj(), orderModel.getNameZj(), orderModel.getPriceZj(), orderModel.getRemainingQuantityZj(), orderModel.getMarketPriceZj(), orderModel.getServerFeeValueZj());
                // ProductTransferListener is given the activity and the whole order, while code 10
                // below passes only the order id to its listener.
                productTransferPopup.textWatcher = new ProductTransferListener(orderDetailsActivity, orderModel);
                popupBuilder.asCustom(productTransferPopup).show();
                return;
            }
            if (codeZj == 10) {
                long orderIdZj = orderModel.getOrderIdZj();
                String priceZj = orderModel.getPriceZj();
                XPopup.Builder builder = new XPopup.Builder(orderDetailsActivity);
                Boolean bool = Boolean.TRUE;
                XPopup.Builder popupBuilder = builder.dismissOnBackPressed(bool).dismissOnTouchOutside(bool)
                        .autoOpenSoftInput(bool).isLightStatusBar(false).enableDrag(true).isThreeDrag(false);
                TransferEditPopup transferEditPopup = new TransferEditPopup(orderDetailsActivity, priceZj);
                // OrderPaymentAction is built with the order id and the value 3.
                transferEditPopup.textWatcher = new OrderPaymentAction(orderDetailsActivity, orderIdZj, 3);
                popupBuilder.asCustom(transferEditPopup).show();
                return;
            }
            if (codeZj == 11) {
                long orderIdZj2 = orderModel.getOrderIdZj();
                // The confirmation dialogs in this method follow one pattern. Each sets content
                // text, uses the hint string as its title, and attaches a listener built with the
                // order id that runs the request on confirm.
                ConfigDialog builder2 = new ConfigDialog(orderDetailsActivity).builder();
                builder2.setContent("\u662f\u5426\u53d6\u6d88\u4ea4\u5272\uff1f");
                builder2.setTitle(orderDetailsActivity.getString(R.string.hint));
                // CancelDeliveryListener takes 2 as its last argument.
                builder2.setConfirmAndCancelOnListener(new CancelDeliveryListener(orderDetailsActivity, orderIdZj2, 2));
                builder2.show();
                return;
            }
            if (codeZj == 12) {
                XPopup.Builder builder3 = new XPopup.Builder(orderDetailsActivity);
                Boolean bool2 = Boolean.TRUE;
                XPopup.Builder popupBuilder = builder3.dismissOnBackPressed(bool2).dismissOnTouchOutside(bool2)
                        .autoOpenSoftInput(bool2).isLightStatusBar(false).enableDrag(true).isThreeDrag(false);
                ApplyAfterSalePopup applyAfterSalePopup = new ApplyAfterSalePopup(orderDetailsActivity);
                // A new instance for the same activity and order becomes the popup's callback. Its
                // onResult posts the entered text as after-sale content.
                applyAfterSalePopup.callback = new OrderDetailsActions(orderDetailsActivity, orderModel);
                popupBuilder.asCustom(applyAfterSalePopup).show();
                return;
            }
            if (codeZj == 13) {
                long orderIdZj3 = orderModel.getOrderIdZj();
                ConfigDialog builder4 = new ConfigDialog(orderDetailsActivity).builder();
                builder4.setContent("\u662f\u5426\u786e\u8ba4\u6536\u8d27\uff1f\u8bf7\u786e\u4fdd\u8d27\u7269\u771f\u5b9e\u6536\u5230\u540e\u786e\u8ba4\uff0c\u9632\u6b62\u8d22\u4ea7\u635f\u5931\uff01");
                builder4.setTitle(orderDetailsActivity.getString(R.string.hint));
                builder4.setConfirmAndCancelOnListener(new ConfirmReceiptListener(orderDetailsActivity, orderIdZj3));
                builder4.show();
                return;
            }
            // Codes 14 and 16 fail this test and fall through to the bare return further down, so
            // they trigger nothing.
            if (codeZj != 14 && codeZj != 16) {
                if (codeZj == 17) {
                    long orderIdZj4 = orderModel.getOrderIdZj();
                    ConfigDialog builder5 = new ConfigDialog(orderDetailsActivity).builder();
                    builder5.setContent("\u662f\u5426\u786e\u8ba4\u6536\u6b3e\uff1f\u8bf7\u786e\u4fdd\u6b3e\u9879\u771f\u5b9e\u6536\u5230\u540e\u786e\u8ba4\uff0c\u9632\u6b62\u8d22\u4ea7\u635f\u5931\uff01");
                    builder5.setTitle(orderDetailsActivity.getString(R.string.hint));
                    builder5.setConfirmAndCancelOnListener(new ConfirmReceiveListener3(orderDetailsActivity, orderIdZj4));
                    builder5.show();
                    return;
                }
                if (codeZj == 18) {
                    long orderIdZj5 = orderModel.getOrderIdZj();
                    ConfigDialog builder6 = new ConfigDialog(orderDetailsActivity).builder();
                    builder6.setContent("\u662f\u5426\u53d6\u6d88\u8f6c\u8ba9\uff1f");
                    builder6.setTitle(orderDetailsActivity.getString(R.string.hint));
                    // The cancel-transfer confirmation on this screen uses
                    // CancelTransferListener4, not the list-screen CancelTransferListener.
                    builder6.setConfirmAndCancelOnListener(new CancelTransferListener4(orderDetailsActivity, orderIdZj5));
                    builder6.show();
                    return;
                }
                if (codeZj == 19) {
                    long orderIdZj6 = orderModel.getOrderIdZj();
                    ConfigDialog builder7 = new ConfigDialog(orderDetailsActivity).builder();
                    builder7.setContent("\u662f\u5426\u7533\u8bf7\u9000\u6b3e\uff1f");
                    builder7.setTitle(orderDetailsActivity.getString(R.string.hint));
                    builder7.setConfirmAndCancelOnListener(new RefundRequestListener(orderDetailsActivity, orderIdZj6));
                    builder7.show();
                    return;
                }
                // Code 20 also ends at that bare return with no action.
                if (codeZj != 20) {
                    if (codeZj == 21) {
                        Intent intent4 = new Intent(orderDetailsActivity, UploadPaymentReceiptActivity.class);
                        // Codes 21 and 22 open the same receipt upload screen and differ only in
                        // the type extra, 1 or 2.
                        bundle.putInt("type", 1);
                        intent4.putExtras(bundle);
                        activityResultLauncher.launch(intent4);
                        return;
                    }
                    if (codeZj == 22) {
                        Intent intent5 = new Intent(orderDetailsActivity, UploadPaymentReceiptActivity.class);
                        bundle.putInt("type", 2);
                        intent5.putExtras(bundle);
                        activityResultLauncher.launch(intent5);
                        return;
                    }
                    // Code 26 skips this block and falls through to the invoice popup that follows
                    // it.
                    if (codeZj != 26) {
                        if (codeZj == 28) {
                            // Uses navigateTo with the same bundle, so the result launcher is not
                            // involved.
                            orderDetailsActivity.navigateTo(DelayedExchangeActivity.class, bundle);
                            return;
                        }
                        if (codeZj == 31) {
                            // Codes 31 and 32 pass the activity's own orderId field rather than
                            // the id from orderModel, and differ only in the first argument, 1 or
                            // 2.
                            orderDetailsActivity.loadContinueStoreInfo(1, orderDetailsActivity.orderId);
                            return;
                        }
                        if (codeZj == 32) {
                            orderDetailsActivity.loadContinueStoreInfo(2, orderDetailsActivity.orderId);
                            return;
                        } else {
                            if (codeZj == 33) {
                                ConfigDialog builder8 = new ConfigDialog(orderDetailsActivity).builder();
                                builder8.setTitle(orderDetailsActivity.getString(R.string.hint));
                                // Code 33 takes its dialog content from a string resource instead
                                // of an inline text.
                                builder8.setContent(orderDetailsActivity.getString(R.string.is_clear_order));
                                builder8.setConfirmAndCancelOnListener(new CancelOrderDialogListener(orderDetailsActivity, orderModel));
                                builder8.show();
                                return;
                            }
                            // Any code not matched above ends here without action.
                            return;
                        }
                    }
                    // Only code 26 reaches this point. It opens an invoice info popup prefilled
                    // with the order's title, tax number and email.
                    XPopup.Builder builder9 = new XPopup.Builder(orderDetailsActivity);
                    Boolean bool3 = Boolean.FALSE;
                    // PopupAnimation.valueOf(String.valueOf(...)) converts the enum to its name
                    // and back, so the result is ScrollAlphaFromBottom again.
                    XPopup.Builder popupBuilder = builder9.autoOpenSoftInput(bool3).hasShadowBg(Boolean.TRUE).navigationBarColor(ColorResolver.getColor(orderDetailsActivity, R.color.background_info)).isLightNavigationBar(false).isLightStatusBar(false)
                            .popupAnimation(PopupAnimation.valueOf(String.valueOf(PopupAnimation.ScrollAlphaFromBottom)));
                    InvoiceInfoPopup invoiceInfoPopup = new InvoiceInfoPopup(orderDetailsActivity, orderModel.getTitleZj(), orderModel.getTaxNoZj(), orderModel.getEmailZj());
                    // The popup's binding field takes a new instance of this class for the same
                    // order. completeInvoicing is the method here that posts the completion
                    // request.
                    invoiceInfoPopup.binding = new OrderDetailsActions(orderDetailsActivity, orderModel);
                    popupBuilder.asCustom(invoiceInfoPopup).show();
                    return;
                }
            }
            return;
        }
        // Only code 5 reaches this call.
        orderDetailsActivity.goToConfirmPayment();
    }

    @Override
    public void onResult(String str) {
        // Reads the id from this instance's orderModel, so the instance created for the popup
        // posts for the same order it was built with.
        long orderIdZj = this.orderModel.getOrderIdZj();
        OrderDetailsActivity orderDetailsActivity = this.activity;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderIdZj);
        hashMap.put("content", str);
        Observable observable = ApiClient.indexService().applyAfterSales(hashMap);
        // The stream completes at activity DESTROY, runs on the activity's threading and shows a
        // loading indicator. The outcome goes to OrderDetailObserver with tag 10.
        observable.compose(RxLifecycle.bindUntilEvent(orderDetailsActivity.lifecycleSubject, ActivityEvent.DESTROY)).compose(orderDetailsActivity.threadTransformer)
                .compose(new LoadingTransformer(orderDetailsActivity, true, 0)).subscribe(new OrderDetailObserver(orderDetailsActivity, orderDetailsActivity, 10));
    }

    /**
     * Follows the same chain as onResult but calls the completeInvoicing endpoint with only
     * orderId, and reports with tag 9.
     */
    @Override
    public void completeInvoicing() {
        long orderIdZj = this.orderModel.getOrderIdZj();
        OrderDetailsActivity orderDetailsActivity = this.activity;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderIdZj);
        Observable observable = ApiClient.indexService().completeInvoicing(hashMap);
        observable.compose(RxLifecycle.bindUntilEvent(orderDetailsActivity.lifecycleSubject, ActivityEvent.DESTROY)).compose(orderDetailsActivity.threadTransformer)
                .compose(new LoadingTransformer(orderDetailsActivity, true, 0)).subscribe(new OrderDetailObserver(orderDetailsActivity, orderDetailsActivity, 9));
    }
}
