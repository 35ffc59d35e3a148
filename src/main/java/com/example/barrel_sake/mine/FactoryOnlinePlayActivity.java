/*
 * Shows the online payment screen and, depending on the logged-in user, either offers the payment
 * list or points the user to opening an account. createBinding inflates and checks the layout,
 * then initViews wires the clicks and the list. For a user whose two state values match, it shows
 * the list and recharge button and fetches the balance through loadBalance; otherwise it hides
 * them, shows the open-account entry and disables the confirm button. The amount comes from the
 * launching intent's "amount" extra and is shown in the price text. Clicks, list item clicks and
 * the balance result go to listener and observer objects that are handed this activity.
 */
package com.example.barrel_sake.mine;

import app.adapter.NftOrPaymentAdapter;
import app.databinding.ActivityFactoryOnlinePlayBinding;
import app.databinding.ToolbarBinding;
import app.callback.CallbackDispatcher;
import app.mine.FactoryOnlinePlayClickListener;
import app.mine.FactoryOnlinePlayObserver;
import app.mine.FactoryOnlinePlayPayListener;
import app.mine.OpenAccountClickListener;

import views.ViewFinder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.dialog.SendCodePopup;
import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ToastUtil;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import androidx.activity.result.ActivityResultLauncher;

import globals.AppGlobals;
import http.ApiClient;

import androidx.viewbinding.ViewBinding;

public class FactoryOnlinePlayActivity extends BaseActivity<ActivityFactoryOnlinePlayBinding> {
    public static final int INITIAL_VALUE = 0;
    public String amount;
    public String bankCardCode;
    public String payeeName;
    public NftOrPaymentAdapter adapter;
    /**
     * Registered in a field initializer, which runs when the activity is constructed; the Activity
     * Result API requires registration before the activity reaches STARTED, so registering later,
     * for example inside a click handler, would throw.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 10));
    public SendCodePopup sendCodePopup;

    /**
     * Copies the text as a plain-text clip with no label and shows the success toast;
     * TextUtils.isEmpty treats both null and "" as empty, so either case skips the clipboard and
     * shows the failure toast instead.
     */
    public static void copyToClipboard(FactoryOnlinePlayActivity activity, String text) {
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, text);
            clipboardManager.setPrimaryClip(clipData);
            // Show a toast message indicating that the text has been copied
            ToastUtil.showToast(activity, activity.getString(R.string.copy_success));
        } else {
            // Show a toast message indicating that there is nothing to copy
            ToastUtil.showToast(activity, activity.getString(R.string.copy_fail));
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_factory_online_play, null, false);
        int id = R.id.iv_icon;
        // The icon, the price-unit text and the withdraw-price text must exist in the layout, but
        // none of them is passed to the binding.
        if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
            id = R.id.layout_certified_open_account;
            BLLinearLayout layoutCertifiedOpenAccount = (BLLinearLayout) ViewFinder.findChildViewById(id, view);
            if (layoutCertifiedOpenAccount != null) {
                id = R.id.layout_toolbar;
                View toolbarView = ViewFinder.findChildViewById(id, view);
                if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
                    if (recyclerView != null) {
                        id = R.id.tv_bank_card_code;
                        MediumBoldTextView tvBankCardCode = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
                        if (tvBankCardCode != null) {
                            id = R.id.tv_confirm_pay;
                            BLTextView tvConfirmPay = (BLTextView) ViewFinder.findChildViewById(id, view);
                            if (tvConfirmPay != null) {
                                id = R.id.tv_payee_name;
                                MediumBoldTextView tvPayeeName = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
                                if (tvPayeeName != null) {
                                    id = R.id.tv_price;
                                    TextView tvPrice = (TextView) ViewFinder.findChildViewById(id, view);
                                    if (tvPrice != null) {
                                        id = R.id.tv_price_unit;
                                        if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                            id = R.id.tv_recharge;
                                            BLTextView tvRecharge = (BLTextView) ViewFinder.findChildViewById(id, view);
                                            if (tvRecharge != null) {
                                                id = R.id.tv_withdraw_price;
                                                if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                                    // The root view is cast to LinearLayout, so the
                                                    // layout's root element must be one.
                                                    return new ActivityFactoryOnlinePlayBinding((LinearLayout) view, layoutCertifiedOpenAccount,
                                                            toolbarBinding, recyclerView, tvBankCardCode, tvConfirmPay, tvPayeeName,
                                                            tvPrice, tvRecharge);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ((ImageView) binding.layoutToolbar.ivBack).setOnClickListener(new FactoryOnlinePlayClickListener(this, 0));
        // Each clickable view gets its own FactoryOnlinePlayClickListener instance carrying a
        // distinct integer, so one listener class serves the back button and the four views below.
        binding.tvPayeeName.setOnClickListener(new FactoryOnlinePlayClickListener(this, 1));
        binding.tvBankCardCode.setOnClickListener(new FactoryOnlinePlayClickListener(this, 2));
        binding.layoutCertifiedOpenAccount.setOnClickListener(new OpenAccountClickListener(this));
        binding.tvRecharge.setOnClickListener(new FactoryOnlinePlayClickListener(this, 3));
        binding.tvConfirmPay.setOnClickListener(new FactoryOnlinePlayClickListener(this, 4));
        ((TextView) binding.layoutToolbar.taskJob).setText(getString(R.string.payment_online));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NftOrPaymentAdapter(1);
        binding.recyclerView.setAdapter(adapter);
        // The item click listener is set before loadBalance is called, so it is in place before
        // the balance request is even made.
        adapter.onItemClickListener = new FactoryOnlinePlayPayListener(this);
        UserModel user = AppGlobals.INSTANCE.user;
        // With no user in AppGlobals neither branch runs, so visibility and the enabled state stay
        // as the layout defines them and no balance is requested.
        if (user != null) {
            // Both values must match exactly; for example, getLzStateZj() of 5 with
            // getBindStateZj() of 1 takes the else branch.
            if (user.getLzStateZj() == 5 && user.getBindStateZj() == 2) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.layoutCertifiedOpenAccount.setVisibility(View.GONE);
                binding.tvRecharge.setVisibility(View.VISIBLE);
                binding.tvConfirmPay.setEnabled(true);
                // The balance request is made only in this branch.
                loadBalance();
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.layoutCertifiedOpenAccount.setVisibility(View.VISIBLE);
                binding.tvRecharge.setVisibility(View.GONE);
                binding.tvConfirmPay.setEnabled(false);
            }
        }
        // getExtras returns null when the intent has no extras; amount then stays null and the
        // price text keeps the layout's value.
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            amount = bundle.getString("amount");
            binding.tvPrice.setText(amount);
        }
    }

    public final void loadBalance() {
        // bindUntilEvent ties the request to the DESTROY event, so RxLifecycle ends the stream
        // once the activity is destroyed, and the observer is not reached after that.
        ApiClient.userService()
                .getBalance()
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new FactoryOnlinePlayObserver(this, this, 2));
    }
}
