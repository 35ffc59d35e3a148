/*
 * Pairs a LinearLayout root with a nested toolbar binding, so the toolbar's views are reachable
 * through one object; getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;

    public ButtonRowBinding(LinearLayout root, ToolbarBinding toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
