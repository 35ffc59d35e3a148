/*
 * ViewModel that shares three values through LiveData: an option model, a registration-info model
 * and a sub-merchant number. Each setter pushes its argument into the matching field with
 * setValue, and active observers are then notified.
 */
package com.example.barrel_sake.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OptionViewModel extends ViewModel {
    //OpenAccountOptionModel
    public MutableLiveData mOptionModel = new MutableLiveData();
    /**
     * The raw MutableLiveData fields carry no type, so observers receive Object and must cast it
     * back themselves.
     */
    public MutableLiveData mRegisterInfoModel = new MutableLiveData();
    public MutableLiveData mSubMerchantNo = new MutableLiveData();

    public void setOptionModel(OpenAccountOptionModel model) {
        // setValue must be called on the main thread and throws IllegalStateException if it is
        // not. Code on a background thread would have to use postValue.
        mOptionModel.setValue(model);
    }

    public void setRegisterInfoModel(RegisterInfoModel regInfoModel) {
        mRegisterInfoModel.setValue(regInfoModel);
    }

    public void setSubMerchantNo(String subMerNo) {
        mSubMerchantNo.setValue(subMerNo);
    }
}
