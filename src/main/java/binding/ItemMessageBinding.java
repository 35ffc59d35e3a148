/*
 * Holds the views of one message row, each fixed once by the constructor. getRoot returns the
 * BLConstraintLayout, which is the view attached when the row is shown.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * View binding of item_message, one message of the message centre.
 */
public final class ItemMessageBinding implements ViewBinding {
    public final BLConstraintLayout root;
    public final BLTextView tvContent;
    public final TextView tvTime;
    public final MediumBoldTextView tvTitle;
    public final BLView viewRed;

    /**
     * The arguments follow the field order. Each has a different type, so a swap fails to compile.
     */
    public ItemMessageBinding(BLConstraintLayout root, BLTextView tvContent, TextView tvTime,
            MediumBoldTextView tvTitle, BLView viewRed) {
        this.root = root;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewRed = viewRed;
    }

    @Override
    public View getRoot() {
        // Returns the layout root, not a child, so the whole row is attached.
        return root;
    }
}
