/*
 * Switches the app between two server environments from a popup. The choice is stored as an int
 * under "NetworkState" in the "SEAL_BRIGADE" preferences, and then SplashActivity is started
 * again. Kind 0 only dismisses, kind 1 stores 0, which its toast calls the test environment, and
 * any other kind stores 1, which its toast calls the production environment.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.example.barrel_sake.dialog.ChooseNetworkPopup;
import com.example.barrel_sake.login.SplashActivity;

public final class NetworkSwitchClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick, so any value other than 0 and 1 means production.
     */
    public final int kind;
    public final ChooseNetworkPopup popup;

    public NetworkSwitchClickListener(ChooseNetworkPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                popup.dismiss();
                return;
            case 1:
                SharedPreferences prefs = popup.getContext().getSharedPreferences("SEAL_BRIGADE", 0);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so reads in this process after the restart already see the new
                // value.
                prefs.edit().putInt("NetworkState", 0).apply();
                Toast.makeText(popup.getContext(), "测试环境切换成功，正在重启...", 0).show();
                Intent intent = new Intent(popup.getContext(), SplashActivity.class);
                // Both branches pass the same raw flag value, so the two restarts launch
                // SplashActivity the same way; the popup itself is not dismissed.
                intent.addFlags(268468224);
                popup.getContext().startActivity(intent);
                return;
            default:
                SharedPreferences prefs2 = popup.getContext().getSharedPreferences("SEAL_BRIGADE", 0);
                prefs2.edit().putInt("NetworkState", 1).apply();
                Toast.makeText(popup.getContext(), "正式环境切换成功，正在重启...", 0).show();
                Intent intent2 = new Intent(popup.getContext(), SplashActivity.class);
                intent2.addFlags(268468224);
                popup.getContext().startActivity(intent2);
                return;
        }
    }
}
