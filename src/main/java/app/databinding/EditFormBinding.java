package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Bundles the views of a form layout: three BLEditText inputs, the nested toolbar binding, a bold
 * text view and a status text view, all under a LinearLayout root that getRoot returns.
 */
public final class EditFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final BLEditText nameEdit;
    public final BLEditText emailEdit;
    public final BLEditText phoneEdit;
    public final ToolbarBinding toolbar;
    public final MediumBoldTextView submitButton;
    public final TextView statusView;

    /**
     * The toolbar binding is the fifth argument, after the three inputs; every reference is stored
     * unchecked, in this order.
     */
    public EditFormBinding(LinearLayout root, BLEditText nameEdit, BLEditText emailEdit, BLEditText phoneEdit, ToolbarBinding toolbar, MediumBoldTextView submitButton, TextView statusView) {
        this.root = root;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.phoneEdit = phoneEdit;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.statusView = statusView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
