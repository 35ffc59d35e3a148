/*
 * Shows an online payment screen for one order. The amount, order id, payee name, card number and
 * payment type come from the launching intent's extras and fill the price, payee and card views.
 * initViews decides once whether the user can pay, based on two state values of the global user.
 * Only the pair 5 and 2 shows the payment-method list and the recharge button, enables confirm and
 * requests the balance; any other pair shows the open-account panel instead. Clicks go to separate
 * listener objects that receive this activity, and copyToClipboard is a static helper that takes
 * the activity explicitly.
 */
package com.example.barrel_sake.goods;

import app.databinding.ActivityOnlinePlayBinding;
import app.databinding.ToolbarBinding;

import app.callback.CallbackDispatcher;

import app.goods.detail.OnlinePlayClickListener;
import app.goods.detail.OpenAccountClickListener;
import app.goods.detail.PayResultObserver;
import app.goods.detail.PaymentCallback;

import views.ViewFinder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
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

import androidx.viewbinding.ViewBinding;

import app.adapter.NftOrPaymentAdapter;

import globals.AppGlobals;
import http.ApiClient;

public class OnlinePlayActivity extends BaseActivity<ActivityOnlinePlayBinding> {
    /**
     * Holds the "amount" extra as received and is shown unchanged in tvPrice; it stays null when
     * there are no extras or the key is absent.
     */
    public String amount;
    public NftOrPaymentAdapter adapter;
    /**
     * Bundle.getLong returns 0 when the "orderId" key is absent, so 0 means no id was passed.
     */
    public long orderId;
    public String ownerCardNo1;
    public SendCodePopup sendCodePopup;
    /**
     * Set from the "paymentType" extra; getInt gives 0 when the key is missing.
     */
    public int paymentType;
    public String pendingText;
    /**
     * The wallet balance, set when it loads; pay checks it against the amount.
     */
    public String bankName;

    /**
     * Registered in a field initializer, so it runs during construction, before the activity is
     * started, which is when the androidx result API requires registration.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 4));

    /**
     * Static and takes the activity as a parameter, so it can be called with any instance. Null or
     * empty text leaves the clipboard untouched and only shows the copy_fail toast.
     */
    public static void copyToClipboard(OnlinePlayActivity activity, String text) {
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // A null label is allowed; only the plain text itself is placed on the clipboard.
            ClipData clip = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clip);
            ToastUtil.showIfNotEmpty(activity, activity.getString(R.string.copy_success));
        } else {
            ToastUtil.showIfNotEmpty(activity, activity.getString(R.string.copy_fail));
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        // Inflated with no parent and without attaching, so the returned root is detached until
        // the base class places it.
        View view = layoutInflater.inflate(R.layout.activity_online_play, null, false);
        // id always holds the view currently being looked up, so if a lookup fails the exception
        // below names that view; for example, a missing recycler_view leaves id at
        // R.id.recycler_view.
        int id = R.id.iv_icon;
        // iv_icon, tv_price_unit and tv_withdraw_price are only checked for presence and are not
        // kept in the binding, but the layout must still contain them.
        if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
            id = R.id.layout_certified_open_account;
            BLLinearLayout layoutCertifiedOpenAccount = (BLLinearLayout) ViewFinder.findChildViewById(id, view);
            if (layoutCertifiedOpenAccount != null) {
                id = R.id.layout_toolbar;
                View toolbarView = ViewFinder.findChildViewById(id, view);
                if (toolbarView != null) {
                    ToolbarBinding layoutToolbar = ToolbarBinding.bind(toolbarView);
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
                                                    // The layout root must be a LinearLayout, or this
                                                    // cast throws ClassCastException.
                                                    return new ActivityOnlinePlayBinding((LinearLayout) view,
                                                            layoutCertifiedOpenAccount, layoutToolbar, recyclerView,
                                                            tvBankCardCode, tvConfirmPay, tvPayeeName, tvPrice,
                                                            tvRecharge);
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
        // 初始化视图
        ((ImageView) binding.layoutToolbar.ivBack).setOnClickListener(new OnlinePlayClickListener(this, 0));
        // 设置按钮点击的回调
        binding.tvPayeeName.setOnClickListener(new OnlinePlayClickListener(this, 1));
        binding.tvBankCardCode.setOnClickListener(new OnlinePlayClickListener(this, 2));
        binding.layoutCertifiedOpenAccount.setOnClickListener(new OpenAccountClickListener(this));
        binding.tvRecharge.setOnClickListener(new OnlinePlayClickListener(this, 3));
        binding.tvConfirmPay.setOnClickListener(new OnlinePlayClickListener(this, 4));
        // 设置标题
        ((TextView) binding.layoutToolbar.taskJob).setText(getString(R.string.payment_online));
        // 初始化RecyclerView，设置布局管理器
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 创建适配器实例
        adapter = new NftOrPaymentAdapter(1);
        // 设置适配器到RecyclerView
        binding.recyclerView.setAdapter(adapter);
        // Set right after the adapter is created; taps on payment-method rows are handed to
        // PaymentCallback with this activity.
        adapter.onItemClickListener = new PaymentCallback(this);
        // If there is no global user, neither branch runs and the list, panel and buttons keep
        // their layout-defined state.
        UserModel userModel = AppGlobals.INSTANCE.user;
        if (userModel != null) {
            // Example: state values 5 and 2 show the list, hide the open-account panel and load
            // the balance; 5 and 1 take the else branch, so confirm stays disabled and no balance
            // request is made.
            if (userModel.getLzStateZj() == 5 && userModel.getBindStateZj() == 2) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.layoutCertifiedOpenAccount.setVisibility(View.GONE);
                binding.tvRecharge.setVisibility(View.VISIBLE);
                binding.tvConfirmPay.setEnabled(true);
                loadBalance();
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.layoutCertifiedOpenAccount.setVisibility(View.VISIBLE);
                binding.tvRecharge.setVisibility(View.GONE);
                binding.tvConfirmPay.setEnabled(false);
            }
        }

        // With no extras, amount stays null, orderId and paymentType keep 0, and the three text
        // views keep their layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            amount = bundle.getString("amount");
            orderId = bundle.getLong("orderId");
            bundle.getString("bankName");
            String bankAccount = bundle.getString("bankAccount");
            String cardNo = bundle.getString("cardNo");
            paymentType = bundle.getInt("paymentType");
            // setText accepts null, so a missing extra shows as empty text.
            binding.tvPrice.setText(amount);
            binding.tvPayeeName.setText(bankAccount);
            binding.tvBankCardCode.setText(cardNo);
        }
    }

    /**
     * The request is cut off at DESTROY because the lifecycle binding is composed first and covers
     * the whole upstream. It then goes through the base thread transformer and a loading
     * transformer, and PayResultObserver handles the result. In this file it is called only from
     * the state check in initViews.
     */
    public final void loadBalance() {
        ApiClient.userService().getBalance()
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new PayResultObserver(this, this, 2));
    }
}
