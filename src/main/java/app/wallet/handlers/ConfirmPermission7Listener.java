/*
 * Answers the insufficient-permissions dialog opened by ClickPermission7Listener. Confirm opens
 * the slot-7 image picker through the parent's fragment, and cancel takes no action.
 */
package app.wallet.handlers;

import com.example.common.widget.ConfigDialog;

public final class ConfirmPermission7Listener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final ClickPermission7Listener parent;

    public ConfirmPermission7Listener(ClickPermission7Listener clickPermission7Listener) {
        this.parent = clickPermission7Listener;
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onCancelClick() {
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onConfirmClick() {
        MerchantRegisterFragment merchantRegisterFragment = this.parent.fragment;
        // Permissions are not checked again here, and the slot number and views match those in
        // ClickPermission7Listener.
        MerchantRegisterFragment.pickImage(merchantRegisterFragment, 7, merchantRegisterFragment.binding.ivOfficeSpaceImg, merchantRegisterFragment.binding.tvUpdateOfficeSpaceImg, merchantRegisterFragment.binding.tvAgainOfficeSpaceImg);
    }
}
