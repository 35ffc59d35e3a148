/*
 * Handles clicks on the bank-card binding screen, with the action number fixed at construction
 * choosing the behaviour. Action 0 hides the keyboard and closes the activity. Any other value
 * reads the bank name, account and card number straight from the BindBankActivity binding and
 * sends them through updateCard. That request is tied to the activity's lifecycle, thread
 * transformer and loading indicator, and its result goes to a ResultObserver.
 */
package app.mine;

import android.view.View;

import app.goods.detail.ResultObserver;
import http.ApiClient;

import com.example.barrel_sake.mine.BindBankActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.CollectionUtils;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Several buttons on the same screen can share this class, each built with its own action number.
 */
public final class BankCardSubmitListener implements View.OnClickListener {
    public final int action;
    public final BindBankActivity activity;

    public BankCardSubmitListener(BindBankActivity bindBankActivity, int i) {
        this.action = i;
        this.activity = bindBankActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BindBankActivity bindBankActivity = this.activity;
        switch (this.action) {
            case 0:
                CollectionUtils.hideKeyboard(bindBankActivity);
                bindBankActivity.finish();
                return;
            default: {
                // BankCardTextWatcher shows the card number in groups of four separated by spaces,
                // so every space is removed before sending; for example "1234 5678 9" becomes
                // "123456789".
                String cardNumber = bindBankActivity.binding.etBankCardCode.getText().toString().toString().replaceAll(" ", "");
                HashMap<String, Object> map = new HashMap<>();
                map.put("bankName", bindBankActivity.binding.etBankName.getText().toString().trim());
                // The bankBranch key takes its value from the etBankAccount field.
                map.put("bankBranch", bindBankActivity.binding.etBankAccount.getText().toString().trim());
                map.put("bankCard", cardNumber);
                Observable observable = ApiClient.userService().updateCard(map);
                ActivityEvent event = ActivityEvent.DESTROY;
                // Binding to DESTROY comes first so the request is dropped when the activity is
                // destroyed. After that, the activity's own thread transformer and a loading
                // indicator are applied before ResultObserver receives the response.
                observable.compose(RxLifecycle.bindUntilEvent(bindBankActivity.lifecycleSubject, event)).compose(bindBankActivity.threadTransformer)
                        .compose(new LoadingTransformer(bindBankActivity, true, 0)).subscribe(new ResultObserver(bindBankActivity, bindBankActivity, 6));
                return;
            }
        }
    }
}
