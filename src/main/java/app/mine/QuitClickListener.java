/*
 * Shows a "log out?" confirmation dialog when the quit control on the security settings screen is
 * tapped. Confirming passes control to QuitConfirmListener, which sends the logout request.
 */
package app.mine;

import android.content.Context;
import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.mine.SecuritySetActivity;
import com.example.common.widget.ConfigDialog;

/**
 * 安全设置的退出登录点击事件
 */
public final class QuitClickListener implements View.OnClickListener {
    public final SecuritySetActivity activity;

    public QuitClickListener(SecuritySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity serves as the Context for the dialog and the title lookup, so it must still
        // be alive when the tap arrives.
        Context context = this.activity;
        new ConfigDialog(context)
                .builder()
                .setTitle(context.getString(R.string.hint))
                .setContent("是否退出登录？")
                .setConfirmAndCancelOnListener(new QuitConfirmListener(this))
                .show();
    }
}
