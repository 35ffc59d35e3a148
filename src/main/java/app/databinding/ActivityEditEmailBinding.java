/*
 * Holds the views of the email change screen: the email and code inputs, the code send countdown
 * and the bind button. Everything is set once, and getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.widget.TimeCountDown;
import com.example.common.widget.MediumBoldTextView;

/**
 * View binding of activity_edit_email (EditEmailActivity).
 */
public final class ActivityEditEmailBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etEmail;
    public final EditText etEmailCode;
    public final ToolbarBinding toolbar;
    public final MediumBoldTextView tvBind;
    /**
     * A TimeCountDown widget serves as the email code send control.
     */
    public final TimeCountDown tvEmailSend;
    public final MediumBoldTextView tvTitle;

    /**
     * etEmail and etEmailCode are both EditText, and tvBind and tvTitle are both
     * MediumBoldTextView, so swapped arguments still compile.
     */
    public ActivityEditEmailBinding(LinearLayout root, EditText etEmail, EditText etEmailCode,
            ToolbarBinding toolbar, MediumBoldTextView tvBind, TimeCountDown tvEmailSend,
            MediumBoldTextView tvTitle) {
        this.root = root;
        this.etEmail = etEmail;
        this.etEmailCode = etEmailCode;
        this.toolbar = toolbar;
        this.tvBind = tvBind;
        this.tvEmailSend = tvEmailSend;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
