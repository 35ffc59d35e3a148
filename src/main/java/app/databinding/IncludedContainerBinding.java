/*
 * Pairs a LinearLayout root with a nested ToolbarBinding. getRoot returns only the LinearLayout,
 * so views of the included part are reached through includedBody, not through the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludedContainerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding includedBody;

    public IncludedContainerBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding includedBody) {
        this.rootView = rootView;
        this.includedBody = includedBody;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
