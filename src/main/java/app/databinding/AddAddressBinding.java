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
    public final BLEditText address;
    public final BLEditText name;
    public final BLEditText phone;
    public final ImageView ivSetDefault;
    public final LinearLayout layoutSetDefault;
    public final ToolbarBinding toolbar;
    public final MediumBoldTextView tvAdd;
    public final TextView tvBaseAddress;
    /** The same view as address, under the name other callers read. */
    public final BLEditText addressEdit;
    /** The same view as name, under the name other callers read. */
    public final BLEditText linkerEdit;
    /** The same view as phone, under the name other callers read. */
    public final BLEditText phoneEdit;
    /** The same view as tvBaseAddress, under the name other callers read. */
    public final TextView addressText;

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
        this.addressEdit = address;
        this.linkerEdit = name;
        this.phoneEdit = phone;
        this.addressText = tvBaseAddress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
