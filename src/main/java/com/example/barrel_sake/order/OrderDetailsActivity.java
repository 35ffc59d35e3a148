/*
 * Builds and runs the detail screen for a single order. createBinding inflates the layout, checks
 * that every required child view exists and wraps them in a ResultListItemBinding. initViews reads
 * that binding: it wires click listeners and pull-to-refresh, then takes orderId from the
 * launching intent and requests the order details. Both network calls put orderId in a parameter
 * map and pass the response through the same lifecycle, thread and loading transformers to an
 * observer object. goToConfirmPayment opens the payment screen through a launcher registered at
 * construction, and onDestroy stops any running payment countdown.
 */
package com.example.barrel_sake.order;

import app.databinding.ResultListItemBinding;
import app.databinding.ToolbarBinding;

import app.callback.CallbackDispatcher;

import app.layout.CallbackRouter;

import app.buyorder.PaymentCountdownTimer;
import app.buyorder.OrderActionClickListener;
import app.buyorder.OrderDetailObserver;
import app.buyorder.OrderPayObserver2;

import http.ApiClient;

import views.ViewFinder;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OrderModel;
import com.example.barrel_sake.goods.ConfirmPaymentActivity;
import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import androidx.activity.result.ActivityResultLauncher;

import io.reactivex.Observable;

import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

public class OrderDetailsActivity extends BaseActivity<ResultListItemBinding> {
    public OrderModel orderModel;
    /**
     * Read from the launching intent's "orderId" extra in initViews, then used as the request key
     * in loadOrderDetails and as the extra passed to the payment screen; it stays 0 when the
     * intent has no extras.
     */
    public long orderId;
    /**
     * May be null; onDestroy only cancels it when it is set.
     */
    public PaymentCountdownTimer countDownTimer;
    public static final int REQUEST_PAY = 0;
    public String orderType;
    public long countdownMillis = 0;  // 默认值为 0
    public String orderNumber;

