/*
 * Unlike the other bindings here, there is no constructor and the fields are public and non-final,
 * so each starts null. getRoot returns rootLayout, which gives null until that field is assigned.
 * Any view read before its field is set is null as well.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLTextView;

/**
 * popup_continue_order: the storage period form. ContinueOrderPopup finds the views and sets the
 * fields one by one.
 */
public final class ContinueOrderBinding implements ViewBinding {
    /**
     * Must be assigned before getRoot is used to show the popup.
     */
    public ConstraintLayout rootLayout;
    public EditText depositPeriodEdit;
    public MediumBoldTextView addButton;
    public MediumBoldTextView confirmButton;
    public MediumBoldTextView deleteButton;
    public MediumBoldTextView depositoryFeesView;
    public BLTextView endDateView;
    public TextView hintView;
    public BLTextView startDateView;

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
