/*
 * Handles the clicks of the add-address screen, one instance per control, picked by an action
 * code: closing, opening the city picker, toggling the default flag, or saving. Saving reads the
 * form fields and the province, city and region held on the activity, puts them into one request
 * map and leaves the response to an observer bound to the same activity.
 */
package app.mine;

import android.view.View;

import app.goods.detail.ResultObserver;
import http.ApiClient;
import com.example.barrel_sake.mine.AddAddressActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.CollectionUtils;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;

public final class AddAddressClickListener implements View.OnClickListener {
    public final int action;
    public final AddAddressActivity activity;

    public AddAddressClickListener(AddAddressActivity addAddressActivity, int i) {
        this.action = i;
        this.activity = addAddressActivity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        AddAddressActivity addAddressActivity = this.activity;
        // Codes 0, 1 and 2 each run one UI step; any other code, such as 3, falls through to the
        // save request.
        switch (this.action) {
            case 0:
                CollectionUtils.hideKeyboard(addAddressActivity);
                addAddressActivity.finish();
                return;
            case 1:
                addAddressActivity.cityPickerPopup.show();
                return;
            case 2:
                // The flag is flipped before updateDefaultIcon runs, so the icon shows the new
                // value.
                addAddressActivity.isDefaultAddress = !addAddressActivity.isDefaultAddress;
                addAddressActivity.updateDefaultIcon();
                return;
            default:
                HashMap<String, Object> hashMap = new HashMap<>();
                long addressId = addAddressActivity.addressId;
                // An addressId of 0 leaves the key out of the map, so an id is sent only when it
                // is nonzero.
                if (addressId != 0L) {
                    hashMap.put("addressId", Long.valueOf(addressId));
                }
                // The boolean is sent as 1 or 0.
                hashMap.put("defaultFlag", Integer.valueOf(addAddressActivity.isDefaultAddress ? 1 : 0));
                hashMap.put("linker", addAddressActivity.binding.name.getText().toString().trim());
                hashMap.put("phone", addAddressActivity.binding.phone.getText().toString().trim());
                hashMap.put("province", addAddressActivity.province);
                hashMap.put("city", addAddressActivity.city);
                hashMap.put("region", addAddressActivity.region);
                hashMap.put("address", addAddressActivity.binding.address.getText().toString().trim());
                Observable observable = ApiClient.userService().saveUpdateAddress(hashMap);
                // The stream ends at the activity's DESTROY event, then runs through the
                // activity's thread transformer and a LoadingTransformer for this activity.
                observable.compose(RxLifecycle.bindUntilEvent(addAddressActivity.lifecycleSubject, ActivityEvent.DESTROY)).compose(addAddressActivity.threadTransformer).compose(new LoadingTransformer(addAddressActivity, true, 0)).subscribe(new ResultObserver(addAddressActivity, addAddressActivity, 5));
                return;
        }
    }
}
