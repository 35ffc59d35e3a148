/*
 * Receives the reply for one order and either shows a bottom popup or starts a payment screen,
 * depending on the mode fixed at construction. Both paths cast the reply to CreateOrderPayModel
 * and set this observer's order id on it before use. Mode 0 shows a ContinueOrderPopup whose
 * callback is a ContinueOrderCallback built on the same fragment, pay model and position. Any
 * other mode opens AmountPaymentActivity through the fragment's resultLauncher, with the model and
 * the position in the extras.
 */
package app.buyorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.callback.ContinueOrderCallback;
import com.example.common.util.CollectionUtils;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CreateOrderPayModel;
import com.example.barrel_sake.dialog.ContinueOrderPopup;
import com.example.barrel_sake.order.AmountPaymentActivity;
import com.example.common.retrofit.DialogObserver;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

public final class ContinueStoreObserver extends DialogObserver {
    public final int mode;

    public final BuyOrderFragment fragment;
    public final long orderId;
    public final int position;

    public ContinueStoreObserver(BuyOrderFragment fragment, Context context, long orderId, int position,int mode) {
        super(context);
        this.mode = mode;

        this.fragment = fragment;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public final void onNext(Object value) {
        switch (this.mode) {
            case 0:
                //立即支付页
                CreateOrderPayModel payInfo = (CreateOrderPayModel) value;
                payInfo.setOrderIdZj(this.orderId);
                XPopup.Builder builder = (new XPopup.Builder(this.fragment.getContext())).hasShadowBg(true)
                        .autoOpenSoftInput(false);
                XPopup.Builder popupBuilder = CollectionUtils.applyStyle(
                        this.fragment.getContext(),
                        R.color.background_info,
                        builder,
                        false,
                        true
                )
                        .popupAnimation(PopupAnimation.valueOf(String.valueOf(PopupAnimation.ScrollAlphaFromBottom)));

                ContinueOrderPopup id_pop_continue_order = new ContinueOrderPopup(

                        this.fragment.getContext(), payInfo,
                        this.position);
                id_pop_continue_order.callback = new ContinueOrderCallback(fragment,payInfo,position,1);
                popupBuilder.asCustom(id_pop_continue_order).show();
                break;
            // Covers every mode other than 0.
            default:
                CreateOrderPayModel payInfo2 = (CreateOrderPayModel) value;
                payInfo2.setOrderIdZj(this.orderId);
                Intent intent = new Intent(this.fragment.getContext(), AmountPaymentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pay_info", payInfo2);
                // The list position is stored under the "type" key, so the payment screen reads
                // the position as its type.
                bundle.putInt("type", this.position);
                intent.putExtras(bundle);
                // Launched through the fragment's launcher, so the result comes back to
                // BuyOrderFragment.
                fragment.resultLauncher.launch(intent);
                break;
        }
    }
}
