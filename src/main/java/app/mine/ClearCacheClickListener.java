/*
 * Asks the user to confirm clearing the cache, using a ConfigDialog worded from string resources.
 * Confirming runs ClearCacheConfirmListener, which reaches the fragment through this listener.
 */
package app.mine;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.common.widget.ConfigDialog;

public final class ClearCacheClickListener implements View.OnClickListener {

    public final MineFragment fragment;

    public ClearCacheClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        MineFragment mineFragment = fragment;

        ConfigDialog configDialog = new ConfigDialog(mineFragment.getContext());
        // Each setter returns a ConfigDialog that the next call in the chain uses.
        ConfigDialog configDialogBuilder = configDialog.builder();
        ConfigDialog configDialogBuilderTitle = configDialogBuilder.setTitle(mineFragment.getString(R.string.hint));
        ConfigDialog configDialogBuilderTitleContent = configDialogBuilderTitle.setContent(mineFragment.getString(R.string.is_clear_cache));
        // Passing this listener lets the confirm handler reach the fragment.
        ConfigDialog configDialogBuilderTitleContentListener = configDialogBuilderTitleContent.setConfirmAndCancelOnListener(new ClearCacheConfirmListener(this));
        configDialogBuilderTitleContentListener.show();
    }
}
