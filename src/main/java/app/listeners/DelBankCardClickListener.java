/*
 * Handles three kinds of click in the bank card SMS popup: 0 closes it, 1 asks the host to send
 * the bind SMS code again, and any other kind submits the entered code. The host comes from the
 * popup's listener: its kind 6 means an AddBankCardActivity, any other kind a BindBankFragment.
 * Each branch reuses that host's binding, lifecycle subject and thread transformer. With no
 * listener set, the resend and submit clicks do nothing and the popup stays open.
 */
package app.listeners;

import android.view.View;

import app.goods.detail.ResultObserver;
import app.wallet.handlers.AddBankCardObserver;
import app.wallet.handlers.BindBankFragment;

import com.example.barrel_sake.dialog.DelBankCardPopup;
import com.example.barrel_sake.wallet.AddBankCardActivity;
import com.example.barrel_sake.widget.VerificationCodeInputView;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.detection.DetectionDataBinding;

import http.ApiClient;

import io.reactivex.Observable;

import java.util.HashMap;

public final class DelBankCardClickListener implements View.OnClickListener {

    public final DelBankCardPopup popup;
    public final int kind;

    public DelBankCardClickListener(DelBankCardPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        DelBankCardPopup p = popup;
        switch (kind) {
            case 0:
                p.dismiss();
                return;
            case 1:
                if (p.listener != null) {
                    switch (p.listener.kind) {
                        case 6:
                            DetectionDataBinding host1 = p.listener;
                            // The card number and phone are held on the listener as Objects and
                            // cast to String here; the same values go to either host type.
                            String cardNo = (String) host1.cardNo;
                            AddBankCardActivity.sendBindSmsCode(
                                (AddBankCardActivity) host1.target,
                                (String) host1.phone,
                                cardNo,
                                2
                            );
                            return;
                        default:
                            DetectionDataBinding host2 = p.listener;
                            String cardNo2 = (String) host2.cardNo;
                            BindBankFragment.sendBindSmsCode(
                                (BindBankFragment) host2.target,
                                (String) host2.phone,
                                cardNo2,
                                2
                            );
                            return;
                    }
                }
                return;
            default:
                if (p.listener != null) {
                    // The code and cardId are read once before the branch, so both hosts get the
                    // same values.
                    String code = ((VerificationCodeInputView) p.binding.codeInput).getCode();
                    long cardId = p.cardId;
                    switch (p.listener.kind) {
                        case 6: {
                            AddBankCardActivity activity = (AddBankCardActivity) p.listener.target;
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("smsCode", code);
                            params.put("cardId", cardId);
                            // The activity path sends smsCode, cardId and the text of firstInput
                            // as bankName to bindBankCard.
                            params.put("bankName", activity.binding.firstInput.getText().toString());
                            Observable call = ApiClient.userService().bindBankCard(params);
                            ActivityEvent event = ActivityEvent.DESTROY;
                            // The loading transformer gets true here, and the subscription ends on
                            // the activity's DESTROY event.
                            call.compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, event))
                                    .compose(activity.threadTransformer)
                                    .compose(new LoadingTransformer(activity, true, 0))
                                    .subscribe(new AddBankCardObserver(activity, activity, 1));
                            return;
                        }
                        default: {
                            BindBankFragment fragment = (BindBankFragment) p.listener.target;
                            HashMap<String, Object> params2 = new HashMap<>();
                            params2.put("smsCode", code);
                            // The fragment path sends a different body to bankCardBind: smsCode
                            // plus the trimmed payment password, with no cardId.
                            params2.put("payPwd", fragment.binding.etPassword.getText().toString().trim());
                            Observable call2 = ApiClient.userService().bankCardBind(params2);
                            FragmentEvent event = FragmentEvent.DESTROY;
                            call2.compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, event))
                                    .compose(fragment.threadTransformer)
                                    .compose(new LoadingTransformer(fragment, true, 1))
                                    .subscribe(new ResultObserver((Object) fragment, fragment.getContext(), 18));
                            return;
                        }
                    }
                }
                return;
        }
    }
}
