/*
 * Gives RechargeActivity an amount input, a remark input and a confirm button under the shared
 * toolbar binding. Nothing validates the amount here; this class only stores the four views and
 * the root, and getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;

/**
 * View binding of activity_recharge (RechargeActivity).
 */
public final class RechargeBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etAmount;
    public final EditText etRemark;
    public final ToolbarBinding toolbar;
    public final MediumBoldTextView tvConfirm;

    public RechargeBinding(LinearLayout root, EditText etAmount, EditText etRemark, ToolbarBinding toolbar,
            MediumBoldTextView tvConfirm) {
        this.root = root;
        this.etAmount = etAmount;
        this.etRemark = etRemark;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
