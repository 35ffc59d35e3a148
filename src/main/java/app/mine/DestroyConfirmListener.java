/*
 * Handles the buttons of the account-destroy dialog. Confirm sends the destroy request through the
 * API client and routes the outcome to SecuritySetObserver with index 2, which logs out on both
 * success and failure. Cancel runs no code here.
 */
package app.mine;

import com.example.barrel_sake.mine.SecuritySetActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import http.ApiClient;

/**
 * 注销账户的监听事件
 */
public final class DestroyConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final DestroyClickListener clickListener;

    public DestroyConfirmListener(DestroyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirmClick() {
        // The activity is reached through the click listener that created this one, so the request
        // runs against the same screen that showed the dialog.
        SecuritySetActivity activity = clickListener.activity;
        Observable observable = ApiClient.userService().userDestroy();
        // bindUntilEvent comes first so the stream ends when the activity emits DESTROY, before
        // threading or the loading transformer can deliver to a dead screen.
        observable
                .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                .compose(activity.threadTransformer)
                .compose(new LoadingTransformer(activity, false, 0))
                .subscribe(new SecuritySetObserver(activity, activity, 2));
    }

    @Override
    public void onCancelClick() {
    }
}
