/*
 * Shows the industry classification chooser once the fragment's openAccountOption has loaded. The
 * first tap builds an XPopup styled like the form's other choosers, wrapping a ChooseOptionsPopup
 * of mode 1 over getMccOptListZj(), and keeps it in the fragment's licensePopup field. Later taps
 * show that same popup. The choice returns through CallbackRouter kind 26 with this listener as
 * its owner.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.ChooseOptionsPopup;
import com.lxj.xpopup.XPopup;

import app.layout.CallbackRouter;
import com.example.common.util.CollectionUtils;

/**
 * Opens the industry classification chooser of the merchant form; the choice also brings up the
 * industry row with that classification's industries.
 */
public final class IndustryClassifyClickListener implements View.OnClickListener {
    public final MerchantRegisterFragment fragment;

    public IndustryClassifyClickListener(MerchantRegisterFragment merchantRegisterFragment) {
        this.fragment = merchantRegisterFragment;
    }

    @Override
    public final void onClick(View view) {
        MerchantRegisterFragment merchantRegisterFragment = this.fragment;
        // Taps do nothing until the account option lists have loaded.
        if (merchantRegisterFragment.openAccountOption != null) {
            // The popup is built once and reused.
            if (merchantRegisterFragment.licensePopup == null) {
                    XPopup.Builder builder = new XPopup.Builder(merchantRegisterFragment.getContext()).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE).autoOpenSoftInput(Boolean.FALSE);
                    XPopup.Builder popupBuilder = CollectionUtils.applyStyle(merchantRegisterFragment.getContext(), R.color.background_info_two, builder, true, false).enableDrag(true).isThreeDrag(false);
                    // The list is read once, here, so the popup keeps showing the classifications
                    // present at the first tap.
                    ChooseOptionsPopup popup = new ChooseOptionsPopup(merchantRegisterFragment.getContext(), merchantRegisterFragment.getString(R.string.industry_classify), merchantRegisterFragment.openAccountOption.getMccOptListZj(), 1);
                    // The choice is written back through CallbackRouter 26.
                    popup.optionSelectListener = new CallbackRouter(this, 26);
                    // Stored before the show call below, so the null check above finds it on every
                    // later tap.
                    merchantRegisterFragment.licensePopup = popupBuilder.asCustom(popup);
            }
            // Runs on every tap, whether the popup was just built or reused.
            merchantRegisterFragment.licensePopup.show();
        }
    }
}
