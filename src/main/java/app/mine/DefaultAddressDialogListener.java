/*
 * Acts on the dialog that confirms making an address the default. Cancel does nothing; confirm
 * sends the address id captured at construction in the set-default request.
 */
package app.mine;

import http.ApiClient;
import com.example.barrel_sake.mine.AddressMangerActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;

public final class DefaultAddressDialogListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final AddressMangerActivity activity;
    /**
     * Set when the dialog is built, so the request names the row that was tapped, whatever happens
     * to the list while the dialog is open.
     */
    public final long addressId;

    public DefaultAddressDialogListener(AddressMangerActivity addressMangerActivity, long j) {
        this.activity = addressMangerActivity;
        this.addressId = j;
    }

    @Override  // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onCancelClick() {
    }

    @Override  // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onConfirmClick() {
        long j = this.addressId;
        AddressMangerActivity addressMangerActivity = this.activity;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("addressId", Long.valueOf(j));
        Observable observable = ApiClient.userService().setDefaultAddress(hashMap);
        // AddressManagerObserver with code 1 reloads the whole list on success instead of editing
        // a single row.
        observable.compose(RxLifecycle.bindUntilEvent(addressMangerActivity.lifecycleSubject, ActivityEvent.DESTROY)).compose(addressMangerActivity.threadTransformer).compose(new LoadingTransformer(addressMangerActivity, true, 0)).subscribe(new AddressManagerObserver(addressMangerActivity, addressMangerActivity, 1));
    }
}
