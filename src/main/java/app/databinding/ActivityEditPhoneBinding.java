/*
 * Holds the views of the phone change screen: the phone and code inputs, the area code label, the
 * code send countdown, the bind button and the title. Everything is set once, and getRoot returns
 * the LinearLayout root.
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
 * View binding of activity_edit_phone (EditPhoneActivity).
 */
public final class ActivityEditPhoneBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etPhone;
    public final EditText etPhoneCode;
    public final ToolbarBinding toolbar;
    public final MediumBoldTextView tvBind;
    /**
     * A TextView that sits apart from the etPhoneCode input.
     */
    public final TextView tvPhoneCode;
    public final TimeCountDown tvPhoneSend;
    public final MediumBoldTextView tvTitle;

    /**
     * etPhone and etPhoneCode are both EditText, and tvBind and tvTitle are both
     * MediumBoldTextView, so swapped arguments still compile.
     */
    public ActivityEditPhoneBinding(LinearLayout root, EditText etPhone, EditText etPhoneCode,
            ToolbarBinding toolbar, MediumBoldTextView tvBind, TextView tvPhoneCode,
            TimeCountDown tvPhoneSend, MediumBoldTextView tvTitle) {
        this.root = root;
        this.etPhone = etPhone;
        this.etPhoneCode = etPhoneCode;
        this.toolbar = toolbar;
        this.tvBind = tvBind;
        this.tvPhoneCode = tvPhoneCode;
        this.tvPhoneSend = tvPhoneSend;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
