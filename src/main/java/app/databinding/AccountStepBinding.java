/*
 * Holds the views of the registration step, so the fragment reads inputs and wires buttons without
 * looking views up. Every field is set once in the constructor and never changes. getRoot returns
 * the outer LinearLayout.
 */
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
    /**
     * The LinearLayout around the company name row, separate from the etCompanyName input it
     * contains.
     */
    public final LinearLayout layoutCompanyName;
    public final TextView tvContactIdType;
    public final MediumBoldTextView tvNext;
    /**
     * A TimeCountDown widget rather than a plain TextView serves as the phone code send control.
     */
    public final TimeCountDown tvPhoneSend;
    public final TextView tvRegisterType;

    /**
     * Six EditText parameters sit side by side, so swapping two of them still compiles but binds
     * the wrong inputs. Keep the declared order.
     */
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
    }

    @Override
    public View getRoot() {
        return root;
    }
}
