/*
 * Binds one row of the country list: an icon, an inner layout, the area code, the name and a
 * divider view, all fixed once by the constructor, with getRoot returning the row's root layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;

/**
 * View binding of item_select_country. The root comes first, then the kept views in id order.
 */
public final class SelectCountryItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final BLLinearLayout layout;
    public final TextView areaCode;
    public final TextView name;
    /**
     * Typed as a plain View, so only View methods such as setVisibility are reachable through it.
     */
    public final View line;

    public SelectCountryItemBinding(LinearLayout root, ImageView icon, BLLinearLayout layout, TextView areaCode, TextView name, View line) {
        this.root = root;
        this.icon = icon;
        this.layout = layout;
        this.areaCode = areaCode;
        this.name = name;
        this.line = line;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
