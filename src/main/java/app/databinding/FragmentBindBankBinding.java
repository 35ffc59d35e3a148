/*
 * Keeps the settlement card form as final fields set once by the constructor: name, ID, phone,
 * card and bank inputs, two password fields and the confirm button. getRoot returns the outer
 * LinearLayout. Reading and checking the entered text happens outside this class.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;

/**
 * View binding of fragment_bind_bank, the settlement card step of opening an account
 * (BindBankFragment).
 */
public final class FragmentBindBankBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etBankName;
    public final EditText etCardNumber;
    public final EditText etConfirmPassword;
    public final EditText etIdNumber;
    public final EditText etName;
    public final EditText etPassword;
    public final EditText etPhone;
    public final TextView tvBankCardType;
    public final MediumBoldTextView tvConfirm;
    public final TextView tvIdType;

    /**
     * Seven EditText parameters come in a row, so swapping, for example, etPassword and
     * etConfirmPassword compiles without complaint. Keep the argument order matched to this
     * parameter list.
     */
    public FragmentBindBankBinding(LinearLayout root, EditText etBankName, EditText etCardNumber,
            EditText etConfirmPassword, EditText etIdNumber, EditText etName, EditText etPassword,
            EditText etPhone, TextView tvBankCardType, MediumBoldTextView tvConfirm, TextView tvIdType) {
        this.root = root;
        this.etBankName = etBankName;
        this.etCardNumber = etCardNumber;
        this.etConfirmPassword = etConfirmPassword;
        this.etIdNumber = etIdNumber;
        this.etName = etName;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.tvBankCardType = tvBankCardType;
        this.tvConfirm = tvConfirm;
        this.tvIdType = tvIdType;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
