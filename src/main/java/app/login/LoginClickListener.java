/*
 * Click handler for the login screen, with kind choosing the action. Kind 0 hides the keyboard and
 * closes the activity, kind 1 opens the country picker through the result launcher, and kind 2
 * requests an SMS code. Kind 3 toggles the agreement checkbox, and any other kind logs in. Both
 * network calls are bound to the activity until DESTROY, pass through its thread and loading
 * transformers, and report to a LoginObserver whose kind (1 for SMS, 0 for login) decides what
 * happens on success.
 */
package app.login;

import http.ApiClient;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.example.barrel_sake.R;
import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.login.SelectCountryActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.CollectionUtils;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0:
                CollectionUtils.hideKeyboard(loginActivity);
                loginActivity.finish();
                break;
            case 1:
                Intent intent = new Intent(loginActivity, (Class<?>) SelectCountryActivity.class);
                loginActivity.resultLauncher.launch(intent);
                break;
            case 2:
                HashMap<String, Object> map = new HashMap<>();
                // The SMS and login requests both send type 1 and the trimmed phone number.
                map.put("type", 1);
                map.put("phone", loginActivity.binding.etPhone.getText().toString().trim());
                // The SMS request passes false as the loading transformer's second argument; the
                // login request passes true.
                ApiClient.userService().sendSms(map).compose(RxLifecycle.bindUntilEvent(loginActivity.lifecycleSubject, ActivityEvent.DESTROY)).compose(loginActivity.threadTransformer).compose(new LoadingTransformer(loginActivity, false, 0)).subscribe(new LoginObserver(loginActivity, loginActivity, 1));
                break;
            case 3:
                // hasSavedPhone serves as the agreement-accepted flag here: it is toggled, the
                // icon is set to match, and the button states are refreshed.
                loginActivity.hasSavedPhone = !loginActivity.hasSavedPhone;
                loginActivity.binding.ivAgreeProtocol.setImageResource(loginActivity.hasSavedPhone ? R.mipmap.icon_choose_options : R.mipmap.icon_select_def);
                loginActivity.refreshButtonStates();
                break;
            default:
                // Login goes ahead only when the agreement is accepted; otherwise the agreement
                // row shakes.
                if (!loginActivity.hasSavedPhone) {
                    // Shake the agreement row until the terms are accepted
                    View view2 = loginActivity.binding.agreementLayout;
                    // CycleInterpolator(5) maps progress to sin(2π·5·t), so over 500 ms the row
                    // swings between -10 and +10 px five times, 100 ms per swing, and ends back at
                    // 0.
                    Animation translateAnimation = new TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f);
                    translateAnimation.setInterpolator(new CycleInterpolator(5.0f));
                    translateAnimation.setDuration(500L);
                    view2.startAnimation(translateAnimation);
                } else {
                    HashMap<String, Object> map2 = new HashMap<>();
                    map2.put("type", 1);
                    map2.put("phone", loginActivity.binding.etPhone.getText().toString().trim());
                    // The verification code is trimmed like the phone number.
                    map2.put("code", loginActivity.binding.etPhoneCode.getText().toString().trim());
                    ApiClient.userService().login(map2).compose(RxLifecycle.bindUntilEvent(loginActivity.lifecycleSubject, ActivityEvent.DESTROY)).compose(loginActivity.threadTransformer).compose(new LoadingTransformer(loginActivity, true, 0)).subscribe(new LoginObserver(loginActivity, loginActivity, 0));
                }
                break;
        }
    }
}
