/*
 * Gives the options popup's back icon, list and title to the code that fills and wires them, all
 * fixed once by the constructor; getRoot returns the root layout holding them.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;

/**
 * View binding of popup_choose_options (ChooseOptionsPopup).
 */
public final class PopupChooseOptionsBinding implements ViewBinding {
    public final BLLinearLayout root;
    public final ImageView ivBack;
    /**
     * The list of options; this binding sets no adapter or layout manager on it, so the code using
     * it must.
     */
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    public PopupChooseOptionsBinding(BLLinearLayout root, ImageView ivBack, RecyclerView recyclerView,
            TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
