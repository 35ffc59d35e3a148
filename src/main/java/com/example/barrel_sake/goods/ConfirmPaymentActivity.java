/*
 * Runs the confirm-payment screen for one order: it inflates and checks the layout, reads the
 * order id from the launching intent and requests that order's pay info, then lets the user set a
 * storage period in months. That period drives the start and end dates and a storage fee, which is
 * added to the order amount when the one-piece-storage switch is on. The public fields are shared
 * with the listener, observer and popup-action objects built here with this activity.
 * updateDisplay needs orderPayModel for the fee figures. submitPayment needs payType to be set,
 * and chooses between an online payment screen and an offline bank-details popup.
 */
package com.example.barrel_sake.goods;

import app.databinding.ToolbarBinding;
import app.databinding.ActivityConfirmPaymentBinding;

import callback.FocusChangeDispatcher;
import app.callback.CallbackDispatcher;

import app.listeners.KeyboardLayoutListener;
import com.example.common.util.CollectionUtils;

import app.goods.detail.ConfirmPaymentClickListener;
import app.goods.detail.PaymentMethodsClickListener;
import app.goods.detail.OrderPaymentAction;
import app.goods.detail.PayInfoObserver;

import app.listeners.TextInputWatcher;

import views.ViewFinder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CreateOrderPayModel;
import com.example.barrel_sake.bean.PayTypeModel;
import com.example.barrel_sake.dialog.OfflinePayInfoPopup;
import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.files.ColorResolver;

import androidx.activity.result.ActivityResultLauncher;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import http.ApiClient;

import androidx.viewbinding.ViewBinding;

public class ConfirmPaymentActivity extends BaseActivity<ActivityConfirmPaymentBinding> {
    /**
     * Counted in months, because getDate adds this many calendar months to the start date.
     */
    public int depositPeriod = 1; // 存筑期限
    /**
     * The unit normalizeQuantity rounds to; also the minimum period and the value an empty input
     * is reset to.
     */
    public int periodStep = 1; // 存筑期限 步长

    //订单id
    public long orderId;
    /**
     * Stays null until pay info arrives, and updateDisplay skips the fee and total while it is
     * null.
     */
    public CreateOrderPayModel orderPayModel;
    /**
     * Must be non-null before submitPayment runs, which reads its pay type first.
     */
    public PayTypeModel payType;
    //开始时间
    public Date startDate;

