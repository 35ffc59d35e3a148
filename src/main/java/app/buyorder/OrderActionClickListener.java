/*
 * Handles taps on the order-details screen, and the action code fixed at construction picks the
 * behaviour. Codes 0, 1 and 5 open other screens with order data read from activity.orderModel.
 * Code 2 closes the activity, 3 shows the pickup-code dialog and 4 copies the tracking number. Any
 * other code asks the activity to load store-continuation info.
 */
package app.buyorder;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.order.CourierDetailActivity;
import com.example.barrel_sake.order.ElectronicContractActivity;
import com.example.barrel_sake.order.GoodsIdHashActivity;
import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.common.util.ToastUtil;

import app.detection.DetectionDataBinding;

public final class OrderActionClickListener implements View.OnClickListener {

    public final OrderDetailsActivity activity;
    public final int action;

    public OrderActionClickListener(OrderDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0, 1 and 5 read activity.orderModel, which is assigned when OrderDetailObserver
        // renders the details (action 7).
        switch (action) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("nftList", activity.orderModel.getNftListZj());
                bundle.putLong("orderId", activity.orderModel.getOrderIdZj());
                activity.navigateTo(GoodsIdHashActivity.class, bundle);
                break;
            }
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", activity.orderModel.getOrderIdZj());
                activity.navigateTo(ElectronicContractActivity.class, bundle);
                break;
            }
            case 2:
                activity.finish();
                break;
            case 3: {
                // Both values are set only for self-pickup orders, where orderType holds the pick
                // code and orderNumber holds the code URL. For any other order this returns
                // without showing a dialog.
                if (TextUtils.isEmpty(activity.orderType) || TextUtils.isEmpty(activity.orderNumber)) {
                    return;
                }
                DetectionDataBinding dialog = new DetectionDataBinding(activity);
                dialog.init();
                dialog.setPickCode(activity.orderType, activity.orderNumber);
                ((Dialog) dialog.dialog).show();
                break;
            }
            case 4: {
                // ratingText holds the courier tracking number written by the details render.
                // Trimming first means text made only of whitespace counts as empty and shows the
                // failure toast.
                String trim = activity.binding.ratingText.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipdata = ClipData.newPlainText(null, trim);
                    cm.setPrimaryClip(clipdata);
                    ToastUtil.showIfNotEmpty(activity, activity.getString(R.string.copy_success));
                } else {
                    ToastUtil.showIfNotEmpty(activity, activity.getString(R.string.copy_fail));
                }
                break;
            }
            case 5: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("courier", activity.orderModel.getCourierTrackZj());
                activity.navigateTo(CourierDetailActivity.class, bundle);
                break;
            }
            // Every code that is not listed, not just one specific value, lands here and calls
            // loadContinueStoreInfo with type 2 and the activity's orderId.
            default: {
                activity.loadContinueStoreInfo(2, activity.orderId);
                break;
            }
        }
    }

}
