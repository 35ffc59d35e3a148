/*
 * Centered popup for choosing a storage or continuation period, counted in months, for an order,
 * showing the start date, end date and fee. The constructor seeds duration from the order, falling
 * back to the minimum when the stored period is 0, and parses the start date. onCreate binds the
 * views, wires keyboard, focus, text and click listeners that call back into this popup, then
 * writes the period into the input. onDurationChanged snaps the typed value to a multiple of
 * minDuration, and refreshDisplay recomputes the hint, the dates and the fee from duration and
 * startDate.
 */
package com.example.barrel_sake.dialog;

import databinding.ContinueOrderBinding;

import app.res.ColorStateListLoader;

import app.listeners.KeyboardLayoutListener;
import app.listeners.TextInputWatcher;
import app.listeners.ContinueOrderClickListener;

import app.callback.ContinueOrderCallback;

import callback.FocusChangeDispatcher;

import views.ViewFinder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CreateOrderPayModel;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.core.CenterPopupView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 修改期限界面
 */
public class ContinueOrderPopup extends CenterPopupView {
    public ContinueOrderBinding binding;
    public final CreateOrderPayModel order;
    /**
     * 1 selects the storage title and hint text; any other value selects the continuation texts.
     */
    public final int mode; // 模式
    /**
     * Smallest allowed period and also the step that valid periods are multiples of.
     */
    public final int minDuration;
    public int duration;
    public ContinueOrderCallback callback;
    /**
     * Null when the order's start string does not parse; refreshDisplay then replaces it with the
     * current time.
     */
    public Date startDate;

    public ContinueOrderPopup(Context context, CreateOrderPayModel order, int mode) {
        super(context);
        this.order = order;
        this.mode = mode;
        // Example: stored period 0 with minimum 3 gives duration 3; stored 6 gives 6.
        this.duration = order.getStoreDurationZj() == 0 ? order.getMinStoreDurationZj() : order.getStoreDurationZj();
        this.startDate = CollectionUtils.parseDate(order.getStoreStartZj());
        minDuration = order.getMinStoreDurationZj();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_continue_order;
    }


