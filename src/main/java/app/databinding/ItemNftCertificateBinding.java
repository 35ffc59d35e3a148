/*
 * Holds a certificate tile's views: a time label and a title label, both BLTextView. Root and
 * container may be the same LinearLayout, so styling either field changes the other, and getRoot
 * always returns root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

/**
 * View binding of item_nft_certificate, one certificate tile; the root is also the container.
 */
public final class ItemNftCertificateBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final BLTextView timeText;
    public final BLTextView titleText;

    public ItemNftCertificateBinding(LinearLayout root, LinearLayout container, BLTextView timeText,
            BLTextView titleText) {
        this.root = root;
        this.container = container;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
