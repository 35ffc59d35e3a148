/*
 * Wraps a DeliveryModel in MutableLiveData so observers receive each new value. setValue must be
 * called on the main thread.
 */
package com.example.barrel_sake.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DeliveryViewModel extends ViewModel {
    public MutableLiveData<DeliveryModel> mDeliveryModel = new MutableLiveData();

    public void setDeliveryModel(DeliveryModel deliveryModel) {
        mDeliveryModel.setValue(deliveryModel);
    }
}
