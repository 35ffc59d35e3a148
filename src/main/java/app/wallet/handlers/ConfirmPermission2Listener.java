/*
 * Answers the insufficient-permissions dialog opened by ClickPermission2Listener. Confirm opens
 * the slot-2 image picker through the parent's fragment, and cancel takes no action.
 */
package app.wallet.handlers;

import com.example.common.widget.ConfigDialog;

public final class ConfirmPermission2Listener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final ClickPermission2Listener parent;

    public ConfirmPermission2Listener(ClickPermission2Listener clickPermission2Listener) {
        this.parent = clickPermission2Listener;
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onCancelClick() {
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onConfirmClick() {
        MerchantRegisterFragment merchantRegisterFragment = this.parent.fragment;
        // Permissions are not checked again here, and the slot number and views match those in
        // ClickPermission2Listener.
        MerchantRegisterFragment.pickImage(merchantRegisterFragment, 2, merchantRegisterFragment.binding.ivCardEmblem, merchantRegisterFragment.binding.tvUpdateCardEmblem, merchantRegisterFragment.binding.tvAgainCardEmblem);
    }
}
