/*
 * Keeps one process-wide session in INSTANCE: the user and the config sit in public fields, loaded
 * from shared preferences when the class is first used and written back as Gson JSON by update and
 * saveConfig. Reads go straight to the fields; a write changes the field first, then persists it
 * in the background with apply. getToken and isLoggedIn derive the login state from the stored
 * user's token.
 */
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
 * the "SEAL_BRIGADE" preferences so both survive a restart. Both change only through the setters
 * below.
 */
public final class AppGlobals {
    private static final String KEY_USER = "hll_HBJ_USER";
    private static final String KEY_CONFIG = "hll_HBJ_CONFIG";
    private static final Gson GSON = new Gson();

    public static final AppGlobals INSTANCE = new AppGlobals();

    public UserModel user;
    public ConfigModel config;

    /**
     * Runs once, when INSTANCE is built; if no application is set yet, both fields stay null and
     * nothing is read. A missing key gives null, and Gson turns a null string into a null model.
     */
    private AppGlobals() {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            user = GSON.fromJson(preferences.getString(KEY_USER, null), UserModel.class);
            config = GSON.fromJson(preferences.getString(KEY_CONFIG, null), ConfigModel.class);
        }
    }

    private static SharedPreferences preferences() {
        Application application = BCApplication.getApplication();
        // Null before BCApplication has an application, so callers then skip loading or saving.
        return application == null ? null : application.getSharedPreferences("SEAL_BRIGADE", Context.MODE_PRIVATE);
    }

    /** Stores the user, or logs out when model is null. */
    public void update(UserModel model) {
        user = model;
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            // Putting null removes the key, so a logout also clears the stored user.
            preferences.edit().putString(KEY_USER, model == null ? null : GSON.toJson(model)).apply();
        }
    }

    public void saveConfig(ConfigModel model) {
        config = model;
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(KEY_CONFIG, model == null ? null : GSON.toJson(model)).apply();
        }
    }

    public String getToken() {
        return user == null ? null : user.getTokenZj();
    }

    public boolean isLoggedIn() {
        // A null user and an empty token both count as logged out.
        return !TextUtils.isEmpty(getToken());
    }
}
