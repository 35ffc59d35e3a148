/*
 * Holds the views of the withdraw screen: the amount and password inputs, the withdraw address
 * text and the confirm button. Everything is set once, and getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;

/**
 * View binding of activity_withdraw (WithdrawActivity).
 */
public final class ActivityWithdrawBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etAmount;
    /**
     * The payment password input; other code also reads it through findViewById with
     * R.id.et_password.
     */
    public final EditText etPassword;
    public final ToolbarBinding toolbar;
    public final MediumBoldTextView tvConfirm;
    public final TextView tvWithdrawAddress;

    /**
     * etAmount and etPassword are both EditText, so swapping them compiles silently.
     */
    public ActivityWithdrawBinding(LinearLayout root, EditText etAmount, EditText etPassword,
            ToolbarBinding toolbar, MediumBoldTextView tvConfirm, TextView tvWithdrawAddress) {
        this.root = root;
        this.etAmount = etAmount;
        this.etPassword = etPassword;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
        this.tvWithdrawAddress = tvWithdrawAddress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
