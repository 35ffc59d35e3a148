/*
 * Shows a confirmation dialog when the account-destroy control on the security settings screen is
 * tapped. Confirming passes control to DestroyConfirmListener, which sends the destroy request.
 */
package app.mine;

import android.content.Context;
import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.mine.SecuritySetActivity;
import com.example.common.widget.ConfigDialog;

/**
 * 安全设置的注销账户点击事件
 */
public final class DestroyClickListener implements View.OnClickListener {
    public final SecuritySetActivity activity;

    public DestroyClickListener(SecuritySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity serves as the Context for both the dialog and the title string, so it must
        // still be alive when the tap arrives.
        Context context = this.activity;
        new ConfigDialog(context).builder()
                .setTitle(context.getString(R.string.hint))
                .setContent("是否注销账户")
                .setConfirmAndCancelOnListener(new DestroyConfirmListener(this))
                .show();
    }
}
