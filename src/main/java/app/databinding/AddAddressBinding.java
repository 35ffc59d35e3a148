/*
 * Holds the views of the address form: the name, phone and detail inputs, the base address text,
 * the set-default row with its icon and the add button. Everything is set once, and getRoot
 * returns the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLEditText;

/**
 * View binding of activity_add_address (AddAddressActivity).
 */
public final class AddAddressBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * address, name and phone are all BLEditText.
     */
    public final BLEditText address;
    public final BLEditText name;
    public final BLEditText phone;
    public final ImageView ivSetDefault;
    /**
     * The set-default row container, with ivSetDefault as the icon inside it.
     */
    public final LinearLayout layoutSetDefault;
    public final ToolbarBinding toolbar;
    public final MediumBoldTextView tvAdd;
    public final TextView tvBaseAddress;

    /**
     * Three BLEditText parameters come first in a row (address, name, phone), so a swap compiles
     * but binds the wrong inputs.
     */
    public AddAddressBinding(LinearLayout root, BLEditText address, BLEditText name, BLEditText phone,
            ImageView ivSetDefault, LinearLayout layoutSetDefault, ToolbarBinding toolbar,
            MediumBoldTextView tvAdd, TextView tvBaseAddress) {
        this.root = root;
        this.address = address;
        this.name = name;
        this.phone = phone;
        this.ivSetDefault = ivSetDefault;
        this.layoutSetDefault = layoutSetDefault;
        this.toolbar = toolbar;
        this.tvAdd = tvAdd;
        this.tvBaseAddress = tvBaseAddress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
