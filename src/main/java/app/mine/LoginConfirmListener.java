/*
 * Confirm handler for the permission dialog. A logged-in user goes on to the picture selector,
 * anyone else is sent to LoginActivity, and cancelling does nothing.
 */
package app.mine;

import com.example.barrel_sake.login.LoginActivity;
import com.example.common.widget.ConfigDialog;

import globals.AppGlobals;

public final class LoginConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {

    public final PermissionClickListener clickListener;

    public LoginConfirmListener(PermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onCancelClick() {

    }

    @Override
    public final void onConfirmClick() {
        if (AppGlobals.INSTANCE.isLoggedIn()) {
            MineFragment.openPictureSelector(clickListener.fragment);
        }

        else {
            // Passing null opens the login screen with no extras.
            clickListener.fragment.navigateTo(LoginActivity.class, null);
        }
    }
}
