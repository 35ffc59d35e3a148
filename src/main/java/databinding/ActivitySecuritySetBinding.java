/*
 * Holds the security settings screen's views as final fields that the constructor sets once.
 * getRoot hands back root, the LinearLayout containing them. The included toolbar is reached
 * through its own ToolbarBinding rather than as a single view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.databinding.ToolbarBinding;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

/**
 * View binding of activity_security_set (SecuritySetActivity).
 */
public final class ActivitySecuritySetBinding implements ViewBinding {
    public final LinearLayout root;
    public final BLLinearLayout layoutBusinessCertification;
    public final BLLinearLayout layoutEmail;
    public final BLLinearLayout layoutPhone;
    /**
     * A nested binding for the included toolbar; its views are reached through it.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvBusinessCertification;
    public final TextView tvDeregisterAccount;
    public final TextView tvEmail;
    public final TextView tvHandPhone;
    public final MediumBoldTextView tvLogOut;

    /**
     * Ten arguments, stored as given and in field order with no null checks. Several are TextViews
     * in a row, so type checks cannot catch two of them passed in swapped order.
     */
    public ActivitySecuritySetBinding(LinearLayout root, BLLinearLayout layoutBusinessCertification,
            BLLinearLayout layoutEmail, BLLinearLayout layoutPhone, ToolbarBinding toolbar,
            TextView tvBusinessCertification, TextView tvDeregisterAccount, TextView tvEmail,
            TextView tvHandPhone, MediumBoldTextView tvLogOut) {
        this.root = root;
        this.layoutBusinessCertification = layoutBusinessCertification;
        this.layoutEmail = layoutEmail;
        this.layoutPhone = layoutPhone;
        this.toolbar = toolbar;
        this.tvBusinessCertification = tvBusinessCertification;
        this.tvDeregisterAccount = tvDeregisterAccount;
        this.tvEmail = tvEmail;
        this.tvHandPhone = tvHandPhone;
        this.tvLogOut = tvLogOut;
    }

    @Override
    public View getRoot() {
        // Returns the outer layout, the view a host shows as its content.
        return root;
    }
}
