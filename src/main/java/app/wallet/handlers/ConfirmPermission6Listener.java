/*
 * Answers the insufficient-permissions dialog opened by ClickPermission6Listener. Confirm opens
 * the slot-6 image picker through the parent's fragment, and cancel takes no action.
 */
package app.wallet.handlers;

import com.example.common.widget.ConfigDialog;

public final class ConfirmPermission6Listener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final ClickPermission6Listener parent;

    public ConfirmPermission6Listener(ClickPermission6Listener clickPermission6Listener) {
        this.parent = clickPermission6Listener;
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onCancelClick() {
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onConfirmClick() {
        MerchantRegisterFragment merchantRegisterFragment = this.parent.fragment;
        // Permissions are not checked again here, and the slot number and views match those in
        // ClickPermission6Listener.
        MerchantRegisterFragment.pickImage(merchantRegisterFragment, 6, merchantRegisterFragment.binding.ivDoorHeadImg, merchantRegisterFragment.binding.tvUpdateDoorHeadImg, merchantRegisterFragment.binding.tvAgainDoorHeadImg);
    }
}
