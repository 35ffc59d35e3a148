/*
 * Handles the response of a payment-creation request for one order of a TransferOrderFragment.
 * Both branches cast the result to CreateOrderPayModel and stamp it with the order id given at
 * construction. Action 0 then shows a ContinueOrderPopup, and any other action opens
 * AmountPaymentActivity through the fragment's result launcher. The type value is passed unchanged
 * to the popup, its callback or the payment screen.
 */
package app.buyorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CreateOrderPayModel;
import com.example.barrel_sake.dialog.ContinueOrderPopup;
import com.example.barrel_sake.order.AmountPaymentActivity;
import com.example.common.retrofit.DialogObserver;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import app.callback.ContinueOrderCallback;
import com.example.common.util.CollectionUtils;

public final class PayResultObserver extends DialogObserver {
    public final int action;
    public final TransferOrderFragment fragment;
    public final long orderId;
    public final int type;

    public PayResultObserver(TransferOrderFragment transferOrderFragment, Context context, long orderId, int type, int action) {
        super(context);
        this.action = action;
        this.fragment = transferOrderFragment;
        this.orderId = orderId;
        this.type = type;
    }

    @Override
    public final void onNext(Object result) {
        // 0 offers to continue the order in a popup, any other action opens the payment page
        switch (this.action) {
            case 0: {
                CreateOrderPayModel createOrderPayModel = (CreateOrderPayModel) result;
                // The order id is set on the model here, so the popup and its callback work with
                // the order this observer was created for.
                createOrderPayModel.setOrderIdZj(this.orderId);
                TransferOrderFragment transferOrderFragment = this.fragment;
                // The builder gets a dimmed shadow background, no automatic soft keyboard and a
                // scroll-and-fade-from-bottom animation; the valueOf(String.valueOf(...)) round
                // trip yields the same enum constant.
                XPopup.Builder builder = CollectionUtils.applyStyle(transferOrderFragment.getContext(), R.color.background_info, new XPopup.Builder(transferOrderFragment.getContext()).hasShadowBg(Boolean.TRUE).autoOpenSoftInput(Boolean.FALSE), false, true).popupAnimation(PopupAnimation.valueOf(String.valueOf(PopupAnimation.ScrollAlphaFromBottom)));
                ContinueOrderPopup popup = new ContinueOrderPopup(transferOrderFragment.getContext(), createOrderPayModel, this.type);
                // The callback is assigned before show, with code 4, so the popup's action reaches
                // ContinueOrderCallback.
                popup.callback = new ContinueOrderCallback(transferOrderFragment, createOrderPayModel, this.type, 4);
                builder.asCustom(popup).show();
                return;
            }
            default: {
                CreateOrderPayModel createOrderPayModel = (CreateOrderPayModel) result;
                createOrderPayModel.setOrderIdZj(this.orderId);
                TransferOrderFragment transferOrderFragment = this.fragment;
                Intent intent = new Intent(transferOrderFragment.getContext(), AmountPaymentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pay_info", createOrderPayModel);
                bundle.putInt("type", this.type);
                intent.putExtras(bundle);
                // Launching through resultLauncher instead of startActivity lets the fragment
                // receive what the payment screen returns.
                transferOrderFragment.resultLauncher.launch(intent);
                return;
            }
        }
    }
}
