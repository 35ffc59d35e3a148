/*
 * Sends a cancel-transfer request for one order when the user confirms the dialog; cancelling does
 * nothing. The request is bound to the fragment's lifecycle until DESTROY, passes through the
 * fragment's threadTransformer and a LoadingTransformer, and its result goes to
 * OrderCallbackObserver.
 */
package app.buyorder;

import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import http.ApiClient;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 取消转让点击“确定”按钮时的逻辑
 */
public final class CancelTransferListener2 implements ConfigDialog.ConfirmAndCancelOnListener {
    public final TransferOrderFragment fragment;
    public final long orderId;

    public CancelTransferListener2(TransferOrderFragment fragment, long orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public final void onConfirmClick() {
        // 存放参数
        HashMap<String, Object> hashMap = new HashMap<>();
        // orderId is the only parameter sent, taken from the constructor.
        hashMap.put("orderId", this.orderId);

        // 请求服务器取消转让
        Observable compose = ApiClient.indexService()
                .cancelTransfer(hashMap)
                .compose(RxLifecycle.bindUntilEvent(this.fragment.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(this.fragment.threadTransformer)
                .compose(new LoadingTransformer(this.fragment, true, 1));
        // Request type 0 selects the cancel-transfer branch of OrderCallbackObserver.onNext, which
        // resets the page to 1 and reloads the list; errors fall to its default handler.
        OrderCallbackObserver loadingObserver = new OrderCallbackObserver(this.fragment, this.fragment.getContext(), 0);
        compose.subscribe(loadingObserver);
    }

    @Override
    public final void onCancelClick() {
    }
}
