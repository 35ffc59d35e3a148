package globals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.barrel_sake.bean.ConfigModel;
import com.example.barrel_sake.bean.UserModel;
import com.example.common.app.BCApplication;
import com.google.gson.Gson;

/**
 * The session store: the logged-in user (with its token) and the loaded config, kept as JSON in
 * the "SEAL_BRIGADE" preferences so both survive a restart. One object under the holder names its
 * callers use; user, userModel and userInfo are one user, config and configModel one config, and
 * they change only through the setters below.
 */
public final class AppGlobals {
    private static final String KEY_USER = "hll_HBJ_USER";
    private static final String KEY_CONFIG = "hll_HBJ_CONFIG";
    private static final Gson GSON = new Gson();

    public static final AppGlobals INSTANCE = new AppGlobals();
    public static final AppGlobals instance = INSTANCE;
    public static final AppGlobals session = INSTANCE;
    public static final AppGlobals loginState = INSTANCE;
    public static final AppGlobals userManager = INSTANCE;
    public static final AppGlobals appData = INSTANCE;

    public static UserModel user;
    public static UserModel userModel;
    public static UserModel userInfo;
    public static ConfigModel config;
    public static ConfigModel configModel;

    static {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            setUser(GSON.fromJson(preferences.getString(KEY_USER, null), UserModel.class));
            setConfig(GSON.fromJson(preferences.getString(KEY_CONFIG, null), ConfigModel.class));
        }
    }

    private AppGlobals() {}

    private static SharedPreferences preferences() {
        Application application = BCApplication.getApplication();
        return application == null ? null : application.getSharedPreferences("SEAL_BRIGADE", Context.MODE_PRIVATE);
    }

    private static void setUser(UserModel model) {
        user = userModel = userInfo = model;
    }

    private static void setConfig(ConfigModel model) {
        config = configModel = model;
    }

    /** Stores the user, or logs out when model is null. */
    public void update(UserModel model) {
        setUser(model);
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(KEY_USER, model == null ? null : GSON.toJson(model)).apply();
        }
    }

    public void saveUser(UserModel model) { update(model); }

    public void setUserModel(UserModel model) { update(model); }

    public void saveConfig(ConfigModel model) {
        setConfig(model);
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(KEY_CONFIG, model == null ? null : GSON.toJson(model)).apply();
        }
    }

    public String getToken() {
        return user == null ? null : user.getTokenZj();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isLoggedIn() { return isLogin(); }
}
