/*
 * Acts on the dialog that confirms deleting an address. Cancel does nothing; confirm sends the
 * captured address id in the delete request and, on success, removes the row at the captured
 * position.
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

public final class DeleteAddressDialogListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final AddressMangerActivity activity;
    public final long addressId;
    /**
     * Adapter index of the row to remove. It is taken when the dialog is built, so it must still
     * point at that row when the response arrives.
     */
    public final int position;

    public DeleteAddressDialogListener(AddressMangerActivity addressMangerActivity, long j, int i) {
        this.activity = addressMangerActivity;
        this.addressId = j;
        this.position = i;
    }

    @Override  // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onCancelClick() {
    }

    @Override  // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onConfirmClick() {
        long j = this.addressId;
        int i = this.position;
        AddressMangerActivity addressMangerActivity = this.activity;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("addressId", Long.valueOf(j));
        Observable observable = ApiClient.userService().deleteAddress(hashMap);
        // ResultObserver code 0 casts the target to AddressMangerActivity and removes the adapter
        // item at position i. Unlike setting a default, no reload follows.
        observable.compose(RxLifecycle.bindUntilEvent(addressMangerActivity.lifecycleSubject, ActivityEvent.DESTROY)).compose(addressMangerActivity.threadTransformer).compose(new LoadingTransformer(addressMangerActivity, true, 0)).subscribe(new ResultObserver(addressMangerActivity, addressMangerActivity, i, 0));
    }
}
