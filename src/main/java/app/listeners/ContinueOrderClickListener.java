/*
 * Handles the clicks of the popup that extends a storage order. Kinds 0 and 1 step the popup's
 * duration up or down by its minDuration and echo the value into the deposit-period field; any
 * other kind confirms. Confirming calls onDurationChanged, then, if a callback is set, posts the
 * order id and duration to continueStoreSubmit. The result goes to an observer chosen by the
 * callback's kind, bound to that host's lifecycle, thread transformer and loading transformer. The
 * popup is dismissed after confirming whether or not a callback exists.
 */
package app.listeners;

import app.callback.ContinueOrderCallback;

import android.view.View;
import android.widget.EditText;

import app.buyorder.ContinueStoreObserver;
import app.buyorder.BuyOrderFragment;
import app.buyorder.CreateOrderPayObserver;
import app.buyorder.OrderPayObserver2;
import app.buyorder.StoreOrderFragment;
import app.buyorder.PayResultObserver;
import app.buyorder.TransferOrderFragment;

import com.example.barrel_sake.bean.CreateOrderPayModel;
import com.example.barrel_sake.dialog.ContinueOrderPopup;
import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import http.ApiClient;

import io.reactivex.Observable;

import java.util.HashMap;

public final class ContinueOrderClickListener implements View.OnClickListener {

    public final ContinueOrderPopup popup;
    public final int kind;

    public ContinueOrderClickListener(ContinueOrderPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        ContinueOrderPopup p = popup;
        switch (kind) {
            case 0: {
                // The compound assignment stores the new value in the popup before it is shown,
                // e.g. duration 3 with minDuration 3 becomes 6; no upper limit is applied here.
                int duration = p.duration += p.minDuration;
                ((EditText) p.binding.depositPeriodEdit).setText(String.valueOf(duration));
                return;
            }
            case 1: {
                int current = p.duration;
                // The step down is taken only while duration exceeds minDuration: with minDuration
                // 3, 6 drops to 3, but 3 is left as is and the field is not rewritten.
                if (current > p.minDuration) {
                    p.duration = current - p.minDuration;
                    ((EditText) p.binding.depositPeriodEdit).setText(String.valueOf(p.duration));
                }
                return;
            }
            default: {
                // Duration is read only after this call, so the value submitted is whatever the
                // popup holds once onDurationChanged has run.
                p.onDurationChanged();
                ContinueOrderCallback cb = p.callback;
                if (cb != null) {
                    int duration = p.duration;
                    // The callback's kind picks the host type: 1 a BuyOrderFragment, 2 an
                    // OrderDetailsActivity, 3 a StoreOrderFragment, anything else a
                    // TransferOrderFragment; a target that does not match its kind throws
                    // ClassCastException.
                    switch (cb.kind) {
                        case 1: {
                            long orderId = ((CreateOrderPayModel) cb.payModel).getOrderIdZj();
                            BuyOrderFragment fragment = (BuyOrderFragment) cb.target;
                            // Every branch sends the same two keys: orderId from the pay model's
                            // getOrderIdZj and the chosen duration.
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("orderId", orderId);
                            params.put("duration", duration);
                            Observable call = ApiClient.indexService().continueStoreSubmit(params);
                            FragmentEvent event = FragmentEvent.DESTROY;
                            // bindUntilEvent ends the subscription when the fragment reaches
                            // DESTROY, so a late response is not delivered to the observer of a
                            // destroyed fragment.
                            call.compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, event))
                                    .compose(fragment.threadTransformer)
                                    .compose(new LoadingTransformer(fragment, false, 1))
                                    .subscribe(new ContinueStoreObserver(fragment, fragment.getContext(), orderId, cb.position, 1));
                            break;
                        }
                        case 2: {
                            long orderId2 = ((CreateOrderPayModel) cb.payModel).getOrderIdZj();
                            OrderDetailsActivity activity = (OrderDetailsActivity) cb.target;
                            HashMap<String, Object> params2 = new HashMap<>();
                            params2.put("orderId", orderId2);
                            params2.put("duration", duration);
                            Observable call2 = ApiClient.indexService().continueStoreSubmit(params2);
                            ActivityEvent event = ActivityEvent.DESTROY;
                            // The activity branch binds to ActivityEvent.DESTROY instead of the
                            // fragment event and passes the activity to OrderPayObserver2 as both
                            // of its first two arguments.
                            call2.compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, event))
                                    .compose(activity.threadTransformer)
                                    .compose(new LoadingTransformer(activity, false, 0))
                                    .subscribe(new OrderPayObserver2(activity, activity, orderId2, cb.position, 0));
                            break;
                        }
                        case 3: {
                            long orderId3 = ((CreateOrderPayModel) cb.payModel).getOrderIdZj();
                            StoreOrderFragment fragment2 = (StoreOrderFragment) cb.target;
                            HashMap<String, Object> params3 = new HashMap<>();
                            params3.put("orderId", orderId3);
                            params3.put("duration", duration);
                            Observable call3 = ApiClient.indexService().continueStoreSubmit(params3);
                            FragmentEvent event = FragmentEvent.DESTROY;
                            call3.compose(RxLifecycle.bindUntilEvent(fragment2.lifecycleSubject, event))
                                    .compose(fragment2.threadTransformer)
                                    .compose(new LoadingTransformer(fragment2, false, 1))
                                    .subscribe(new CreateOrderPayObserver(fragment2, fragment2.getContext(), orderId3, cb.position, 1));
                            break;
                        }
                        default: {
                            long orderIdZj = ((CreateOrderPayModel) cb.payModel).getOrderIdZj();
                            TransferOrderFragment fragment3 = (TransferOrderFragment) cb.target;
                            HashMap<String, Object> params4 = new HashMap<>();
                            params4.put("orderId", orderIdZj);
                            params4.put("duration", duration);
                            Observable call4 = ApiClient.indexService().continueStoreSubmit(params4);
                            FragmentEvent event = FragmentEvent.DESTROY;
                            call4.compose(RxLifecycle.bindUntilEvent(fragment3.lifecycleSubject, event))
                                    .compose(fragment3.threadTransformer)
                                    .compose(new LoadingTransformer(fragment3, false, 1))
                                    .subscribe(new PayResultObserver(fragment3, fragment3.getContext(), orderIdZj, cb.position, 1));
                            break;
                        }
                    }
                }
                // The request has only been subscribed at this point, not answered, so the popup
                // closes before the server replies.
                p.dismiss();
                return;
            }
        }
    }
}
