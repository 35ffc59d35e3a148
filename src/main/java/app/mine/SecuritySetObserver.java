/*
 * Receives results of the security settings requests and acts on them by the methodIndex fixed at
 * construction. Index 0 treats the result as a UserModel, stores it in AppGlobals and refreshes
 * the screen's user views. Indexes 1 and 2 log out. Any other index treats the result as a
 * certification link and opens it in BillWebActivity through the activity's result launcher.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CertificationUrlModel;
import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.mine.SecuritySetActivity;
import com.example.common.retrofit.DialogObserver;

import globals.AppGlobals;

/**
 * 安全设置的监听事件
 */
public final class SecuritySetObserver extends DialogObserver {
    public final int methodIndex;
    public final SecuritySetActivity activity;

    /**
     * Callers shown here pass the same activity as both the activity and the dialog Context.
     */
    public SecuritySetObserver(SecuritySetActivity activity, Context context, int methodIndex) {
        super(context);
        this.methodIndex = methodIndex;
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        // For indexes 1 and 2, a failed request still logs out, so quitting or destroying always
        // ends the local session. Other indexes fall back to DialogObserver's own error handling.
        switch (methodIndex) {
            case 1:
                SecuritySetActivity.logout(activity);
                break;
            case 2:
                SecuritySetActivity.logout(activity);
                break;
            default:
                super.onError(e);
                break;
        }
    }

    @Override
    public void onNext(Object result) {
        SecuritySetActivity activity = this.activity;
        switch (methodIndex) {
            case 0:
                UserModel userModel = (UserModel) result;
                AppGlobals.INSTANCE.update(userModel);
                activity.updateUserInfoViews();
                break;
            case 1:
                SecuritySetActivity.logout(activity);
                break;
            case 2:
                SecuritySetActivity.logout(activity);
                break;
            default:
                // Any index other than 0, 1 and 2 must only be used with a request that emits a
                // CertificationUrlModel, or this cast throws ClassCastException.
                CertificationUrlModel data = (CertificationUrlModel) result;
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getUrlZj());
                bundle.putString("title", activity.getString(R.string.business_certification));
                Intent intent = new Intent(activity, BillWebActivity.class);
                intent.putExtras(bundle);
                // Launching through resultLauncher, rather than starting the activity directly,
                // sends the web page's result back to the launcher's registered callback in
                // SecuritySetActivity.
                activity.resultLauncher.launch(intent);
                break;
        }
    }
}
