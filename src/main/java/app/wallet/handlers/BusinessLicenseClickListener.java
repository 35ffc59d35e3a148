/*
 * Handles a tap on the business licence row of the merchant form. When
 * CollectionUtils.hasPermissions passes, pickImage opens at once for slot 3 with the licence image
 * view and its update and again labels. Otherwise an insufficient-permission ConfigDialog appears,
 * and its BusinessLicenseConfirmListener repeats that call on confirm. Both paths pass identical
 * arguments.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.ConfigDialog;

/**
 * Picks an image for slot 3 (business licence) of the merchant form.
 */
public final class BusinessLicenseClickListener implements View.OnClickListener {
    public final MerchantRegisterFragment fragment;

    public BusinessLicenseClickListener(MerchantRegisterFragment merchantRegisterFragment) {
        this.fragment = merchantRegisterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // If the check passes, the picker opens at once. Otherwise a dialog appears whose confirm
        // opens the same picker.
        if (CollectionUtils.hasPermissions(this.fragment.getContext(), null)) {
            MerchantRegisterFragment merchantRegisterFragment = this.fragment;
            MerchantRegisterFragment.pickImage(merchantRegisterFragment, 3, merchantRegisterFragment.binding.ivBusinessLicense, merchantRegisterFragment.binding.tvUpdateBusinessLicense, merchantRegisterFragment.binding.tvAgainBusinessLicense);
            // Returning here keeps the dialog from appearing as well.
            return;
        }
        // The listener holds this object and reads the fragment from it when confirm is pressed.
        new ConfigDialog(this.fragment.getContext()).builder().setTitle(this.fragment.getString(R.string.insufficient_permissions)).setContent(this.fragment.getString(R.string.insufficient_permissions_tips)).setConfirmAndCancelOnListener(new BusinessLicenseConfirmListener(this)).show();
    }
}
