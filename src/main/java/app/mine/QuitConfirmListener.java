/*
 * Handles the buttons of the logout dialog. Confirm sends the current token to quitUser and routes
 * the outcome to SecuritySetObserver with index 1, which logs out locally on both success and
 * failure, so the user leaves even if the server call fails. Cancel runs no code here.
 */
package app.mine;

import com.example.barrel_sake.mine.SecuritySetActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;

import http.ApiClient;
import globals.AppGlobals;

/**
 * 退出登录的监听事件
 */
public final class QuitConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final QuitClickListener clickListener;

    public QuitConfirmListener(QuitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirmClick() {
        SecuritySetActivity activity = clickListener.activity;
        // The map holds a single entry, the token read from AppGlobals at the moment of the tap.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", AppGlobals.INSTANCE.getToken());
        Observable observable = ApiClient.userService().quitUser(params);
        // The lifecycle binding is applied first so a request still running when the activity is
        // destroyed never reaches the observer.
        observable
                .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                .compose(activity.threadTransformer)
                .compose(new LoadingTransformer(activity, false, 0))
                .subscribe(new SecuritySetObserver(activity, activity, 1));
    }

    @Override
    public void onCancelClick() {
    }
}
