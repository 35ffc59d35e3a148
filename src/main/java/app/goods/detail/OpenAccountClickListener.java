/*
 * Routes the open-account button by the global user's states: with no user nothing happens, an
 * lzState other than 5 opens OpenAccountActivity, and with lzState 5 the bind state decides. Bind
 * states 0 and 4 also open OpenAccountActivity, 1 shows a non-cancelable notice that card binding
 * is still processing, and any other value does nothing.
 */
package app.goods.detail;

import android.view.View;

import globals.AppGlobals;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.goods.OnlinePlayActivity;
import com.example.barrel_sake.wallet.OpenAccountActivity;
import com.example.common.widget.ConfigDialog;

public final class OpenAccountClickListener implements View.OnClickListener {
    public final OnlinePlayActivity activity;

    public OpenAccountClickListener(OnlinePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserModel model = AppGlobals.INSTANCE.user;
        if (model != null) {
            int lzState = model.getLzStateZj();
            if (lzState != 5) {
                this.activity.navigateTo(OpenAccountActivity.class, null);
            } else {
                if (model.getBindStateZj() != 0) {
                    if (model.getBindStateZj() != 4) {
                        if (model.getBindStateZj() == 1) {
                            new ConfigDialog(this.activity).builder()
                                    .setCancelable(false)
                                    .setTitle(this.activity.getString(R.string.hint))
                                    .setContent("银行卡绑定处理中，请稍后再查看")
                                    .setConfirmAndCancelOnListener(new NoOpConfirmListener())
                                    .show();
                        }
                        // Returning here skips the navigation below for every bind state except 0
                        // and 4.
                        return;
                    }
                }

                this.activity.navigateTo(OpenAccountActivity.class, null);
            }
        }

    }
}
