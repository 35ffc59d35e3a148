package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Five input fields plus a nested toolbar binding. getRoot returns this outer LinearLayout, not
 * the toolbar's root, and the fields are never reassigned after construction.
 */
public final class FormBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final EditText fifthInput;
    public final ToolbarBinding toolbar;
    public final TextView label;
    public final MediumBoldTextView title;
    public final TextView footer;
    /**
     * The same views under the names the add-card screen's listeners read: bank name, card number,
     * ID number, holder name and phone inputs, the card type and ID type labels, and the submit
     * button. branchText is the card type label.
     */
    public final EditText bankNameText;
    public final EditText cardNumberInput;
    public final EditText idNumberInput;
    public final EditText holderNameInput;
    public final EditText phoneInput;
    public final TextView tvBankType;
    public final TextView branchText;
    public final MediumBoldTextView submitButton;
    public final TextView tvIdType;

    public FormBinding(LinearLayout root, EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput, EditText fifthInput, ToolbarBinding toolbar, TextView label, MediumBoldTextView title, TextView footer) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.toolbar = toolbar;
        this.label = label;
        this.title = title;
        this.footer = footer;
        this.bankNameText = firstInput;
        this.cardNumberInput = secondInput;
        this.idNumberInput = thirdInput;
        this.holderNameInput = fourthInput;
        this.phoneInput = fifthInput;
        this.tvBankType = label;
        this.branchText = label;
        this.submitButton = title;
        this.tvIdType = footer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