    /**
     * Registered during field initialisation because AndroidX requires result launchers to be
     * registered before the activity is started; results go to CallbackDispatcher with code 1.
     */
    public final ActivityResultLauncher onlinePayLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new CallbackDispatcher(this, 1));

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the root is later cast to LinearLayout as the
        // binding root.
        View rootView = inflater.inflate(R.layout.activity_confirm_payment, null, false);
        // 绑定布局中的视图，缺少任一视图时抛出异常
        int id;
        // Each step stores the id before looking the view up, so breaking out of this labelled
        // block leaves id naming the first missing view for the exception below. Some views are
        // only checked for presence and are not passed to the binding.
        missingId:
        {
            id = R.id.et_deposit_period;
            EditText etDepositPeriod = (EditText) ViewFinder.findChildViewById(id, rootView);
            if (etDepositPeriod == null) {
                break missingId;
            }
            id = R.id.layout_deposit_period;
            if ((BLLinearLayout) ViewFinder.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = R.id.layout_one_piece_storage;
            BLLinearLayout layoutOnePieceStorage = (BLLinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutOnePieceStorage == null) {
                break missingId;
            }
            id = R.id.layout_one_piece_storage_info;
            ConstraintLayout layoutOnePieceStorageInfo = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutOnePieceStorageInfo == null) {
                break missingId;
            }
            id = R.id.layout_order_info;
            if ((BLLinearLayout) ViewFinder.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = R.id.layout_pay_amount;
            if ((LinearLayout) ViewFinder.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = R.id.layout_toolbar;
            View layoutToolbar = ViewFinder.findChildViewById(id, rootView);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The toolbar is an included layout, so it gets its own binding.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(layoutToolbar);
            id = R.id.sv_one_piece_storage;
            Switch svOnePieceStorage = (Switch) ViewFinder.findChildViewById(id, rootView);
            if (svOnePieceStorage == null) {
                break missingId;
            }
            id = R.id.tv_add;
            MediumBoldTextView tvAdd = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvAdd == null) {
                break missingId;
            }
            id = R.id.tv_buy_num;
            TextView tvBuyNum = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvBuyNum == null) {
                break missingId;
            }
            id = R.id.tv_confirm_payment;
            if ((TextView) ViewFinder.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = R.id.tv_del;
            MediumBoldTextView tvDel = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvDel == null) {
                break missingId;
            }
            id = R.id.tv_deposit;
            TextView tvDeposit = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvDeposit == null) {
                break missingId;
            }
            id = R.id.tv_deposit_unit;
            if ((MediumBoldTextView) ViewFinder.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = R.id.tv_depository_fees;
            MediumBoldTextView tvDepositoryFees = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvDepositoryFees == null) {
                break missingId;
            }
            id = R.id.tv_depository_fees_tips;
            if ((TextView) ViewFinder.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            id = R.id.tv_end_date;
            BLTextView tvEndDate = (BLTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvEndDate == null) {
                break missingId;
            }
            id = R.id.tv_one_piece_storage_tips;
            TextView tvOnePieceStorageTips = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvOnePieceStorageTips == null) {
                break missingId;
            }
            id = R.id.tv_order_info;
            TextView tvOrderInfo = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvOrderInfo == null) {
                break missingId;
            }
            id = R.id.tv_payment;
            MediumBoldTextView tvPayment = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvPayment == null) {
                break missingId;
            }
            id = R.id.tv_payment_methods;
            MediumBoldTextView tvPaymentMethods = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvPaymentMethods == null) {
                break missingId;
            }
            id = R.id.tv_please_enter_the_deposit_period;
            TextView tvPleaseEnterTheDepositPeriod = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvPleaseEnterTheDepositPeriod == null) {
                break missingId;
            }
            id = R.id.tv_start_date;
            BLTextView tvStartDate = (BLTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvStartDate == null) {
                break missingId;
            }
            id = R.id.view_line;
            if (ViewFinder.findChildViewById(id, rootView) == null) {
                break missingId;
            }
            // Reached only when every lookup above succeeded; returning here skips the throw.
            return new ActivityConfirmPaymentBinding((LinearLayout) rootView, etDepositPeriod,
                    layoutOnePieceStorage, layoutOnePieceStorageInfo, toolbarBinding, svOnePieceStorage,
                    tvAdd, tvBuyNum, tvDel, tvDeposit, tvDepositoryFees, tvEndDate, tvOnePieceStorageTips,
                    tvOrderInfo, tvPayment, tvPaymentMethods, tvPleaseEnterTheDepositPeriod, tvStartDate);
        }
        // getResourceName gives the full package:type/name form, which makes the message point at
        // the exact view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {

        ((ImageView) binding.layoutToolbar.ivBack).setOnClickListener(new ConfirmPaymentClickListener(this, 0));
        binding.tvPaymentMethods.setOnClickListener(new PaymentMethodsClickListener(this));
        binding.tvAdd.setOnClickListener(new ConfirmPaymentClickListener(this, 1));
        binding.tvDel.setOnClickListener(new ConfirmPaymentClickListener(this, 2));
        binding.tvPayment.setOnClickListener(new ConfirmPaymentClickListener(this, 3));
        //订单信息
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made, so orderId stays 0 and orderPayModel stays null.
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderId", orderId);
            // The chain ends the request when the activity is destroyed, applies the base class
            // thread transformer, shows a loading indicator, and hands the result to
            // PayInfoObserver.
            ApiClient.indexService()
                    .orderPayInfo(map)
                    .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                    .compose(threadTransformer)
                    .compose(new LoadingTransformer(this, false, 0))
                    .subscribe(new PayInfoObserver(this, this, 0));
        }
        // 设置键盘布局监听器
        View rootView = getWindow().getDecorView().getRootView();
        // The keyboard listener watches layout changes on the decor root and is given the period
        // input it acts on.
        EditText periodInput = binding.etDepositPeriod;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener(rootView, periodInput, 1));
        // 设置焦点变化监听器
        binding.etDepositPeriod.setOnFocusChangeListener(new FocusChangeDispatcher(this, 3));
        // 设置编辑框监听器
        binding.etDepositPeriod.addTextChangedListener(
                new TextInputWatcher(this, 4));
        // 默认存筑期限
        binding.etDepositPeriod.setText(String.valueOf(depositPeriod));
    }

    /**
     * 存筑期限
     */
    public final void updateDisplay() {
        // 更新UI显示
        String t = depositPeriod + "";
        // The period is inserted as text into the localised prompt template.
        binding.tvPleaseEnterTheDepositPeriod.setText(String.format(Locale.getDefault(), getString(R.string.please_enter_the_deposit_period), t));

        // 获取起始日期（若未设置则设为当前日期）
        if (startDate == null) {
            // Set only once, so later recalculations keep the same start and only the end date
            // moves.
            startDate = new Date(); // 默认起始日期为当前日期
        }

        // 更新起始日期文本框
        binding.tvStartDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(startDate));

        // 计算结束日期（起始日期 + depositPeriod个月 - 1天）
        Date endDate = getDate(startDate, depositPeriod);

        // 更新结束日期文本框
        binding.tvEndDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(endDate));
        // Fee is quantity × period × rate: quantity 2, period 3, rate 10 gives 60, shown as "¥60"
        // because stripTrailingZeros turns "60.00" into "60". With an amount of 500 the total is
        // 560.
        if (orderPayModel != null) { //计算仓租费
            BigDecimal deposit = new BigDecimal(orderPayModel.getQuantityZj())
                    .multiply(new BigDecimal(depositPeriod))
                    .multiply(new BigDecimal(orderPayModel.getStoreFeeRateZj()));
            binding.tvDepositoryFees.setText("¥" + deposit.stripTrailingZeros().toPlainString());
            deposit = deposit.add(new BigDecimal(orderPayModel.getAmountZj()));
            // With the switch off, the order amount is shown unchanged and the fee is left out of
            // the total.
            binding.tvDeposit.setText(binding.svOnePieceStorage.isChecked() ? deposit.stripTrailingZeros().toPlainString() :
                    orderPayModel.getAmountZj());
        }
    }

    /**
     * End date is start plus depositPeriod months, minus one day: a start on the 15th with period
     * 1 ends on the 14th of the next month. Calendar clamps a month-end start, so the 31st moves
     * to the target month's last day before the day is subtracted.
     */
    private static Date getDate(Date startDate, int depositPeriod) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.MONTH, depositPeriod); // 增加depositPeriod个月
        calendar.add(Calendar.DATE, -1);             // 向前移动一天
        return calendar.getTime();
    }

    /**
     * 订单支付
     */
    public final void submitPayment() {
        // Pay type 2 goes to the online flow; every other value shows the offline bank-details
        // popup.
        if (payType.getPayTypeZj() == 2) {
            Bundle bundle = new Bundle();
            // The amount is the text currently shown in tvDeposit, so it follows the switch state
            // and the latest period.
            bundle.putString("amount", binding.tvDeposit.getText().toString());
            bundle.putLong("orderId", orderId);
            bundle.putString("bankName", payType.getBankNameZj());
            bundle.putString("bankAccount", payType.getBankBranchZj());
            bundle.putString("cardNo", payType.getBankCardZj());
            bundle.putInt("paymentType", 0);
            Intent intent = new Intent(ConfirmPaymentActivity.this, OnlinePlayActivity.class);
            intent.putExtras(bundle);
            // The outcome comes back through onlinePayLauncher's CallbackDispatcher.
            onlinePayLauncher.launch(intent);
        } else {
            String bankName = payType.getBankNameZj();
            String bankAccount = payType.getBankBranchZj();
            String cardNo = payType.getBankCardZj();
            // The builder sets up a bottom popup with a shadowed background and no automatic
            // keyboard.
            XPopup.Builder builder = new XPopup.Builder(this)
                    .autoOpenSoftInput(Boolean.FALSE)
                    .hasShadowBg(Boolean.TRUE)
                    .navigationBarColor(ColorResolver.getColor(this, R.color.background_info))
                    .isLightNavigationBar(false)
                    .isLightStatusBar(false)
                    .popupAnimation(PopupAnimation.valueOf(String.valueOf(PopupAnimation.ScrollAlphaFromBottom)));
            OfflinePayInfoPopup popup = new OfflinePayInfoPopup(this,
                    bankName, bankAccount, cardNo);
            // The action object carries orderId into the popup and must be assigned before show.
            popup.binding = new OrderPaymentAction(this, orderId, 0);
            builder.asCustom(popup).show();
        }

    }

    // 将输入的存筑期限规整为步长的整数倍
    public final void normalizeQuantity() {
        // An empty input is replaced with the step value and the method returns early, leaving
        // depositPeriod and the display unchanged in this call.
        String input = CollectionUtils.getText(binding.etDepositPeriod);
        if (input.isEmpty()) {
            binding.etDepositPeriod.setText(String.valueOf(periodStep));
            return;
        }
        try {
            // Non-numeric or out-of-int-range text is caught below and falls back to the step.
            int value = Integer.parseInt(input);
            // Values below the step are raised to it. With step 3, an input of 2 becomes 3.
            if (value < periodStep) {
                depositPeriod = periodStep;
            } else if ((value % periodStep) != 0) {
                // Integer division rounds down to a multiple of the step. With step 3, an input of
                // 8 becomes 6.
                depositPeriod = (value / periodStep) * periodStep;
            } else {
                depositPeriod = value;
            }
        } catch (NumberFormatException e) {
            depositPeriod = periodStep;
        }
        // Writing the normalised value back makes the field show what the fee is computed from.
        binding.etDepositPeriod.setText(String.valueOf(depositPeriod)); // 覆盖原始输入
        // The minus control turns grey when the period sits at its minimum, the step, and dark
        // otherwise.
        binding.tvDel.setTextColor(Color.parseColor(depositPeriod == periodStep ? "#AEBECD" : "#2B2B2B"));
        // Refreshes the dates, fee and total for the new period.
        updateDisplay();
    }
}
