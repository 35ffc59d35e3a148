/*
 * Works for the factory payment screen in two roles. As an item listener it marks the tapped
 * payment option as selected. As the code popup's callback it either submits the entered SMS code
 * to apply a balance payment, or requests a fresh code. Both requests are bound to the activity's
 * DESTROY event, run through its thread transformer with a loading indicator, and pass their
 * result to a FactoryOnlinePlayObserver with action 0 or 1.
 */
package app.mine;

import android.view.View;

import app.adapter.NftOrPaymentAdapter;
import http.ApiClient;
import base.ItemAdapter;
import base.ItemClickListener;
import app.listeners.SendCodeCallback;
import com.example.barrel_sake.mine.FactoryOnlinePlayActivity;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

public final class FactoryOnlinePlayPayListener implements ItemClickListener, SendCodeCallback {

    public final FactoryOnlinePlayActivity activity;
    
    public FactoryOnlinePlayPayListener(FactoryOnlinePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ItemAdapter itemAdapter, View view, int i) {
        NftOrPaymentAdapter nftOrPaymentAdapter = this.activity.adapter;
        // After the selected index changes, notifyDataSetChanged redraws every row, which clears
        // the highlight on the row chosen before.
        nftOrPaymentAdapter.selectedPosition = i;
        nftOrPaymentAdapter.notifyDataSetChanged();
    }

    @Override
    public void submitCode(String str, long time) {
        FactoryOnlinePlayActivity activity = this.activity;
        HashMap<String, Object> map = new HashMap<>();
        // The request carries only the entered code under "smsCode"; the time argument is not
        // sent.
        map.put("smsCode", str);
        ApiClient.userService().applyBalancePay(map)
                .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                .compose(activity.threadTransformer)
                .compose(new LoadingTransformer(activity, true, 0))
                .subscribe(new FactoryOnlinePlayObserver(activity, activity, 0));
    }

    @Override
    public void resendCode() {
        FactoryOnlinePlayActivity activity = this.activity;
        ApiClient.userService().payApplySms()
                .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                .compose(activity.threadTransformer)
                .compose(new LoadingTransformer(activity, true, 0))
                .subscribe(new FactoryOnlinePlayObserver(activity, activity, 1));
    }
}
