/*
 * Loads the open-account screen through two chained requests, with the mode picking which reply is
 * handled. Mode 0 stores the option lists in the shared view model and then requests the
 * registration info, subscribing a new mode 1 observer. Mode 1 stores that info and the
 * sub-merchant number, then picks the starting page. Options are therefore set in the view model
 * before the registration info is requested.
 */
package app.wallet.handlers;

import android.content.Context;

import com.example.barrel_sake.bean.OpenAccountOptionModel;
import com.example.barrel_sake.bean.RegisterInfoModel;
import com.example.barrel_sake.wallet.OpenAccountActivity;
import com.example.barrel_sake.wallet.OpenAccountSuccessActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.retrofit.DialogObserver;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.databinding.OpenAccountBinding;
import http.ApiClient;

public final class OpenAccountObserver extends DialogObserver {
    public final OpenAccountActivity activity;
    public final int mode;

    public OpenAccountObserver(OpenAccountActivity activity, Context context, int localMode) {
        super(context);
        this.mode = localMode;
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        switch (mode) {
            case 0:
                // Options loaded, now fetch the registration info
                OpenAccountOptionModel optionModel = (OpenAccountOptionModel) response;
                OpenAccountActivity activity = this.activity;
                activity.optionViewModel.setOptionModel(optionModel);
                // Binding to DESTROY ends the request's stream when the activity is destroyed, so
                // a late reply is not handled.
                ApiClient.userService().getRegisterInfo()
                        .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                        .compose(activity.threadTransformer)
                        .compose(new LoadingTransformer(activity, false, 0))
                        .subscribe(new OpenAccountObserver(activity, activity, 1));
                break;
            default:
                RegisterInfoModel data = (RegisterInfoModel) response;
                OpenAccountActivity activity2 = this.activity;
                activity2.optionViewModel.setRegisterInfoModel(data);
                activity2.optionViewModel.setSubMerchantNo(data.getSubMerchantNoZj());
                // State 5 with bind state 2 opens the success screen and closes this one. State 5
                // with any other bind state opens page 2. Because 5 is tested first, the above-3
                // branch below only covers 4 and states above 5.
                if (data.getStateZj() == 5) {
                    if (data.getBindStateZj() == 2) {
                        activity2.navigateTo(OpenAccountSuccessActivity.class, null);
                        activity2.finish();
                    } else {
                        // currentPage and the pager's current item are set to the same page before
                        // the seek bar is updated.
                        activity2.currentPage = 2;
                        ((OpenAccountBinding) activity2.binding).viewPager.setCurrentItem(2);
                        activity2.updateSeekBar();
                    }
                } else if (data.getStateZj() == 2 || data.getStateZj() > 3) {
                    activity2.currentPage = 1;
                    ((OpenAccountBinding) activity2.binding).viewPager.setCurrentItem(1);
                    activity2.updateSeekBar();
                }
                break;
        }
    }
}
