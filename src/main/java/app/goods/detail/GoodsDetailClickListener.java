/*
 * Handles clicks on the goods detail screen, with mode picking the action: 0 places an order, 1
 * closes the screen, 2 opens the release announcement in the bundled PDF viewer, 3 raises the
 * quantity and any other mode lowers it. Quantity changes are written back to etNum, so the shown
 * number matches activity.quantity, which the order request sends.
 */
package app.goods.detail;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import http.ApiClient;
import app.databinding.ActivityGoodsDetailBinding;
import globals.AppGlobals;

import com.example.barrel_sake.R;
import com.example.barrel_sake.goods.GoodsDetailActivity;
import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;

public final class GoodsDetailClickListener implements View.OnClickListener {

    public final int mode;
    public final GoodsDetailActivity activity;

    public GoodsDetailClickListener(GoodsDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GoodsDetailActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Ordering needs a signed-in user; otherwise the login screen opens and no request
                // is made.
                if (AppGlobals.INSTANCE.isLoggedIn()) {
                    activity.updateTotalPrice();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("delayOrderId", activity.delayOrderId);
                    map.put("sellOrderId", activity.sellOrderId);
                    map.put("quantity", activity.quantity);
                    Observable observable = ApiClient.indexService().createOrder(map);
                    // The create-order response goes to GoodsDetailObserver in mode 0; the
                    // subscription ends when the activity is destroyed, and a loading indicator
                    // shows while it runs.
                    observable.compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY)).compose(activity.threadTransformer).compose(new LoadingTransformer(activity, false, 0)).subscribe(new GoodsDetailObserver(activity, activity, 0));
                } else {
                    activity.navigateTo(LoginActivity.class, null);
                }
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                // Nothing happens when no announcement link is set.
                if (!TextUtils.isEmpty(activity.releaseAnnouncementUrl)) {
                    // Encoded so the whole link stays a single file query value for the bundled
                    // pdf.js viewer page.
                    String encodedUrl = Uri.encode(activity.releaseAnnouncementUrl);
                    StringBuilder urlBuilder = new StringBuilder();
                    urlBuilder.append("file:///android_asset/pdfjs/web/viewer.html?file=");
                    urlBuilder.append(encodedUrl);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", urlBuilder.toString());
                    // BillWebActivity gets the viewer address under "url" and the resource title
                    // under "title".
                    bundle.putString("title", activity.getString(R.string.release_instructions));
                    activity.navigateTo(BillWebActivity.class, bundle);
                }
                break;
            case 3:
                // Raising stops at maxQuantity: with a maximum of 5 and quantity 5, a tap leaves
                // both the value and the field unchanged.
                if (activity.quantity < activity.maxQuantity) {
                    ++activity.quantity;
                    ((ActivityGoodsDetailBinding) activity.binding).etNum.setText(String.valueOf(activity.quantity));
                }
                break;
            default:
                // Lowering stops at minQuantity, mirroring the cap above; with a minimum of 1 this
                // button never takes the quantity below 1.
                if (activity.quantity > activity.minQuantity) {
                    --activity.quantity;
                    ((ActivityGoodsDetailBinding) activity.binding).etNum.setText(String.valueOf(activity.quantity));
                }
        }

    }
}
