/*
 * Runs when the open-account confirmation dialog raised by the next button is confirmed. It sends
 * the trimmed SMS code from the fragment's code field to registerSpeedy. The reply goes to
 * AccountRegisterObserver in mode 1, which updates the fragment's step and button. Cancelling does
 * nothing.
 */
package app.wallet.handlers;

import com.example.common.base.LoadingTransformer;
import http.ApiClient;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

public final class SmsConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final OpenAccountNextClickListener clickListener;

    public SmsConfirmListener(OpenAccountNextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onConfirmClick() {
        OpenAccountFragment openAccountFragment = clickListener.fragment;
        HashMap<String, Object> hashMap = new HashMap<>();
        // The code is trimmed, so stray spaces typed around it are not sent.
        hashMap.put("smsCode", openAccountFragment.binding.etPhoneCode.getText().toString().trim());
        ApiClient.userService().registerSpeedy(hashMap)
                .compose(RxLifecycle.bindUntilEvent(openAccountFragment.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(openAccountFragment.threadTransformer)
                .compose(new LoadingTransformer(openAccountFragment, true, 1))
                .subscribe(new AccountRegisterObserver(openAccountFragment, openAccountFragment.getContext(), 1));
    }
}
