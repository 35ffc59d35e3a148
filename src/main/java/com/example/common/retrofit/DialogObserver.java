/*
 * Adds a loading popup to CommonObserver; the popup is built in the constructor, shown when a
 * subscription starts and dismissed on completion or error. context must be an Activity, because
 * onSubscribe casts it.
 */
package com.example.common.retrofit;

import android.app.Activity;
import android.content.Context;

import com.example.barrel_sake.R;
import com.example.common.util.CollectionUtils;
import app.files.ColorResolver;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.disposables.Disposable;

public abstract class DialogObserver<T> extends CommonObserver<T> {

    private Context context;
    private LoadingPopupView mLoadingPopup;

    public DialogObserver(Context context) {
        this(context, true);
    }

    /**
     * isAmount defaults to !isLight. So DialogObserver(context) uses the background_info
     * navigation color, while isLight false switches to colorAmount with isLightNavigationBar off.
     */
    public DialogObserver(Context context, boolean isLight) {
        this(context, isLight, !isLight);
    }

    public DialogObserver(Context context, boolean isLight, boolean isAmount) {
        this.context = context;
        if (mLoadingPopup == null) {
            XPopup.Builder builder=new XPopup.Builder(context);
            //大气弹窗 (有导航栏)
            mLoadingPopup = builder.dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true).
                    navigationBarColor(ColorResolver.getColor(context, isAmount ? R.color.colorAmount : R.color.background_info))
                    .hasShadowBg(false).isLightNavigationBar(!isAmount).isLightStatusBar(isLight)
                    .asLoading(CollectionUtils.getString(context, R.string.loading),
                            R.layout.popup_loading, LoadingPopupView.Style.Spinner);
        }
    }

    public void dismiss() {
        // An IllegalArgumentException from dismiss is swallowed, so it never propagates out of
        // onComplete or onError.
        try {
            mLoadingPopup.dismiss();
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // super.onSubscribe ends by calling onComplete, which dismisses here, so the popup must be
        // shown after that call; a finishing Activity gets no popup.
        super.onSubscribe(disposable);
        if (!((Activity) context).isFinishing()) {
            mLoadingPopup.show();
        }
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dismiss();
    }
}
