/*
 * Holds one address row's views as final fields set by the constructor. They are delete and edit
 * icons, an address container, address, detail, consignee, default-flag and phone texts, and a top
 * view, under a LinearLayout root that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/**
 * View binding of item_address_manger, one row of the address list.
 */
public final class ItemAddressMangerBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivDelAddress;
    public final ImageView ivEditAddress;
    public final BLConstraintLayout layoutAddress;
    public final TextView tvAddress;
    public final TextView tvAddressDetail;
    public final MediumBoldTextView tvConsignee;
    public final BLTextView tvDefaultAddress;
    public final TextView tvPhone;
    /**
     * Typed as a plain View, so only generic view calls such as visibility apply to it.
     */
    public final View viewTop;

    /**
     * Ten arguments, stored as given in field order. Several TextViews sit next to each other, so
     * type checks cannot catch two of them passed in swapped order.
     */
    public ItemAddressMangerBinding(LinearLayout root, ImageView ivDelAddress, ImageView ivEditAddress,
            BLConstraintLayout layoutAddress, TextView tvAddress, TextView tvAddressDetail,
            MediumBoldTextView tvConsignee, BLTextView tvDefaultAddress, TextView tvPhone, View viewTop) {
        this.root = root;
        this.ivDelAddress = ivDelAddress;
        this.ivEditAddress = ivEditAddress;
        this.layoutAddress = layoutAddress;
        this.tvAddress = tvAddress;
        this.tvAddressDetail = tvAddressDetail;
        this.tvConsignee = tvConsignee;
        this.tvDefaultAddress = tvDefaultAddress;
        this.tvPhone = tvPhone;
        this.viewTop = viewTop;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
