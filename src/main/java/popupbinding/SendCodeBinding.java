/*
 * Binds the verification-code popup: the back icon, the confirm button and text, a countdown view
 * for sending the code, the phone tips, the title and the code input view, each set once in the
 * constructor. getRoot returns the root layout that holds them.
 */
package popupbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.widget.TimeCountDown;
import com.example.barrel_sake.widget.VerificationCodeInputView;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

/**
 * View binding of popup_send_code. The root comes first, then the kept views in id order.
 */
public final class SendCodeBinding implements ViewBinding {
    public final BLLinearLayout root;
    public final ImageView backView;
    public final MediumBoldTextView confirmButton;
    public final TextView confirmView;
    /**
     * Typed as TimeCountDown, so callers reach its own methods without a cast.
     */
    public final TimeCountDown sendCodeView;
    public final TextView phoneTipsView;
    public final TextView tvTitle;
    public final VerificationCodeInputView codeInputView;

    /**
     * Takes eight arguments in field order; three of them are TextViews, so swapping those still
     * compiles but binds the wrong views.
     */
    public SendCodeBinding(BLLinearLayout root, ImageView backView, MediumBoldTextView confirmButton, TextView confirmView, TimeCountDown sendCodeView, TextView phoneTipsView, TextView tvTitle, VerificationCodeInputView codeInputView) {
        this.root = root;
        this.backView = backView;
        this.confirmButton = confirmButton;
        this.confirmView = confirmView;
        this.sendCodeView = sendCodeView;
        this.phoneTipsView = phoneTipsView;
        this.tvTitle = tvTitle;
        this.codeInputView = codeInputView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
