/*
 * Holds a dialog's title, content, cancel and confirm views as final fields, under a
 * BLLinearLayout root that getRoot returns. It sets no text and wires no clicks.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

/**
 * View binding of dialog_config. The root comes first, then the kept views in id order.
 */
public final class DialogConfigBinding implements ViewBinding {
    public final BLLinearLayout root;
    public final MediumBoldTextView tvCancel;
    public final MediumBoldTextView tvConfirm;
    public final TextView tvContent;
    public final MediumBoldTextView tvTitle;

    /**
     * Arguments follow the fields' alphabetical order (cancel, confirm, content, title). Three
     * MediumBoldTextView parameters share a type, so swapping them is not caught.
     */
    public DialogConfigBinding(BLLinearLayout root, MediumBoldTextView tvCancel, MediumBoldTextView tvConfirm, TextView tvContent, MediumBoldTextView tvTitle) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
