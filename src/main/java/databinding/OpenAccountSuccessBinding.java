/*
 * Holds the account-opened screen's views as final fields: a toolbar binding and one text view,
 * under a LinearLayout root that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.databinding.ToolbarBinding;
import com.example.common.widget.MediumBoldTextView;

/**
 * View binding of activity_open_account_success (OpenAccountSuccessActivity).
 */
public final class OpenAccountSuccessBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A nested binding for the included toolbar; its views are reached through it.
     */
    public final ToolbarBinding toolbar;
    public final MediumBoldTextView goTrade;

    public OpenAccountSuccessBinding(LinearLayout root, ToolbarBinding toolbar, MediumBoldTextView goTrade) {
        this.root = root;
        this.toolbar = toolbar;
        this.goTrade = goTrade;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
