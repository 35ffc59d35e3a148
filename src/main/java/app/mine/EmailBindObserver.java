/*
 * Reacts to a successful response from either email request made by EmailActionListener, with the
 * action number passed at construction choosing the step. Action 0 follows the send-code request
 * and starts the countdown on the send button. Any other value follows the bind request: it opens
 * BindSuccessActivity, posts an update event and finishes the editing screen.
 */
package app.mine;

import android.content.Context;

import app.event.MessageEvent;

import com.example.barrel_sake.main.BindSuccessActivity;
import com.example.barrel_sake.mine.EditEmailActivity;
import com.example.common.retrofit.DialogObserver;

public final class EmailBindObserver extends DialogObserver {
    public final int action;
    public final EditEmailActivity activity;

    public EmailBindObserver(EditEmailActivity editEmailActivity, Context context, int i) {
        // The context is passed to DialogObserver, and the activity is kept separately so onNext
        // can reach its binding.
        super(context);
        this.action = i;
        this.activity = editEmailActivity;
    }

    @Override // com.example.common.retrofit.DialogObserver
    public final void onNext(Object obj) {
        EditEmailActivity editEmailActivity = this.activity;
        switch (this.action) {
            case 0:
                // Starts the timer on tvEmailSend, the same view that EmailCountDownListener
                // disables at start and restores at finish.
                editEmailActivity.binding.tvEmailSend.initTimer();
                break;
            default:
                // The success screen is started before finish, while this activity is still
                // running, and no extras are passed.
                editEmailActivity.navigateTo(BindSuccessActivity.class, null);
                // A MessageEvent tagged "update_userInfo" is handed to org.greenrobot.eventbus.EventBus before the activity
                // finishes.
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("update_userInfo"));
                editEmailActivity.finish();
                break;
        }
    }
}
