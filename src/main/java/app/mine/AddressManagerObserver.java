/*
 * Applies request responses to the address list screen. Code 0 is the list load: on success the
 * adapter's items are replaced, and on success or failure loading-more is finished and the empty
 * view is shown or hidden from the adapter's current items. Any other code reloads the whole list
 * after success, as DefaultAddressDialogListener does with code 1.
 */
package app.mine;

import android.content.Context;

import com.example.barrel_sake.mine.AddressMangerActivity;
import com.example.common.retrofit.DialogObserver;
import com.example.common.util.CollectionUtils;

import java.util.List;

public final class AddressManagerObserver extends DialogObserver {
    public final int action;
    public final AddressMangerActivity activity;

    public AddressManagerObserver(AddressMangerActivity addressMangerActivity, Context context, int i) {
        super(context);
        this.action = i;
        this.activity = addressMangerActivity;
    }

    @Override
    public void onError(Throwable th) {
        AddressMangerActivity addressMangerActivity = this.activity;
        switch (this.action) {
            case 0:
                super.onError(th);
                addressMangerActivity.finishLoadMore();
                // After a failed load the empty view depends on what the adapter already holds, so
                // rows that are already shown stay visible instead of being replaced by the empty
                // view.
                if (CollectionUtils.isEmpty(addressMangerActivity.adapter.items)) {
                    addressMangerActivity.showEmpty();
                    return;
                } else {
                    addressMangerActivity.hideEmpty();
                    return;
                }
            default:
                super.onError(th);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        AddressMangerActivity addressMangerActivity = this.activity;
        switch (this.action) {
            case 0:
                List list = (List) obj;
                addressMangerActivity.finishLoadMore();
                addressMangerActivity.adapter.setItems(list);
                if (CollectionUtils.isEmpty(addressMangerActivity.adapter.items)) {
                    addressMangerActivity.showEmpty();
                    return;
                } else {
                    addressMangerActivity.hideEmpty();
                    return;
                }
            default:
                addressMangerActivity.loadAddresses();
                return;
        }
    }
}
