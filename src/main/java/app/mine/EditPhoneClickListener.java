/*
 * Routes clicks on the phone-binding screen, with the int given at construction choosing the
 * branch: 0 hides the keyboard and closes the screen, 1 opens the country picker through the
 * activity's result launcher, 2 asks the server to send a verification code, and any other value
 * submits the phone and code for binding. Both network branches build a parameter map, bind the
 * request to the activity's DESTROY event, apply the activity's thread transformer and a loading
 * indicator, and hand the result to an EditPhoneObserver whose action (0 after sending, 1 after
 * binding) decides what happens next.
 */
package app.mine;

import android.content.Intent;
import android.view.View;

import http.ApiClient;
import globals.AppGlobals;
import com.example.common.util.CollectionUtils;
import com.example.barrel_sake.login.SelectCountryActivity;
import com.example.barrel_sake.mine.EditPhoneActivity;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

public final class EditPhoneClickListener implements View.OnClickListener {

    public final EditPhoneActivity activity;

    /**
     * The action is fixed for the life of the instance; only 0, 1 and 2 are matched, so every
     * other value, negative ones included, falls through to the bind branch.
     */
    public EditPhoneClickListener(EditPhoneActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppGlobals appGlobals = AppGlobals.INSTANCE;
    
        EditPhoneActivity activity = this.activity;
        switch (this.action) {
          case 0:
            CollectionUtils.hideKeyboard(activity);
            activity.finish();
            break;
          
          case 1:
            Intent intent = new Intent(activity, SelectCountryActivity.class);
            activity.codeRequestLauncher.launch(intent);
            break;
          
          // request a verification code for the entered phone number
          case 2:
            HashMap<String, Object> map = new HashMap<>();
            int isBindPhoneZj = appGlobals.user.getIsBindPhoneZj();
            // The global user's bind flag picks the SMS type: flag 1 gives type 4, any other value
            // gives 2, for example flag 0 sends type 2.
            map.put("type", isBindPhoneZj == 1 ? 4 : 2);
            map.put("phone", activity.binding.etPhone.getText().toString().trim());
            // Because the lifecycle binding comes first, the request is disposed if the activity
            // is destroyed before the response arrives.
            ApiClient.userService().sendSms(map)
                    .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                    .compose(activity.threadTransformer)
                    .compose(new LoadingTransformer(activity, true, 0))
                    .subscribe(new EditPhoneObserver(activity, activity, 0));
            break;

          // bind the phone number with the received code
          default:
            HashMap<String, Object> map2 = new HashMap<>();
            int isBindPhoneZj2 = appGlobals.user.getIsBindPhoneZj();
            // The bind request uses a different mapping from the SMS request: flag 1 gives type 2
            // and any other flag gives 1.
            int i = isBindPhoneZj2 == 1 ? 2 : 1;
            map2.put("type", i);
            CollectionUtils.putText(activity.binding.etPhone, map2, "phone");
            map2.put("code", activity.binding.etPhoneCode.getText().toString().trim());
            ApiClient.userService().bingPhone(map2)
                    .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                    .compose(activity.threadTransformer)
                    .compose(new LoadingTransformer(activity, true, 0))
                    .subscribe(new EditPhoneObserver(activity, activity, 1));
            // An EditPhoneObserver with action 1 receives the bind result, so success opens the
            // confirmation screen and closes this one.
            break;
        }
    }
    public final int action;
}
