package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.widget.TimeCountDown;
import com.example.common.widget.MediumBoldTextView;

/**
 * View binding of fragment_open_account, the quick registration step of opening an account
 * (OpenAccountFragment).
 */
public final class AccountStepBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etCompanyName;
    public final EditText etContactIdNumber;
    public final EditText etEmail;
    public final EditText etName;
    public final EditText etPhone;
    public final EditText etPhoneCode;
    public final LinearLayout layoutCompanyName;
    public final TextView tvContactIdType;
    public final MediumBoldTextView tvNext;
    public final TimeCountDown tvPhoneSend;
    public final TextView tvRegisterType;
    /** The same view as etCompanyName, under the name other callers read. */
    public final EditText merchantNameText;
    /** The same view as etCompanyName, under the name other callers read. */
    public final EditText merchantNameInput;
    /** The same view as etContactIdNumber, under the name other callers read. */
    public final EditText contactIdNoText;
    /** The same view as etContactIdNumber, under the name other callers read. */
    public final EditText contactIdNoInput;
    /** The same view as etEmail, under the name other callers read. */
    public final EditText contactEmailText;
    /** The same view as etEmail, under the name other callers read. */
    public final EditText contactEmailInput;
    /** The same view as etName, under the name other callers read. */
    public final EditText contactNameText;
    /** The same view as etName, under the name other callers read. */
    public final EditText contactNameInput;
    /** The same view as etPhone, under the name other callers read. */
    public final EditText contactPhoneText;
    /** The same view as etPhone, under the name other callers read. */
    public final EditText contactPhoneInput;
    /** The same view as etPhoneCode, under the name other callers read. */
    public final EditText smsCodeEdit;
    /** The same view as layoutCompanyName, under the name other callers read. */
    public final LinearLayout merTypeLayout;
    /** The same view as layoutCompanyName, under the name other callers read. */
    public final LinearLayout merchantContainer;
    /** The same view as tvContactIdType, under the name other callers read. */
    public final TextView contactIdTypeText;
    /** The same view as tvNext, under the name other callers read. */
    public final MediumBoldTextView nextButton;
    /** The same view as tvPhoneSend, under the name other callers read. */
    public final TimeCountDown sendCodeButton;
    /** The same view as tvRegisterType, under the name other callers read. */
    public final TextView merTypeText;

    public AccountStepBinding(LinearLayout root, EditText etCompanyName, EditText etContactIdNumber,
            EditText etEmail, EditText etName, EditText etPhone, EditText etPhoneCode,
            LinearLayout layoutCompanyName, TextView tvContactIdType, MediumBoldTextView tvNext,
            TimeCountDown tvPhoneSend, TextView tvRegisterType) {
        this.root = root;
        this.etCompanyName = etCompanyName;
        this.etContactIdNumber = etContactIdNumber;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etPhoneCode = etPhoneCode;
        this.layoutCompanyName = layoutCompanyName;
        this.tvContactIdType = tvContactIdType;
        this.tvNext = tvNext;
        this.tvPhoneSend = tvPhoneSend;
        this.tvRegisterType = tvRegisterType;
        this.merchantNameText = etCompanyName;
        this.merchantNameInput = etCompanyName;
        this.contactIdNoText = etContactIdNumber;
        this.contactIdNoInput = etContactIdNumber;
        this.contactEmailText = etEmail;
        this.contactEmailInput = etEmail;
        this.contactNameText = etName;
        this.contactNameInput = etName;
        this.contactPhoneText = etPhone;
        this.contactPhoneInput = etPhone;
        this.smsCodeEdit = etPhoneCode;
        this.merTypeLayout = layoutCompanyName;
        this.merchantContainer = layoutCompanyName;
        this.contactIdTypeText = tvContactIdType;
        this.nextButton = tvNext;
        this.sendCodeButton = tvPhoneSend;
        this.merTypeText = tvRegisterType;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
