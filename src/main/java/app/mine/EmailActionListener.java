/*
 * Handles clicks on the email editing screen, with the action number fixed at construction
 * choosing the behaviour. Action 0 hides the keyboard and closes the screen. Action 1 asks the
 * server to send a code to the entered address, and any other value submits the address with the
 * typed code to bind it. Both requests pass through the activity's lifecycle binding, thread
 * transformer and loading indicator. EmailBindObserver then receives the result, with 0 or 1
 * selecting the follow-up step.
 */
package app.mine;

import android.view.View;

import http.ApiClient;
import globals.AppGlobals;

import com.example.barrel_sake.mine.EditEmailActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.CollectionUtils;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

public final class EmailActionListener implements View.OnClickListener {
    public final int action;
    public final EditEmailActivity activity;

    public EmailActionListener(EditEmailActivity editEmailActivity, int i) {
        this.action = i;
        this.activity = editEmailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppGlobals userConstants = AppGlobals.INSTANCE;
        EditEmailActivity editEmailActivity = this.activity;
        switch (this.action) {
            case 0:
                CollectionUtils.hideKeyboard(editEmailActivity);
                editEmailActivity.finish();
                break;
            case 1:
                HashMap map = new HashMap();
                // The request type depends on the current user's getIsBindEmailZj value: 4 when it
                // equals 1, otherwise 2.
                map.put("type", Integer.valueOf(userConstants.user.getIsBindEmailZj() == 1 ? 4 : 2));
                map.put("email", editEmailActivity.binding.etEmail.getText().toString().trim());
                // Observer action 0 starts the resend countdown on tvEmailSend once the send
                // request succeeds.
                ApiClient.userService().sendEmail(map).compose(RxLifecycle.bindUntilEvent(editEmailActivity.lifecycleSubject, ActivityEvent.DESTROY)).compose(editEmailActivity.threadTransformer).compose(new LoadingTransformer(editEmailActivity, true, 0)).subscribe(new EmailBindObserver(editEmailActivity, editEmailActivity, 0));
                break;
            default:
                HashMap map2 = new HashMap();
                // Here the type is 2 when getIsBindEmailZj equals 1, otherwise 1, which differs
                // from the values used by the send-code branch.
                map2.put("type", Integer.valueOf(userConstants.user.getIsBindEmailZj() == 1 ? 2 : 1));
                CollectionUtils.putText(editEmailActivity.binding.etEmail, map2, "email");
                map2.put("code", editEmailActivity.binding.etEmailCode.getText().toString().trim());
                // Observer action 1 opens the success screen and closes this one once the bind
                // request succeeds.
                ApiClient.userService().bindEmail(map2).compose(RxLifecycle.bindUntilEvent(editEmailActivity.lifecycleSubject, ActivityEvent.DESTROY)).compose(editEmailActivity.threadTransformer).compose(new LoadingTransformer(editEmailActivity, true, 0)).subscribe(new EmailBindObserver(editEmailActivity, editEmailActivity, 1));
                break;
        }
    }
}
