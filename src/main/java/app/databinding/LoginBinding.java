/*
 * Collects the login screen's phone and code inputs, the send-code countdown, the login button,
 * the protocol text and the agreement tick. Unlike the other bindings, it derives one extra field
 * after storing the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.widget.ClearEditText;
import com.example.barrel_sake.widget.TimeCountDown;
import com.example.common.widget.MediumBoldTextView;

/**
 * View binding of activity_login. The root comes first, then the kept views in id order. agreementLayout is the row that holds the agreement icon and text; it has no id.
 */
public final class LoginBinding implements ViewBinding {
    public final FrameLayout root;
    public final ClearEditText etPhone;
    public final ClearEditText etPhoneCode;
    public final ImageView ivAgreeProtocol;
    public final Toolbar layoutToolbar;
    public final MediumBoldTextView tvLogin;
    public final TextView tvPhoneCode;
    public final TimeCountDown tvPhoneSend;
    public final TextView tvProtocol;
    public final View agreementLayout;

    public LoginBinding(FrameLayout root, ClearEditText etPhone, ClearEditText etPhoneCode, ImageView ivAgreeProtocol, Toolbar layoutToolbar, MediumBoldTextView tvLogin, TextView tvPhoneCode, TimeCountDown tvPhoneSend, TextView tvProtocol) {
        this.root = root;
        this.etPhone = etPhone;
        this.etPhoneCode = etPhoneCode;
        this.ivAgreeProtocol = ivAgreeProtocol;
        this.layoutToolbar = layoutToolbar;
        this.tvLogin = tvLogin;
        this.tvPhoneCode = tvPhoneCode;
        this.tvPhoneSend = tvPhoneSend;
        this.tvProtocol = tvProtocol;
        // agreementLayout is the tick icon's direct parent, read at construction. ivAgreeProtocol
        // must therefore be non-null here, or the constructor throws. If the icon is not attached
        // yet, the field is null. Moving the icon in the layout changes which view this picks up.
        this.agreementLayout = (View) ivAgreeProtocol.getParent();
    }

    @Override
    public View getRoot() {
        return root;
    }
}
