/*
 * Shows the payment summary for an order's storage period and lets the user switch payment method
 * or confirm the payment. createBinding inflates the layout, checks that every required child view
 * exists and builds the binding. initViews then wires the back, payment-method and confirm clicks
 * and fills the labels from the "type" and "pay_info" intent extras. The screen state shared with
 * the click listeners is the payment info and the chosen pay type, and initViews must run after
 * createBinding because it reads the binding. Results from a launched activity are delivered to a
 * dispatcher through a launcher that is registered when the activity is constructed.
 */
package com.example.barrel_sake.order;

import app.databinding.DetailBinding;

import app.databinding.ToolbarBinding;

import app.callback.CallbackDispatcher;

import app.buyorder.AmountPaymentClickListener;
import app.buyorder.PaymentMethodsClickListener;

import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CreateOrderPayModel;
import com.example.barrel_sake.bean.PayTypeModel;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import androidx.viewbinding.ViewBinding;

public class AmountPaymentActivity extends BaseActivity<DetailBinding> {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Holds the order payment data read from the "pay_info" extra; it stays null until initViews
     * runs, and stays null when the intent has no extras.
     */
    public CreateOrderPayModel payInfo;
    /**
     * Starts as the first entry of the payment info's pay type list, and its name is shown on the
     * payment-method label.
     */
    public PayTypeModel selectedPayType;
    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires; the result goes to a
     * CallbackDispatcher built with this activity and 12.
     */
    public final ActivityResultLauncher payResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 12));

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        // Inflated without a parent; the root is later cast to LinearLayout, so the layout's root
        // must be a LinearLayout.
        View view = layoutInflater.inflate(R.layout.activity_amout_payment, null, false);
        // Each required child view is looked up; the id of the first missing one is reported
        int id = R.id.layout_order_info;
        // This container and the layout_pay_amount, tv_confirm_payment and tv_deposit_unit views
        // are only checked for presence and are not passed to the binding.
        if ((BLLinearLayout) ViewFinder.findChildViewById(id, view) != null) {
            id = R.id.layout_pay_amount;
            if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                id = R.id.layout_toolbar;
                View toolbarView = ViewFinder.findChildViewById(id, view);
                if (toolbarView != null) {
                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                    id = R.id.tv_buy_num;
                    TextView tvBuyNum = (TextView) ViewFinder.findChildViewById(id, view);
                    if (tvBuyNum != null) {
                        id = R.id.tv_buy_num_title;
                        TextView tvBuyNumTitle = (TextView) ViewFinder.findChildViewById(id, view);
                        if (tvBuyNumTitle != null) {
                            id = R.id.tv_confirm_payment;
                            if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                id = R.id.tv_deposit;
                                TextView tvDeposit = (TextView) ViewFinder.findChildViewById(id, view);
                                if (tvDeposit != null) {
                                    id = R.id.tv_deposit_unit;
                                    if ((MediumBoldTextView) ViewFinder.findChildViewById(id, view) != null) {
                                        id = R.id.tv_order_info;
                                        TextView tvOrderInfo = (TextView) ViewFinder.findChildViewById(id, view);
                                        if (tvOrderInfo != null) {
                                            id = R.id.tv_payment;
                                            MediumBoldTextView tvPayment = (MediumBoldTextView) ViewFinder
                                                    .findChildViewById(id, view);
                                            if (tvPayment != null) {
                                                id = R.id.tv_payment_methods;
                                                MediumBoldTextView tvPaymentMethods = (MediumBoldTextView) ViewFinder
                                                        .findChildViewById(id, view);
                                                if (tvPaymentMethods != null) {
                                                    return new DetailBinding((LinearLayout) view, toolbar, tvBuyNum,
                                                            tvBuyNumTitle, tvDeposit, tvOrderInfo, tvPayment,
                                                            tvPaymentMethods);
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
        // id is reassigned before each lookup, so it names the view that failed; for example, a
        // missing tv_deposit leaves id as R.id.tv_deposit, and the message carries that resource's
        // full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The click listeners are attached before the extras are read, so they are in place even when
     * the intent has no extras.
     */
    @Override
    public final void initViews() {
        ((ImageView) binding.toolbar.ivBack).setOnClickListener(new AmountPaymentClickListener(this, 0));
        binding.secondaryLabel.setOnClickListener(new PaymentMethodsClickListener(this));
        binding.primaryLabel.setOnClickListener(new AmountPaymentClickListener(this, 1));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so a missing type takes the same prefix
            // as any value other than 1.
            int type = bundle.getInt("type");
            payInfo = (CreateOrderPayModel)bundle.getSerializable("pay_info");
            binding.subtitleView.setText((type == 1 ? "代存" : "续存") + "时间");
            // If "pay_info" is absent, payInfo is null and this call throws.
            binding.timeView.setText(payInfo.getNameZj());
            // The store duration number is shown with a month unit appended.
            binding.titleView.setText(payInfo.getStoreDurationZj() + "月");
            // Taking index 0 throws if the pay type list is empty, so the payment info must carry
            // at least one pay type.
            selectedPayType = payInfo.getPayTypeListZj().get(0);
            binding.secondaryLabel.setText(selectedPayType.getPayTypeNameZj());
            binding.dateView.setText(payInfo.getAmountZj());
        }
    }

}
