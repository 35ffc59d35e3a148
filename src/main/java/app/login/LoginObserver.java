/*
 * Handles success results from the login screen's requests: kind 0 handles a login and any other
 * kind handles a sent SMS code. After a login, it stores the returned user in the app globals,
 * saves the trimmed phone number under "HLL_PHONE_ACCOUNT", posts a "login_userInfo" event on the
 * default EventBus, and closes the activity.
 */
package app.login;

import org.greenrobot.eventbus.EventBus;
import app.databinding.LoginBinding;
import app.event.MessageEvent;
import globals.AppGlobals;
import views.ViewFinder;

import android.content.Context;

import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.login.LoginActivity;
import com.example.common.retrofit.DialogObserver;

public final class LoginObserver extends DialogObserver {
    public final int kind;
    public final LoginActivity activity;

    public LoginObserver(LoginActivity loginActivity, Context context, int i) {
        super(context, false, true);
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                // The user is stored before the event is posted, so subscribers that read the
                // globals already see the new user.
                AppGlobals.INSTANCE.update((UserModel) obj);
                ViewFinder.saveValue("HLL_PHONE_ACCOUNT", ((LoginBinding) this.activity.binding).etPhone.getText().toString().trim());
                EventBus.getDefault().post(new MessageEvent("login_userInfo"));
                this.activity.finish();
                break;
            default:
                // SMS sent: start the resend countdown
                ((LoginBinding) this.activity.binding).tvPhoneSend.initTimer();
                break;
        }
    }
}
