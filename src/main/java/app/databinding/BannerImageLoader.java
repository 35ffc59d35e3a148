/*
 * One class plays several unrelated roles, picked by the kind code: an item-click handler for two
 * popups, a send-code callback for the withdraw flow, and a view binding over a LinearLayout. The
 * four-argument constructor stores the host in activity and routes the payload by kind.
 * onItemClick casts activity and target according to kind, and both code methods cast activity to
 * WithdrawActivity. Each loader must only be wired to the role its kind was built for, or a
 * ClassCastException follows.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.MallFilterModel;
import com.example.barrel_sake.bean.OptionModel;
import com.example.barrel_sake.dialog.ChooseOptionsPopup;
import com.example.barrel_sake.dialog.LedgerFilterPopup;
import com.example.barrel_sake.wallet.WithdrawActivity;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;

import app.adapter.LedgerFilterAdapter;
import app.adapter.OptionsAdapter;
import app.listeners.SendCodeCallback;
import base.ItemAdapter;
import base.ItemClickListener;
import app.wallet.handlers.WithdrawCodeObserver;
import http.ApiClient;

/**
 * One holder for several roles, picked by kind. 1 (ChooseOptionsPopup, adapter): an option tap,
 * which marks the option, hands it to the popup's listener and closes the popup. 2: the IoT
 * detection dialog's dialog and binding. 3 (LedgerFilterPopup, adapter): a category tap, which
 * marks it and shows its options. 5 (activity, pictures): the goods pictures the preview opens.
 * 11 (WithdrawActivity, amount): the withdraw code popup's send and confirm. Mode 0 keeps first
 * and second for the home ad dialog. bind(view) / init(view) make the empty_view binding, whose
 * root is container.
 */
public final class BannerImageLoader implements ItemClickListener, SendCodeCallback, ViewBinding {
    /**
     * Fixed at construction; it picks both the payload slot in the constructor and the branch in
     * onItemClick.
     */
    public final int kind;
    /**
     * The host, cast on use to ChooseOptionsPopup, LedgerFilterPopup or WithdrawActivity depending
     * on kind.
     */
    public Object activity;
    public Object target;
    public Object first;
    public Object second;
    public Object dialog;
    public Object binding;
    /**
     * Set only for kind 5.
     */
    public List mediaList;
    /**
     * Set only for kind 11, and sent as the amount in both withdraw requests.
     */
    public String amount;
    /**
     * Set only by bind; every constructor leaves it null.
     */
    public LinearLayout container;

    /**
     * Leaves every slot null; bind uses this constructor with kind 0.
     */
    public BannerImageLoader(int kind, boolean unused) {
        this.kind = kind;
    }

    public BannerImageLoader(Object host, Object payload, int kind, boolean unused) {
        this.kind = kind;
        this.activity = host;
        // Kind 5 expects a List and kind 11 a String, so another payload type fails at once on the
        // cast. Every other kind keeps the payload untyped in target.
        switch (kind) {
            case 5:
                this.mediaList = (List) payload;
                break;
            case 11:
                this.amount = (String) payload;
                break;
            default:
                this.target = payload;
                break;
        }
    }

    /**
     * Casts the view to LinearLayout, so passing any other view type throws ClassCastException.
     */
    public static BannerImageLoader bind(View view) {
        BannerImageLoader loader = new BannerImageLoader(0, false);
        loader.container = (LinearLayout) view;
        return loader;
    }

    @Override
    public void onItemClick(ItemAdapter adapter, View view, int position) {
        switch (kind) {
            // Kind 1 marks and redraws the selection first, then notifies the listener. The popup
            // closes even when no listener is set.
            case 1: {
                ChooseOptionsPopup popup = (ChooseOptionsPopup) activity;
                OptionsAdapter optionsAdapter = (OptionsAdapter) target;
                optionsAdapter.selectedPosition = position;
                optionsAdapter.notifyDataSetChanged();
                if (popup.optionSelectListener != null) {
                    popup.optionSelectListener.onOptionSelected((OptionModel) adapter.getItem(position));
                }
                popup.dismiss();
                break;
            }
            // Every kind other than 1 is handled as the ledger filter: the tapped category's key
            // and option list go to the popup to refill its options.
            default: {
                LedgerFilterPopup popup = (LedgerFilterPopup) activity;
                LedgerFilterAdapter filterAdapter = (LedgerFilterAdapter) target;
                filterAdapter.selectedPosition = position;
                filterAdapter.notifyDataSetChanged();
                MallFilterModel model = (MallFilterModel) adapter.getItem(position);
                popup.setupOptions(model.getKeyZj(), model.getOptionListZj());
                break;
            }
        }
    }

    /**
     * Asks for the withdraw code with the amount, card and payment password. WithdrawCodeObserver 0
     * reads the raw result (it tells "10003" apart), so the answer is not mapped.
     */
    @Override
    public void resendCode() {
        WithdrawActivity withdrawActivity = (WithdrawActivity) activity;
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("cardId", withdrawActivity.balance);
        // The password is read from the screen and trimmed on each call, so surrounding spaces are
        // never sent.
        map.put("password", ((EditText) withdrawActivity.findViewById(R.id.et_password)).getText().toString().trim());
        // Unlike submitCode, this request shows no loading indicator.
        ApiClient.userService().withdrawSmsCode(map)
                .compose(RxLifecycle.bindUntilEvent(withdrawActivity.lifecycleSubject, ActivityEvent.DESTROY))
                .compose(withdrawActivity.threadTransformer)
                .subscribe(new WithdrawCodeObserver(withdrawActivity, withdrawActivity, 0));
    }

    /**
     * Sends the withdrawal with the code and the txId the code request returned.
     */
    @Override
    public void submitCode(String code, long txId) {
        WithdrawActivity withdrawActivity = (WithdrawActivity) activity;
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("cardId", withdrawActivity.balance);
        // amount, cardId and password are read again at submit time, so any edit made to the
        // password after the code was sent is what gets submitted.
        map.put("password", ((EditText) withdrawActivity.findViewById(R.id.et_password)).getText().toString().trim());
        map.put("smsCode", code);
        map.put("txId", txId);
        // Stops on activity destroy and shows a loading indicator; WithdrawCodeObserver kind 1
        // handles the withdrawal reply.
        ApiClient.userService().toWithdrawal(map)
                .compose(RxLifecycle.bindUntilEvent(withdrawActivity.lifecycleSubject, ActivityEvent.DESTROY))
                .compose(withdrawActivity.threadTransformer)
                .compose(new LoadingTransformer(withdrawActivity, true, 0))
                .subscribe(new WithdrawCodeObserver(withdrawActivity, withdrawActivity, 1));
    }

    @Override
    public View getRoot() {
        // Null unless this loader came from bind.
        return container;
    }
}
