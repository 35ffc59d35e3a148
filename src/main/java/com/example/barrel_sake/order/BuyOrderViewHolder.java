/*
 * Renders one purchase order as a list row. The constructor inflates item_buy_order through a
 * static helper that checks each required view exists. bindTo fills the image, names, sale type,
 * credits, delivery state, quantity, delivery window, order number and price. It shows up to four
 * action buttons in a horizontal list and moves any extras behind a "more" link. While payment is
 * pending and time remains, it starts a countdown. The holder keeps one countdown timer across
 * binds, and starting a new one cancels the previous timer.
 */
package com.example.barrel_sake.order;

import app.databinding.BuyOrderItemBinding;

import app.listeners.DispatchClickListener;

import app.buyorder.OrderButtonClickListener;
import app.buyorder.PaymentCountdownTimer;

import app.adapter.OrderButtonAdapter;

import app.layout.CallbackRouter;

import views.ViewFinder;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.ButtonListModel;
import com.example.barrel_sake.bean.OrderModel;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.MultiTypeAdapter;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderViewHolder extends BaseViewHolder {
    /**
     * One timer per holder; when a recycled row starts a new countdown, startCountDown cancels the
     * old timer first.
     */
    private CountDownTimer mCountDownTimer;
    
    
    public BuyOrderViewHolder(Context context, ViewGroup viewGroup) {
        // Inflation happens in a static method because the binding has to exist before the
        // superclass constructor call, and only static code can run in that argument.
        super(context, inflateBinding(context, viewGroup));
    }
    
    // Looks up each required child view; the id of the first missing one is reported
    private static BuyOrderItemBinding inflateBinding(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_buy_order, viewGroup, false);
        int id;
        // Each break leaves this block with id still set to the lookup that failed, which skips
        // the return and falls through to the exception below.
        missingId: {
            id = R.id.iv_goods_pic;
            RoundedImageView ivGoodsPic = (RoundedImageView) ViewFinder.findChildViewById(id, view);
            if (ivGoodsPic == null) break missingId;
            id = R.id.layout_depository_expiry_date;
            LinearLayout layoutDepositoryExpiryDate = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (layoutDepositoryExpiryDate == null) break missingId;
            id = R.id.recycler_view_button;
            RecyclerView recyclerViewButton = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (recyclerViewButton == null) break missingId;
            id = R.id.tv_button_more;
            TextView tvButtonMore = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvButtonMore == null) break missingId;
            id = R.id.tv_contact_seller;
            TextView tvContactSeller = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvContactSeller == null) break missingId;
            id = R.id.tv_delivery_date;
            BLTextView tvDeliveryDate = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvDeliveryDate == null) break missingId;
            id = R.id.tv_delivery_state;
            BLTextView tvDeliveryState = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvDeliveryState == null) break missingId;
            id = R.id.tv_depository_expiry_date;
            TextView tvDepositoryExpiryDate = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvDepositoryExpiryDate == null) break missingId;
            id = R.id.tv_goods_name;
            MediumBoldTextView tvGoodsName = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvGoodsName == null) break missingId;
            id = R.id.tv_integral;
            BLTextView tvIntegral = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvIntegral == null) break missingId;
            id = R.id.tv_num;
            BLTextView tvNum = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvNum == null) break missingId;
            id = R.id.tv_order_number;
            TextView tvOrderNumber = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvOrderNumber == null) break missingId;
            id = R.id.tv_pay_time;
            TextView tvPayTime = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvPayTime == null) break missingId;
            id = R.id.tv_pay_time_tips;
            TextView tvPayTimeTips = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvPayTimeTips == null) break missingId;
            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvPrice == null) break missingId;
            id = R.id.tv_price_type;
            TextView tvPriceType = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvPriceType == null) break missingId;
            id = R.id.tv_price_unit;
            // tv_price_unit is only checked for presence and is not stored in the binding.
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) break missingId;
            id = R.id.tv_sales_type;
            BLTextView tvSalesType = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvSalesType == null) break missingId;
            return new BuyOrderItemBinding((LinearLayout) view, ivGoodsPic, layoutDepositoryExpiryDate,
                    recyclerViewButton, tvButtonMore, tvContactSeller, tvDeliveryDate, tvDeliveryState,
                    tvDepositoryExpiryDate, tvGoodsName, tvIntegral, tvNum, tvOrderNumber, tvPayTime, tvPayTimeTips,
                    tvPrice, tvPriceType, tvSalesType);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public void bindTo(int position, Object data, MultiTypeAdapter multiTypeAdapter) {
        // Casting the generic data to OrderModel means any other item type bound to this holder
        // throws ClassCastException.
        bindTo(position, (OrderModel) data, multiTypeAdapter);
    }
    
    public void bindTo(int position, OrderModel model, MultiTypeAdapter multiTypeAdapter) {
        BuyOrderItemBinding itemBinding = (BuyOrderItemBinding) mBinding;
        // Paint.setFlags replaces every existing paint flag, so these two texts keep only the
        // underline flag.
        itemBinding.tvContactSeller.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        itemBinding.tvButtonMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The image loads at its original size, shows the same empty icon as placeholder and on
        // error, and caches the decoded resource on disk.
        Glide.with(mContext).load(model.getCoverImageZj())
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.icon_medium_empty)
                .error(R.mipmap.icon_medium_empty)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(itemBinding.ivGoodsPic);
        
        itemBinding.tvGoodsName.setText(model.getNameZj());
        itemBinding.tvSalesType.setText(model.getTypeNameZj());
        itemBinding.tvSalesType.setSelected(model.getTypeZj() == 2);
        // An empty or null credit hides the label, but the text is still set, so a null credit
        // would render as "null" followed by the integral string if the label were shown.
        itemBinding.tvIntegral.setVisibility(TextUtils.isEmpty(model.getCreditZj()) ? View.GONE : View.VISIBLE);
        itemBinding.tvIntegral.setText(model.getCreditZj() + CollectionUtils.getString(mContext, R.string.integral));
        itemBinding.tvDeliveryState.setVisibility(model.getDeliveryFlagZj() == 1 ? View.VISIBLE : View.GONE);
        itemBinding.tvDeliveryState.setText(model.getDeliveryFlagNameZj());
        itemBinding.tvNum.setText("×" + model.getRemainingQuantityZj());
        // The sentinel end date means no end, so a long-term wording replaces the end date after
        // the start date.
        if ("9999-12-31".equals(model.getDeliveryEndZj())) {
            itemBinding.tvDeliveryDate.setText(CollectionUtils.getString(mContext, R.string.delivery_date) + model.getDeliveryStartZj() + " ~ 长期有效");
        } else {
            itemBinding.tvDeliveryDate.setText(CollectionUtils.getString(mContext, R.string.delivery_date) + model.getDeliveryStartZj() + " ~ " + model.getDeliveryEndZj());
        }
        
        itemBinding.tvOrderNumber.setText(CollectionUtils.getString(mContext, R.string.order_number) + model.getOrderNoZj());
        itemBinding.tvPriceType.setText(model.getAmountTypeZj());
        itemBinding.tvPrice.setText(model.getAmountZj());
        
        // reverseLayout is true, so the first button is laid out at the end edge of the row rather
        // than the start.
        itemBinding.recyclerViewButton.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true));
        // A new adapter is created on every bind, so no button state carries over from the
        // previous order bound to this row.
        OrderButtonAdapter mAdapter = new OrderButtonAdapter();
        itemBinding.recyclerViewButton.setAdapter(mAdapter);
        
        // These are subList views of the model's list; for example, six buttons put the first four
        // in buttons and the last two in moreButtons, while three buttons put all three in buttons
        // and leave moreButtons empty.
        List<ButtonListModel> buttons = model.getButtonListZj().subList(0, Math.min(4, model.getButtonListZj().size()));
        List<ButtonListModel> moreButtons = model.getButtonListZj().size() > 4 ? model.getButtonListZj().subList(4, model.getButtonListZj().size()) : new ArrayList<>();
        mAdapter.setList(buttons);
        itemBinding.recyclerViewButton.setVisibility(CollectionUtils.isEmpty(buttons) ? View.GONE : View.VISIBLE);
        itemBinding.tvButtonMore.setVisibility(moreButtons.isEmpty() ? View.GONE : View.VISIBLE);
        // A countdown runs only when the pay state is 1 and the remaining time is positive;
        // otherwise both pay-time views are hidden and no new timer starts.
        if (model.getPayStateZj() == 1 && model.getCountdownZj() > 0) {
            itemBinding.tvPayTimeTips.setVisibility(View.VISIBLE);
            itemBinding.tvPayTime.setVisibility(View.VISIBLE);
            startCountDown(model.getCountdownZj());
        } else {
            itemBinding.tvPayTimeTips.setVisibility(View.GONE);
            itemBinding.tvPayTime.setVisibility(View.GONE);
        }
        
        itemBinding.layoutDepositoryExpiryDate.setVisibility(model.getStoreZj() == 1 ? View.VISIBLE : View.GONE);
        if (model.getStoreZj() == 1) {
            itemBinding.tvDepositoryExpiryDate.setText(model.getStoreEndZj());
        }
        
        itemBinding.tvContactSeller.setOnClickListener(new DispatchClickListener(this, 11));
        
        // The listener captures this bind's overflow list, so tapping "more" offers only the
        // buttons beyond the first four.
        itemBinding.tvButtonMore.setOnClickListener(new OrderButtonClickListener(this, moreButtons));
        
        mAdapter.onItemClickListener = new CallbackRouter(this, 16);
        
    }
    
    /**
     * Cancels any timer already running on this holder before creating a new one; a zero countdown
     * returns after the cancel and leaves no timer running.
     */
    private void startCountDown(long countdown) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (countdown == 0) {
            return;
        }
        mCountDownTimer = new PaymentCountdownTimer(this, countdown, 0);
        mCountDownTimer.start();
    }
}
