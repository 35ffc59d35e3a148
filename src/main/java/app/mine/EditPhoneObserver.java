/*
 * Handles successful responses for the phone-binding screen, with the action chosen by whoever
 * subscribes it. Action 0, after a code is sent, starts the timer on the send button; any other
 * action opens the bind-success screen, broadcasts an "update_userInfo" event so other screens
 * reload user data, and closes this screen.
 */
package app.mine;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import app.event.MessageEvent;
import com.example.barrel_sake.main.BindSuccessActivity;
import com.example.barrel_sake.mine.EditPhoneActivity;
import com.example.common.retrofit.DialogObserver;

public final class EditPhoneObserver extends DialogObserver {

    public final EditPhoneActivity activity;

    public EditPhoneObserver(EditPhoneActivity activity, Context context, int i) {
        super(context);
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onNext(Object o) {
        EditPhoneActivity activity = this.activity;
        switch (this.action) {
          // code sent: start the countdown
          case 0:
              activity.binding.tvPhoneSend.initTimer();
              break;
          
          // phone bound: notify listeners to refresh the user info
          default:
            // The success screen is started before finish() so that it replaces this one on top of
            // the back stack.
            activity.navigateTo(BindSuccessActivity.class, null);
            EventBus.getDefault().post(new MessageEvent("update_userInfo"));
            activity.finish();
            break;
        }
    }

    public final int action;
}
