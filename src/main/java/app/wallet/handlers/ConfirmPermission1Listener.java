/*
 * Answers the insufficient-permissions dialog opened by ClickPermission1Listener. Confirm opens
 * the slot-1 image picker through the parent's fragment, and cancel takes no action.
 */
package app.wallet.handlers;

import com.example.common.widget.ConfigDialog;

public final class ConfirmPermission1Listener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final ClickPermission1Listener parent;

    public ConfirmPermission1Listener(ClickPermission1Listener clickPermission1Listener) {
        this.parent = clickPermission1Listener;
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onCancelClick() {
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onConfirmClick() {
        MerchantRegisterFragment merchantRegisterFragment = this.parent.fragment;
        // Permissions are not checked again here, and the slot number and views match those in
        // ClickPermission1Listener.
        MerchantRegisterFragment.pickImage(merchantRegisterFragment, 1, merchantRegisterFragment.binding.ivCardAvatar, merchantRegisterFragment.binding.tvUpdateCardAvatar, merchantRegisterFragment.binding.tvAgainCardAvatar);
    }
}
