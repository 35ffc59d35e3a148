/*
 * Carries out the pick-up actions of PickUpFragment, chosen by the action code given at
 * construction: show the pick code, dial the pick-up phone, or request delivery. Each action reads
 * the fragment's deliveryModel at click time and does nothing while it is null.
 */
package app.buyorder;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.example.barrel_sake.bean.DeliveryModel;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import http.ApiClient;
import app.detection.DetectionDataBinding;
import app.goods.detail.ResultObserver;

import io.reactivex.Observable;

import java.util.HashMap;

public final class PickUpClickListener implements View.OnClickListener {
    public final int action;
    public final PickUpFragment fragment;

    public PickUpClickListener(PickUpFragment pickUpFragment, int i) {
        this.action = i;
        this.fragment = pickUpFragment;
    }

    @Override
    public final void onClick(View view) {
        // initView passes 0, 1 and 2. The value 2, and any other value, goes to the default
        // branch.
        switch (this.action) {
            case 0:
                PickUpFragment pickUpFragment = this.fragment;
                if (pickUpFragment.deliveryModel != null) {
                    DetectionDataBinding detectionDataBinding = new DetectionDataBinding(pickUpFragment.getContext());
                    // init runs before setPickCode fills the dialog with the code and its URL, and
                    // before the dialog is shown.
                    detectionDataBinding.init();
                    detectionDataBinding.setPickCode(pickUpFragment.deliveryModel.getPickCodeZj(), pickUpFragment.deliveryModel.getPickCodeUrlZj());
                    ((Dialog) detectionDataBinding.dialog).show();
                    break;
                }
                break;
            case 1:
                PickUpFragment pickUpFragment2 = this.fragment;
                DeliveryModel deliveryModel = pickUpFragment2.deliveryModel;
                // Dialing also needs self-pickup info and a non-empty phone number; otherwise the
                // tap is ignored.
                if (deliveryModel != null && deliveryModel.getSelfPickupInfoZj() != null && !TextUtils.isEmpty(pickUpFragment2.deliveryModel.getSelfPickupInfoZj().getPhoneZj())) {
                    Intent intent = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    intent.setAction("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + pickUpFragment2.deliveryModel.getSelfPickupInfoZj().getPhoneZj()));
                    pickUpFragment2.startActivity(intent);
                    break;
                }
                break;
            default:
                PickUpFragment pickUpFragment3 = this.fragment;
                if (pickUpFragment3.deliveryModel != null) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("orderId", pickUpFragment3.deliveryModel.getOrderIdZj());
                    // pickType is fixed at 1. The request is bound to the fragment's DESTROY
                    // event, and its result goes to ResultObserver with tag 16.
                    hashMap.put("pickType", 1);
                    Observable observable = ApiClient.indexService().applyDelivery(hashMap);
                    observable.compose(RxLifecycle.bindUntilEvent(pickUpFragment3.lifecycleSubject, FragmentEvent.DESTROY)).compose(pickUpFragment3.threadTransformer)
                            .compose(new LoadingTransformer(pickUpFragment3, true, 1))
                            .subscribe(new ResultObserver((Object) pickUpFragment3, pickUpFragment3.getContext(), 16));
                    break;
                }
                break;
        }
    }
}
