/*
 * Shows the legal representative's ID type chooser once the fragment's openAccountOption has
 * loaded. The first tap builds an XPopup styled like the form's other choosers, wrapping a
 * ChooseOptionsPopup of mode 0 over getIdTypeListZj(), and keeps it in the fragment's cardPopup
 * field. Later taps show the same popup. The choice returns through CallbackRouter kind 28 with
 * this listener as its owner.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.ChooseOptionsPopup;
import com.lxj.xpopup.XPopup;

import app.layout.CallbackRouter;
import com.example.common.util.CollectionUtils;

/**
 * Opens the legal representative's ID type chooser of the merchant form.
 */
public final class LegalRepIdTypeClickListener implements View.OnClickListener {
    public final MerchantRegisterFragment fragment;

    public LegalRepIdTypeClickListener(MerchantRegisterFragment merchantRegisterFragment) {
        this.fragment = merchantRegisterFragment;
    }

    @Override
    public final void onClick(View view) {
        MerchantRegisterFragment merchantRegisterFragment = this.fragment;
        // Taps do nothing until the account option lists have loaded.
        if (merchantRegisterFragment.openAccountOption != null) {
            // The popup is built once and reused.
            if (merchantRegisterFragment.cardPopup == null) {
                    XPopup.Builder builder = new XPopup.Builder(merchantRegisterFragment.getContext()).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE).autoOpenSoftInput(Boolean.FALSE);
                    XPopup.Builder popupBuilder = CollectionUtils.applyStyle(merchantRegisterFragment.getContext(), R.color.background_info_two, builder, true, false).enableDrag(true).isThreeDrag(false);
                    // The ID type list is read only here, so later taps show the types present at
                    // the first tap.
                    ChooseOptionsPopup popup = new ChooseOptionsPopup(merchantRegisterFragment.getContext(), merchantRegisterFragment.getString(R.string.legal_rep_id_type), merchantRegisterFragment.openAccountOption.getIdTypeListZj(), 0);
                    // The choice is written back through CallbackRouter 28.
                    popup.optionSelectListener = new CallbackRouter(this, 28);
                    // Stored before the show call, so the null check above finds it on every later
                    // tap.
                    merchantRegisterFragment.cardPopup = popupBuilder.asCustom(popup);
            }
            // Runs on every tap, whether the popup was just built or reused.
            merchantRegisterFragment.cardPopup.show();
        }
    }
}
