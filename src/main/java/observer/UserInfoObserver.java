/*
 * Takes the fetched user profile and stores it as the session user through AppGlobals, after
 * filling in a missing token.
 */
package observer;

import android.text.TextUtils;

import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.main.MainActivity;
import com.example.common.retrofit.DialogObserver;

import globals.AppGlobals;

/**
 * Refreshes the stored user at start, while the loading popup shows. The two flags go to
 * DialogObserver. A profile that comes back without a token keeps the token of the session.
 */
public final class UserInfoObserver extends DialogObserver {
    public final MainActivity activity;

    public UserInfoObserver(MainActivity activity, boolean isLight, boolean isAmount) {
        super(activity, isLight, isAmount);
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        if (object instanceof UserModel) {
            UserModel model = (UserModel) object;
            // Without this, update would store a user with no token and isLoggedIn would turn
            // false; e.g. an empty token in the reply takes the current stored token, which may
            // itself be null.
            if (TextUtils.isEmpty(model.getTokenZj())) {
                model.setTokenZj(AppGlobals.INSTANCE.getToken());
            }
            AppGlobals.INSTANCE.update(model);
        }
    }
}
