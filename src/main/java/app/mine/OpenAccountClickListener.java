/*
 * Decides, on click, whether the user may open the account screen, based on the global user's two
 * state fields.
 */
package app.mine;

import android.view.View;

import globals.AppGlobals;
import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.mine.FactoryOnlinePlayActivity;
import com.example.barrel_sake.wallet.OpenAccountActivity;
import com.example.common.widget.ConfigDialog;

public final class OpenAccountClickListener implements View.OnClickListener {

    public final FactoryOnlinePlayActivity activity;
    
    public OpenAccountClickListener(FactoryOnlinePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserModel userModel = AppGlobals.INSTANCE.user;
        // With no global user loaded, the click does nothing.
        if (userModel != null) {
            // For state 5, bind state 0 or 4 opens the account screen, 1 shows a non-cancelable
            // "binding in progress" dialog, and any other bind state does nothing.
            if (userModel.getLzStateZj() == 5) {
                if (userModel.getBindStateZj() == 0 || userModel.getBindStateZj() == 4) {
                    activity.navigateTo(OpenAccountActivity.class, null);
                    return;
                }
                if (userModel.getBindStateZj() == 1) {
                    new ConfigDialog(activity).builder()
                            .setCancelable(false)
                            .setTitle(activity.getString(R.string.hint))
                            .setContent("银行卡绑定处理中，请稍后再查看")
                            .setConfirmAndCancelOnListener(new NoOpConfirmAndCancelListener())
                            .show();
                    return;
                }
                return;
            }
            // Any first state other than 5 opens the account screen without checking the bind
            // state.
            activity.navigateTo(OpenAccountActivity.class, null);
        }
    }
}
