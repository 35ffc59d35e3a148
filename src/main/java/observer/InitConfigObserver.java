/*
 * Receives the config response and saves it through AppGlobals, which updates the in-memory config
 * and writes it to preferences.
 */
package observer;

import com.example.barrel_sake.bean.ConfigModel;
import com.example.barrel_sake.main.MainActivity;
import com.example.common.retrofit.CommonObserver;

import globals.AppGlobals;

/**
 * Keeps the app config loaded at start in the session store, where the agreement links and the
 * Mine menu read it. Shows nothing.
 */
public final class InitConfigObserver extends CommonObserver {
    public final MainActivity activity;

    public InitConfigObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        // Any other value, null included, is ignored, so a bad response leaves the previous config
        // in place.
        if (object instanceof ConfigModel) {
            AppGlobals.INSTANCE.saveConfig((ConfigModel) object);
        }
    }
}
