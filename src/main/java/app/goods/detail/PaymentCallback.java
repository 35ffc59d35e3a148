/*
 * Serves the SMS code popup and the payment method list of OnlinePlayActivity. Submitting or
 * resending a code posts the activity's orderId, choosing the store endpoints when paymentType is
 * 1 and the regular ones otherwise, and hands the reply to PayResultObserver kind 0 or 1. Each
 * request ends with the activity's DESTROY event.
 */
package app.goods.detail;

import android.view.View;

import app.adapter.NftOrPaymentAdapter;
import http.ApiClient;
import base.ItemAdapter;
import base.ItemClickListener;
import app.listeners.SendCodeCallback;

import com.example.barrel_sake.goods.OnlinePlayActivity;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;

public final class PaymentCallback implements ItemClickListener, SendCodeCallback {
    public final OnlinePlayActivity activity;

    public PaymentCallback(OnlinePlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends orderId with the entered smsCode; a successful reply makes PayResultObserver close the
     * popup and finish the activity.
     */
    @Override
    public void submitCode(String code, long time) {
        OnlinePlayActivity activity = this.activity;
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", activity.orderId);
        map.put("smsCode", code);
        Observable observable;
        if (activity.paymentType == 1) {
            observable = ApiClient.indexService().storeBalancePay(map);
        } else {
            observable = ApiClient.indexService().balancePay(map);
        }

        observable.compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY)).compose(activity.threadTransformer).compose(new LoadingTransformer(activity, true, 0)).subscribe(new PayResultObserver(activity, activity, 0));
    }

    /**
     * Asks for a new code with orderId only; the reply makes PayResultObserver restart the popup's
     * countdown.
     */
    @Override
    public void resendCode() {
        OnlinePlayActivity activity = this.activity;
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", activity.orderId);
        Observable observable;
        if (activity.paymentType == 1) {
            observable = ApiClient.indexService().storePaySms(map);
        } else {
            observable = ApiClient.indexService().payOrderSms(map);
        }

        observable.compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY)).compose(activity.threadTransformer).compose(new LoadingTransformer(activity, true, 0)).subscribe(new PayResultObserver(activity, activity, 1));
    }

    /**
     * Marks the tapped row as selected and rebinds the whole list, so the previously selected row
     * is redrawn as well.
     */
    @Override
    public void onItemClick(ItemAdapter itemAdapter, View view, int position) {
        final NftOrPaymentAdapter adapter = this.activity.adapter;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
