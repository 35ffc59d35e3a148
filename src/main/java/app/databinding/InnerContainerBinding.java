/*
 * Stores a LinearLayout root and a nested ToolbarBinding as given. getRoot exposes only the
 * LinearLayout; the nested binding is reached through innerBody.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InnerContainerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ToolbarBinding innerBody;

    public InnerContainerBinding(LinearLayout rootView, ToolbarBinding innerBody) {
        this.rootView = rootView;
        this.innerBody = innerBody;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
