/*
 * Holds the views of the bank card form. The three inputs and the bind button are fixed at
 * construction, and getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLEditText;

/**
 * View binding of activity_bind_bank, the payee bank card form (BindBankActivity).
 */
public final class ActivityBindBankBinding implements ViewBinding {
    public final LinearLayout root;
    public final BLEditText etBankAccount;
    public final BLEditText etBankCardCode;
    public final BLEditText etBankName;
    public final ToolbarBinding toolbar;
    public final MediumBoldTextView tvBind;

    /**
     * The three BLEditText parameters (account, card code, bank name) come in a row, so a swap
     * compiles but mixes up the fields.
     */
    public ActivityBindBankBinding(LinearLayout root, BLEditText etBankAccount, BLEditText etBankCardCode,
            BLEditText etBankName, ToolbarBinding toolbar, MediumBoldTextView tvBind) {
        this.root = root;
        this.etBankAccount = etBankAccount;
        this.etBankCardCode = etBankCardCode;
        this.etBankName = etBankName;
        this.toolbar = toolbar;
        this.tvBind = tvBind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
