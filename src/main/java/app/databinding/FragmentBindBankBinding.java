package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;

/**
 * View binding of fragment_bind_bank, the settlement card step of opening an account
 * (BindBankFragment). The submit check of BankCardTextWatcher 2 reads bankNameText (bank name),
 * branchText (card type), addressInput (ID type) and companyNameInput (payment password).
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
    /** The same view as etBankName, under the name other callers read. */
    public final EditText bankNameView;
    /** The same view as etBankName, under the name other callers read. */
    public final EditText bankNameText;
    /** The same view as etCardNumber, under the name other callers read. */
    public final EditText cardNoInput;
    /** The same view as etCardNumber, under the name other callers read. */
    public final EditText cardNumberInput;
    /** The same view as etConfirmPassword, under the name other callers read. */
    public final EditText confirmPwdInput;
    /** The same view as etIdNumber, under the name other callers read. */
    public final EditText idNumberInput;
    /** The same view as etName, under the name other callers read. */
    public final EditText holderNameInput;
    /** The same view as etPassword, under the name other callers read. */
    public final EditText payPwdInput;
    /** The same view as etPassword, under the name other callers read. */
    public final EditText companyNameInput;
    /** The same view as etPhone, under the name other callers read. */
    public final EditText phoneInput;
    /** The same view as tvBankCardType, under the name other callers read. */
    public final TextView tvCardType;
    /** The same view as tvBankCardType, under the name other callers read. */
    public final TextView branchText;
    /** The same view as tvConfirm, under the name other callers read. */
    public final MediumBoldTextView submitButton;
    /** The same view as tvIdType, under the name other callers read. */
    public final TextView tvCardLevel;
    /** The same view as tvIdType, under the name other callers read. */
    public final TextView addressInput;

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
        this.bankNameView = etBankName;
        this.bankNameText = etBankName;
        this.cardNoInput = etCardNumber;
        this.cardNumberInput = etCardNumber;
        this.confirmPwdInput = etConfirmPassword;
        this.idNumberInput = etIdNumber;
        this.holderNameInput = etName;
        this.payPwdInput = etPassword;
        this.companyNameInput = etPassword;
        this.phoneInput = etPhone;
        this.tvCardType = tvBankCardType;
        this.branchText = tvBankCardType;
        this.submitButton = tvConfirm;
        this.tvCardLevel = tvIdType;
        this.addressInput = tvIdType;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
