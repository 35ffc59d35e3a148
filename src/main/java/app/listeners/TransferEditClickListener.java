/*
 * Handles the trade-price edit popup's close and submit buttons. Submit reads the trimmed price,
 * builds an orderId/price map from the popup's OrderPaymentAction and sends transferEdit through
 * ApiClient. The request is tied to the screen held in action.target. action.type picks that
 * screen's class, the lifecycle event, the LoadingTransformer argument and the observer that
 * handles the reply.
 */
package app.listeners;

import http.ApiClient;
import app.buyorder.BuyOrderFragment;
import app.buyorder.OrderActionObserver;
import app.buyorder.OrderCallbackObserver;
import app.buyorder.OrderListObserver;
import app.buyorder.OrderDetailObserver;
import app.buyorder.StoreOrderFragment;
import app.buyorder.TransferOrderFragment;
import app.goods.detail.OrderPaymentAction;

import android.view.View;

import com.example.barrel_sake.dialog.TransferEditPopup;
import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.common.base.LoadingTransformer;
import com.noober.background.view.BLEditText;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 交易价格修改Popup：点击事件
 */
public final class TransferEditClickListener implements View.OnClickListener {
    public final int mode;
    public final TransferEditPopup popup;

    /** @param mode =0：关闭弹窗 其它：提交 */
    public TransferEditClickListener(TransferEditPopup popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                popup.dismiss();
                break;
            default:
                OrderPaymentAction action = popup.textWatcher;
                // Without an action, submit does nothing and the popup stays open.
                if (action != null) {
                    String price = ((BLEditText) popup.binding.inputView).getText().toString().trim();
                    // Type 2 expects a BuyOrderFragment, 3 an OrderDetailsActivity and 4 a
                    // StoreOrderFragment; any other type expects a TransferOrderFragment. A target
                    // of another class fails at the cast.
                    switch (action.type) {
                        case 2: {
                            BuyOrderFragment fragment = (BuyOrderFragment) action.target;
                            HashMap<String, Object> map = new HashMap<>();
                            // orderId comes from action.value, and price is the trimmed text as
                            // typed, even when it is empty.
                            map.put("orderId", action.value);
                            map.put("price", price);
                            Observable observable = ApiClient.indexService().transferEdit(map);
                            // The request stops at the fragment's DESTROY event. It then runs
                            // through the fragment's threadTransformer and a LoadingTransformer
                            // with argument 1, and its result goes to OrderListObserver with code
                            // 9.
                            observable.compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, FragmentEvent.DESTROY))
                                    .compose(fragment.threadTransformer)
                                    .compose(new LoadingTransformer(fragment, true, 1))
                                    .subscribe(new OrderListObserver(fragment, fragment.getContext(), 9));
                            break;
                        }
                        case 3: {
                            OrderDetailsActivity activity = (OrderDetailsActivity) action.target;
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("orderId", action.value);
                            map.put("price", price);
                            Observable observable = ApiClient.indexService().transferEdit(map);
                            // The detail screen binds to ActivityEvent.DESTROY, passes 0 to
                            // LoadingTransformer, and gives the activity twice to
                            // OrderDetailObserver with code 1.
                            observable.compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                                    .compose(activity.threadTransformer)
                                    .compose(new LoadingTransformer(activity, true, 0))
                                    .subscribe(new OrderDetailObserver(activity, activity, 1));
                            break;
                        }
                        case 4: {
                            StoreOrderFragment fragment = (StoreOrderFragment) action.target;
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("orderId", action.value);
                            map.put("price", price);
                            Observable observable = ApiClient.indexService().transferEdit(map);
                            // Same chain as type 2, but the store-order screen's result goes to
                            // OrderActionObserver.
                            observable.compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, FragmentEvent.DESTROY))
                                    .compose(fragment.threadTransformer)
                                    .compose(new LoadingTransformer(fragment, true, 1))
                                    .subscribe(new OrderActionObserver(fragment, fragment.getContext(), 9));
                            break;
                        }
                        default: {
                            TransferOrderFragment fragment = (TransferOrderFragment) action.target;
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("orderId", action.value);
                            map.put("price", price);
                            Observable observable = ApiClient.indexService().transferEdit(map);
                            // Same chain again, with the result going to OrderCallbackObserver.
                            observable.compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, FragmentEvent.DESTROY))
                                    .compose(fragment.threadTransformer)
                                    .compose(new LoadingTransformer(fragment, true, 1))
                                    .subscribe(new OrderCallbackObserver(fragment, fragment.getContext(), 9));
                            break;
                        }
                    }
                    // Runs for every type right after subscribing, so the popup closes while the
                    // request is still pending. The reply reaches the screen's observer, not the
                    // popup.
                    popup.dismiss();
                }
                break;
        }
    }
}
