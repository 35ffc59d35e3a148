/*
 * Holds a web screen layout's views as final fields. They are a title layout, a back icon, a
 * heading, a right-hand text and a BridgeWebView, under a LinearLayout root that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * View binding of activity_bill_web. The root comes first, then the kept views in id order.
 */
public final class ApplyRefundListener implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backIcon;
    public final ConstraintLayout titleLayout;
    public final MediumBoldTextView heading;
    public final TextView rightText;
    /**
     * Page loading and any handler registration are left to whoever holds this binding.
     */
    public final BridgeWebView webView;

    /**
     * Arguments are stored as given, in field order; the constructor does no lookups or wiring.
     */
    public ApplyRefundListener(LinearLayout root, ImageView backIcon, ConstraintLayout titleLayout, MediumBoldTextView heading, TextView rightText, BridgeWebView webView) {
        this.root = root;
        this.backIcon = backIcon;
        this.titleLayout = titleLayout;
        this.heading = heading;
        this.rightText = rightText;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
