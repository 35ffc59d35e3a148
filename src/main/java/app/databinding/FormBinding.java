package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Bundles the views of one layout: five EditText inputs, the nested toolbar binding, a plain
 * label, a bold title and a footer text view, all under a LinearLayout root returned by getRoot.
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
     * The five inputs come right after the root and before the toolbar, so callers must pass them
     * in this exact order; each reference is stored as given without null checks.
     */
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
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