    /**
     * Registered in a field initializer so it exists before the activity starts. AndroidX requires
     * result launchers to be registered before the STARTED state, and a later registration throws.
     * The payment screen's result is delivered to the CallbackDispatcher.
     */
    public final ActivityResultLauncher paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 16));

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the returned View is the layout's
        // own root and is not added to any container.
        View root = inflater.inflate(R.layout.activity_order_details, null, false);
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // 依次查找布局中必需的子 View，缺少任意一个时抛出异常
        missingId:
        {
            // Each step stores the id before searching, then breaks out on null. If iv_map were
            // absent, the search stops there, the return below is skipped, and the exception
            // message names iv_map.
            id = R.id.iv_goods_pic;
            RoundedImageView ivGoodsPic = (RoundedImageView) ViewFinder.findChildViewById(id, root);
            if (ivGoodsPic == null) break missingId;
            id = R.id.iv_is_open_ticket;
            // Some views are only checked for presence and not kept. The layout must still contain
            // them, but the binding has no field for them.
            if ((ImageView) ViewFinder.findChildViewById(id, root) == null) break missingId;
            id = R.id.iv_map;
            if ((ImageView) ViewFinder.findChildViewById(id, root) == null) break missingId;
            id = R.id.iv_phone;
            if ((ImageView) ViewFinder.findChildViewById(id, root) == null) break missingId;
            id = R.id.iv_qrcode;
            if ((ImageView) ViewFinder.findChildViewById(id, root) == null) break missingId;
            id = R.id.layout_center_info;
            LinearLayout layoutCenterInfo = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (layoutCenterInfo == null) break missingId;
            id = R.id.layout_depository_expiry_date;
            LinearLayout layoutDepositoryExpiryDate = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (layoutDepositoryExpiryDate == null) break missingId;
            id = R.id.layout_electronic_contract;
            ConstraintLayout layoutElectronicContract = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (layoutElectronicContract == null) break missingId;
            id = R.id.layout_hande_fee;
            LinearLayout layoutHandeFee = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (layoutHandeFee == null) break missingId;
            id = R.id.layout_paid;
            if ((LinearLayout) ViewFinder.findChildViewById(id, root) == null) break missingId;
            id = R.id.layout_pay_time;
            LinearLayout layoutPayTime = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (layoutPayTime == null) break missingId;
            id = R.id.layout_qrcode;
            BLConstraintLayout layoutQrcode = (BLConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (layoutQrcode == null) break missingId;
            id = R.id.layout_self_pickup_info;
            LinearLayout layoutSelfPickupInfo = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (layoutSelfPickupInfo == null) break missingId;
            id = R.id.layout_tips_price;
            ConstraintLayout layoutTipsPrice = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (layoutTipsPrice == null) break missingId;
            id = R.id.layout_toolbar;
            // The toolbar is an included layout, so its root view is looked up here and wrapped in
            // its own binding instead of being kept as a plain View.
            View toolbarView = ViewFinder.findChildViewById(id, root);
            if (toolbarView == null) break missingId;
            ToolbarBinding includedHeader = ToolbarBinding.bind(toolbarView);
            id = R.id.recycler_view_button;
            RecyclerView recyclerViewButton = (RecyclerView) ViewFinder.findChildViewById(id, root);
            if (recyclerViewButton == null) break missingId;
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(id, root);
            if (refreshLayout == null) break missingId;
            id = R.id.tv_contact_phone;
            MediumBoldTextView tvContactPhone = (MediumBoldTextView) ViewFinder.findChildViewById(id, root);
            if (tvContactPhone == null) break missingId;
            id = R.id.tv_contact_phone_tips;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break missingId;
            id = R.id.tv_continue;
            BLTextView tvContinue = (BLTextView) ViewFinder.findChildViewById(id, root);
            if (tvContinue == null) break missingId;
            id = R.id.tv_courier_address;
            TextView tvCourierAddress = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvCourierAddress == null) break missingId;
            id = R.id.tv_courier_info;
            TextView tvCourierInfo = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvCourierInfo == null) break missingId;
            id = R.id.tv_courier_name;
            TextView tvCourierName = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvCourierName == null) break missingId;
            id = R.id.tv_delivery_date;
            BLTextView tvDeliveryDate = (BLTextView) ViewFinder.findChildViewById(id, root);
            if (tvDeliveryDate == null) break missingId;
            id = R.id.tv_delivery_state;
            BLTextView tvDeliveryState = (BLTextView) ViewFinder.findChildViewById(id, root);
            if (tvDeliveryState == null) break missingId;
            id = R.id.tv_depository_expiry_date;
            TextView tvDepositoryExpiryDate = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvDepositoryExpiryDate == null) break missingId;
            id = R.id.tv_goods_id_hash;
            TextView tvGoodsIdHash = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvGoodsIdHash == null) break missingId;
            id = R.id.tv_goods_name;
            MediumBoldTextView tvGoodsName = (MediumBoldTextView) ViewFinder.findChildViewById(id, root);
            if (tvGoodsName == null) break missingId;
            id = R.id.tv_goods_num;
            TextView tvGoodsNum = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvGoodsNum == null) break missingId;
            id = R.id.tv_goods_specifications;
            TextView tvGoodsSpecifications = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvGoodsSpecifications == null) break missingId;
            id = R.id.tv_goods_term;
            TextView tvGoodsTerm = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvGoodsTerm == null) break missingId;
            id = R.id.tv_goods_unit_price;
            TextView tvGoodsUnitPrice = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvGoodsUnitPrice == null) break missingId;
            id = R.id.tv_hande_fee;
            TextView tvHandeFee = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvHandeFee == null) break missingId;
            id = R.id.tv_hande_fee_tips;
            TextView tvHandeFeeTips = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvHandeFeeTips == null) break missingId;
            id = R.id.tv_integral;
            BLTextView tvIntegral = (BLTextView) ViewFinder.findChildViewById(id, root);
            if (tvIntegral == null) break missingId;
            id = R.id.tv_my_delivery_code;
            MediumBoldTextView tvMyDeliveryCode = (MediumBoldTextView) ViewFinder.findChildViewById(id, root);
            if (tvMyDeliveryCode == null) break missingId;
            id = R.id.tv_my_delivery_code_tips;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break missingId;
            id = R.id.tv_num;
            BLTextView tvNum = (BLTextView) ViewFinder.findChildViewById(id, root);
            if (tvNum == null) break missingId;
            id = R.id.tv_order_number;
            TextView tvOrderNumber = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvOrderNumber == null) break missingId;
            id = R.id.tv_order_tips;
            TextView tvOrderTips = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvOrderTips == null) break missingId;
            id = R.id.tv_origin;
            TextView tvOrigin = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvOrigin == null) break missingId;
            id = R.id.tv_pay_state;
            TextView tvPayState = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvPayState == null) break missingId;
            id = R.id.tv_pay_time;
            TextView tvPayTime = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvPayTime == null) break missingId;
            id = R.id.tv_pick_up_address;
            MediumBoldTextView tvPickUpAddress = (MediumBoldTextView) ViewFinder.findChildViewById(id, root);
            if (tvPickUpAddress == null) break missingId;
            id = R.id.tv_pick_up_address_tips;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break missingId;
            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvPrice == null) break missingId;
            id = R.id.tv_price_unit;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break missingId;
            id = R.id.tv_remaining_tips;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break missingId;
            id = R.id.tv_sales_type;
            BLTextView tvSalesType = (BLTextView) ViewFinder.findChildViewById(id, root);
            if (tvSalesType == null) break missingId;
            id = R.id.tv_tips_price;
            TextView tvTipsPrice = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvTipsPrice == null) break missingId;
            id = R.id.tv_tips_price_state;
            TextView tvTipsPriceState = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvTipsPriceState == null) break missingId;
            id = R.id.tv_tips_price_unit;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break missingId;
            id = R.id.tv_waite_payment;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break missingId;
            id = R.id.view_top;
            View viewTop = ViewFinder.findChildViewById(id, root);
            if (viewTop == null) break missingId;
            // Reached only when every lookup above succeeded. The root is cast to LinearLayout, so
            // the layout's top-level element must be one. The arguments are positional and must
            // stay in the order the binding's constructor declares.
            return new ResultListItemBinding((LinearLayout) root, ivGoodsPic,
                    layoutCenterInfo, layoutDepositoryExpiryDate, layoutElectronicContract, layoutHandeFee,
                    layoutPayTime, layoutQrcode, layoutSelfPickupInfo, layoutTipsPrice, includedHeader,
                    recyclerViewButton, refreshLayout, tvContactPhone, tvContinue, tvCourierAddress,
                    tvCourierInfo, tvCourierName, tvDeliveryDate, tvDeliveryState, tvDepositoryExpiryDate,
                    tvGoodsIdHash, tvGoodsName, tvGoodsNum, tvGoodsSpecifications, tvGoodsTerm,
                    tvGoodsUnitPrice, tvHandeFee, tvHandeFeeTips, tvIntegral, tvMyDeliveryCode,
                    tvNum, tvOrderNumber, tvOrderTips, tvOrigin, tvPayState,
                    tvPayTime, tvPickUpAddress, tvPrice, tvSalesType, tvTipsPrice,
                    tvTipsPriceState, viewTop);
        }
        // Resources.getResourceName returns the full "package:type/entry" name, which makes the
        // message identify the missing view rather than showing a raw integer.
        String resourceName = root.getResources().getResourceName(id);
        // Thrown while the screen is being created, so a layout that lacks a required view fails
        // at once instead of failing later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ((ImageView) binding.includedHeader.ivBack).setOnClickListener(new OrderActionClickListener(this, 2));
        binding.badgeLayout.setOnClickListener(new OrderActionClickListener(this, 3));
        binding.ratingText.setOnClickListener(new OrderActionClickListener(this, 4));
        binding.headerRow.setOnClickListener(new OrderActionClickListener(this, 5));
        binding.subtitleButton.setOnClickListener(new OrderActionClickListener(this, 6));
        binding.likesText.setOnClickListener(new OrderActionClickListener(this, 0));

        binding.contentCard.setOnClickListener(new OrderActionClickListener(this, 1));

        // setFlags replaces the paint's whole flag set with the underline flag instead of adding
        // to the existing flags.
        binding.likesText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线

        ((TextView) binding.includedHeader.taskJob).setText(getString(R.string.order_details));
        // Pull-down refresh is enabled and load-more is disabled, because the screen shows a
        // single order rather than a paged list.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(new CallbackRouter(this, 18));
        binding.refreshLayout.setEnableLoadMore(false);

        // 检查传递的 Bundle 是否为 null
        Bundle bundle = getIntent().getExtras();
        // With no extras, orderId keeps its previous value and no details request is sent, so the
        // screen stays empty until something else calls loadOrderDetails.
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
            loadOrderDetails();
        }
    }

    /**
     * Uses the orderId argument rather than the field, and passes both it and type on to the
     * observer that receives the response.
     */
    public final void loadContinueStoreInfo(int type, long orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        Observable observable = ApiClient.indexService().getContinueStoreInfo(params);
        // bindUntilEvent ends the subscription when the activity reaches DESTROY, so the observer
        // is not called on a finished screen. The threadTransformer and LoadingTransformer are
        // then applied in that order before subscribing.
        observable.compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new OrderPayObserver2(this, this, orderId, type, 1));
    }

    /**
     * Reads the orderId field at call time, so it must be set before this runs; initViews calls it
     * only after reading the intent extra.
     */
    public final void loadOrderDetails() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        Observable observable = ApiClient.indexService().getOrderDetails(params);
        observable.compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new OrderDetailObserver(this, this, 7));
    }

    /**
     * 待支付 跳转确认支付页面
     */
    public final void goToConfirmPayment() {
        // Uses the same "orderId" key that initViews reads from its own intent.
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        Intent intent = new Intent(this, ConfirmPaymentActivity.class);
        intent.putExtras(bundle);
        // Launched through paymentLauncher instead of startActivity, so the payment screen's
        // result reaches the callback registered with the launcher.
        paymentLauncher.launch(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelled after super.onDestroy, so the timer stops even though the activity is
            // already being torn down and stops ticking against views that are going away.
            countDownTimer.cancel(); // 取消倒计时
        }
    }
}
