/*
 * Keeps one Mine-tab order shortcut's icon and label. When container is the root itself, the width
 * MultiTypeAdapter sets on container also sizes the whole item that getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_mine_order_tab (one order shortcut of the Mine tab). The root is also kept as
 * container, whose width MultiTypeAdapter sets.
 */
public final class MineOrderTabBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView iconView;
    public final LinearLayout container;
    public final TextView tabText;

    public MineOrderTabBinding(LinearLayout root, ImageView iconView, LinearLayout container,
            TextView tabText) {
        this.root = root;
        this.iconView = iconView;
        this.container = container;
        this.tabText = tabText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
