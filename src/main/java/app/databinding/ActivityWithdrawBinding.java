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
    public final EditText etPassword;
    public final ToolbarBinding toolbar;
    public final MediumBoldTextView tvConfirm;
    public final TextView tvWithdrawAddress;
    /** The same view as etAmount, under the name other callers read. */
    public final EditText amountInput;
    /** The same view as etPassword, under the name other callers read. */
    public final EditText passwordInput;
    /** The same view as tvConfirm, under the name other callers read. */
    public final MediumBoldTextView withdrawButton;
    /** The same view as tvWithdrawAddress, under the name other callers read. */
    public final TextView accountText;
    /** The same view as tvWithdrawAddress, under the name other callers read. */
    public final TextView bankCardView;

    public ActivityWithdrawBinding(LinearLayout root, EditText etAmount, EditText etPassword,
            ToolbarBinding toolbar, MediumBoldTextView tvConfirm, TextView tvWithdrawAddress) {
        this.root = root;
        this.etAmount = etAmount;
        this.etPassword = etPassword;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
        this.tvWithdrawAddress = tvWithdrawAddress;
        this.amountInput = etAmount;
        this.passwordInput = etPassword;
        this.withdrawButton = tvConfirm;
        this.accountText = tvWithdrawAddress;
        this.bankCardView = tvWithdrawAddress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
