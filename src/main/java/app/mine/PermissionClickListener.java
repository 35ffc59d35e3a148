/*
 * Handles a click on the avatar. When CollectionUtils.hasPermissions reports true, it opens the
 * picture selector at once. Otherwise it shows an explanatory dialog whose confirm button
 * LoginConfirmListener handles.
 */
package app.mine;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.ConfigDialog;

public final class PermissionClickListener implements View.OnClickListener {

    public final MineFragment fragment;

    public PermissionClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        
        MineFragment mineFragment = fragment;

        if (!CollectionUtils.hasPermissions(mineFragment.getContext(), null)) {
            ConfigDialog configDialog = new ConfigDialog(mineFragment.getContext());
            ConfigDialog configDialogBuilder = configDialog.builder();
            ConfigDialog configDialogBuilderTitle = configDialogBuilder.setTitle(mineFragment.getString(R.string.insufficient_permissions));
            ConfigDialog configDialogBuilderTitleContent = configDialogBuilderTitle.setContent(mineFragment.getString(R.string.set_avatar_permissions_tips));

            // On confirm, a logged-in user still reaches the selector, and anyone else is sent to
            // login.
            ConfigDialog configDialogBuilderTitleContentListener = configDialogBuilderTitleContent.setConfirmAndCancelOnListener(new LoginConfirmListener(this));
            configDialogBuilderTitleContentListener.show();

        }
        else {
            // Static helper that takes the fragment it opens the selector for.
            MineFragment.openPictureSelector(mineFragment);
        }
    }
}
