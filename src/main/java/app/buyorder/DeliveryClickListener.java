/*
 * Handles clicks on the delivery screen, where type picks the action. Types 0 and 1 both open the
 * address manager with openAddressType 1 through the fragment's addressLauncher. Any other type
 * submits a delivery request built from the fragment's deliveryModel and addressId, so the
 * listener reads the fragment's state at click time rather than copying it.
 */
package app.buyorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.barrel_sake.mine.AddressMangerActivity;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import http.ApiClient;
import app.goods.detail.ResultObserver;
import com.example.common.base.LoadingTransformer;

import io.reactivex.Observable;

import java.util.HashMap;

public final class DeliveryClickListener implements View.OnClickListener {
    public final int type;
    public final DeliveryFragment fragment;

    public DeliveryClickListener(DeliveryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 run identical code, so both buttons lead to the same address screen.
        int clickType = type;
        DeliveryFragment fragment = this.fragment;
        switch (clickType) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putInt("openAddressType", 1);
                Intent intent = new Intent(fragment.getContext(), AddressMangerActivity.class);
                intent.putExtras(bundle);
                fragment.addressLauncher.launch(intent);
                break;
            }
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putInt("openAddressType", 1);
                Intent intent = new Intent(fragment.getContext(), AddressMangerActivity.class);
                intent.putExtras(bundle);
                fragment.addressLauncher.launch(intent);
                break;
            }
            default:
                // With no deliveryModel loaded, the click does nothing and sends no request.
                if (fragment.deliveryModel != null) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("orderId", fragment.deliveryModel.getOrderIdZj());
                    hashMap.put("pickType", 2);
                    // addressId is read from the fragment when the click happens, so the request
                    // uses whatever value the fragment holds at that moment, together with
                    // pickType 2.
                    hashMap.put("addressId", fragment.addressId);
                    Observable ob = ApiClient.indexService().applyDelivery(hashMap);
                    // The request is disposed when the fragment is destroyed; the loading
                    // transformer here gets true, unlike the list loads, and ResultObserver with
                    // 14 handles the reply.
                    ob
                            .compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, FragmentEvent.DESTROY))
                            .compose(fragment.threadTransformer)
                            .compose(new LoadingTransformer(fragment, true, 1))
                            .subscribe(new ResultObserver((Object) fragment, fragment.getContext(), 14));
                    break;
                }
                break;
        }
    }
}
