/*
 * Dispatches taps on the security settings screen by the methodIndex fixed at construction. Index
 * 0 closes the screen, and index 1 requests a company certification link. Index 2 opens email
 * editing, and any other value opens phone editing. The certification result goes to
 * SecuritySetObserver with index 3, which falls into its default branch and opens the returned
 * link in a web page.
 */
package app.mine;

import android.view.View;

import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.mine.EditEmailActivity;
import com.example.barrel_sake.mine.EditPhoneActivity;
import com.example.barrel_sake.mine.SecuritySetActivity;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import http.ApiClient;
import globals.AppGlobals;

/**
 * 安全设置页面的点击事件
 */
public final class SecurityClickListener implements View.OnClickListener {
    public final SecuritySetActivity activity;
    public final int methodIndex;

    public SecurityClickListener(SecuritySetActivity activity, int methodIndex) {
        this.methodIndex = methodIndex;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SecuritySetActivity activity = this.activity;
        switch (methodIndex) {
            case 0:
                // Finishing the activity returns to whatever screen opened it.
                activity.finish();
                break;
            case 1:
                UserModel userModel = AppGlobals.INSTANCE.user;
                //未认证时申请企业认证
                if (userModel != null && userModel.getIsCertificationsZj() == 0) {
                    Observable observable = ApiClient.userService().companyCertification();
                    // As in the other security requests, bindUntilEvent comes first so the stream
                    // ends on activity DESTROY before any result is delivered.
                    observable
                            .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                            .compose(activity.threadTransformer)
                            .compose(new LoadingTransformer(activity, false, 0))
                            .subscribe(new SecuritySetObserver(activity, activity, 3));
                }
                break;
            case 2:
                activity.navigateTo(EditEmailActivity.class, null);
                break;
            // Every index other than 0, 1 and 2, including negative ones, lands here and opens
            // phone editing.
            default:
                activity.navigateTo(EditPhoneActivity.class, null);
                break;
        }
    }
}