    @Override
    public final void onCreate() {
        // The binding is built only when every view is found; id tracks the last lookup so the
        // exception below names the missing view.
        ContinueOrderBinding binding = null;
        // The title view is set through this local after the block, since the binding does not
        // store it.
        TextView titleView = null;
        {
            View rootView = getPopupImplView();
            int id = R.id.et_deposit_period;
            EditText depositPeriodEdit = (EditText) ViewFinder.findChildViewById(id, rootView);
            if (depositPeriodEdit != null) {
                id = R.id.layout_date;
                LinearLayout layoutDate = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                if (layoutDate != null) {
                    id = R.id.layout_deposit_period;
                    BLLinearLayout layoutDepositPeriod = (BLLinearLayout) ViewFinder.findChildViewById(id, rootView);
                    if (layoutDepositPeriod != null) {
                        id = R.id.tv_add;
                        MediumBoldTextView addButton = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
                        if (addButton != null) {
                            id = R.id.tv_confirm;
                            MediumBoldTextView confirmButton = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
                            if (confirmButton != null) {
                                id = R.id.tv_del;
                                MediumBoldTextView deleteButton = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
                                if (deleteButton != null) {
                                    id = R.id.tv_depository_fees;
                                    MediumBoldTextView depositoryFeesView = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
                                    if (depositoryFeesView != null) {
                                        id = R.id.tv_depository_fees_tips;
                                        TextView depositoryFeesTips = (TextView) ViewFinder.findChildViewById(id, rootView);
                                        if (depositoryFeesTips != null) {
                                            id = R.id.tv_end_date;
                                            BLTextView endDateView = (BLTextView) ViewFinder.findChildViewById(id, rootView);
                                            if (endDateView != null) {
                                                id = R.id.tv_please_enter_the_deposit_period;
                                                TextView hintView = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                if (hintView != null) {
                                                    id = R.id.tv_start_date;
                                                    BLTextView startDateView = (BLTextView) ViewFinder.findChildViewById(id, rootView);
                                                    if (startDateView != null) {
                                                        id = R.id.tv_title;
                                                        titleView = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                        if (titleView != null) {
                                                            id = R.id.view_line;
                                                            // The date row, period row, fee tips text and
                                                            // divider line are only checked for presence and not
                                                            // stored in the binding.
                                                            View viewLine = ViewFinder.findChildViewById(id, rootView);
                                                            if (viewLine != null) {
                                                                binding = new ContinueOrderBinding();
                                                                binding.rootLayout = (ConstraintLayout) rootView;
                                                                binding.depositPeriodEdit = depositPeriodEdit;
                                                                binding.addButton = addButton;
                                                                binding.confirmButton = confirmButton;
                                                                binding.deleteButton = deleteButton;
                                                                binding.depositoryFeesView = depositoryFeesView;
                                                                binding.endDateView = endDateView;
                                                                binding.hintView = hintView;
                                                                binding.startDateView = startDateView;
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
                }
            }
            if (binding == null) {
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.binding = binding;

        titleView.setText(ColorStateListLoader.getString(getContext(), mode == 1 ? R.string.storage : R.string.continue_date));
        setupKeyboardListener(binding.depositPeriodEdit);
        // Focus changes and text edits route back into this popup with codes 2 and 1; the text set
        // below comes after the watcher is added, so it reaches the watcher too.
        binding.depositPeriodEdit.setOnFocusChangeListener(new FocusChangeDispatcher(this, 2));
        binding.depositPeriodEdit.addTextChangedListener(new TextInputWatcher(this, 1));
        binding.depositPeriodEdit.setText(String.valueOf(duration));

        refreshDisplay();
        binding.addButton.setOnClickListener(new ContinueOrderClickListener(this, 0));
        binding.deleteButton.setOnClickListener(new ContinueOrderClickListener(this, 1));
        binding.confirmButton.setOnClickListener(new ContinueOrderClickListener(this, 2));
    }

    /**
     * Listens for global layout changes on the activity's decor root view, which shift when the
     * soft keyboard opens or closes.
     */
    private void setupKeyboardListener(EditText editText) {
        // 获取根视图以监听布局变化
        View rootView = getActivity().getWindow().getDecorView().getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(rootView, editText, 0));
    }

    // 刷新UI显示
    public final void refreshDisplay() {
        binding.hintView.setText(String.format(
                Locale.getDefault(),
                ColorStateListLoader.getString(getContext(), mode == 1 ? R.string.please_enter_the_deposit_period : R.string.please_enter_the_continue_date_period),
                duration + ""
        ));
        // The substituted current time is kept in startDate, so later refreshes reuse the same
        // start.
        if (startDate == null) {
            startDate = new Date();
        }
        // Dates are shown in year-month-day form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String startDateStr = sdf.format(startDate);
        binding.startDateView.setText(startDateStr);

        // 截至日期 = 起始日期 + duration 个月 - 1天
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // Calendar clamps to the month's end: a start on day 31 plus one month into a 30-day month
        // gives day 30, and subtracting a day gives day 29.
        calendar.add(Calendar.MONTH, duration);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date endDate = calendar.getTime();
        String endDateStr = sdf.format(endDate);
        binding.endDateView.setText(endDateStr);

        // Fee is quantity times months times rate; for example quantity 2, 6 months and rate 1.5
        // gives 18.0, shown as ¥18 once trailing zeros are stripped.
        if (order != null) {
            // 计算存放费用
            BigDecimal fee = new BigDecimal(order.getQuantityZj())
                    .multiply(new BigDecimal(duration))
                    .multiply(new BigDecimal(order.getStoreFeeRateZj()));
            // A zero fee is replaced with a plain 0 of scale 0 so it prints as ¥0 instead of a
            // scaled zero.
            fee = fee.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : fee.stripTrailingZeros();
            binding.depositoryFeesView.setText("¥" + fee.toPlainString());
        }
    }

    // 处理周期变化
    public final void onDurationChanged() {
        // An empty input is filled with the minimum and the method returns without recomputing
        // duration or the display here.
        String inputStr = CollectionUtils.getText(binding.depositPeriodEdit);
        if (inputStr.isEmpty()) {
            binding.depositPeriodEdit.setText(String.valueOf(minDuration));
            return;
        }

        try {
            int input = Integer.parseInt(inputStr);
            // Values are rounded down to a multiple of minDuration and never go below it; with
            // minimum 3, input 2 gives 3, 7 gives 6 and 9 stays 9.
            if (input < minDuration) {
                duration = minDuration;
            } else if (input % minDuration != 0) {
                duration = (input / minDuration) * minDuration;
            } else {
                duration = input;
            }
        } catch (NumberFormatException e) {
            duration = minDuration;
        }

        binding.depositPeriodEdit.setText(String.valueOf(duration));
        // The delete button is greyed out when the period is at its minimum and dark otherwise.
        binding.deleteButton.setTextColor(Color.parseColor(duration == minDuration ? "#AEBECD" : "#2B2B2B"));
        refreshDisplay();
    }

}
