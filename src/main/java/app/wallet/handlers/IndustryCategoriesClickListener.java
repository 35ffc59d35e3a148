/*
 * Shows the industry chooser each time its row is tapped while fragment.options holds entries.
 * Each tap builds an XPopup that closes on back or on an outside touch and keeps the soft keyboard
 * shut. The popup is styled through CollectionUtils.applyStyle and wraps a ChooseOptionsPopup of
 * mode 2 over those options. The popup is kept in the fragment's permitPopup field, and the choice
 * returns through CallbackRouter kind 27 with this listener as its owner.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.ChooseOptionsPopup;
import com.example.common.util.CollectionUtils;
import com.lxj.xpopup.XPopup;

import app.layout.CallbackRouter;
import com.example.common.util.CollectionUtils;

/**
 * Opens the industry chooser of the merchant form, over the industries of the chosen
 * classification.
 */
public final class IndustryCategoriesClickListener implements View.OnClickListener {
    public final MerchantRegisterFragment fragment;

    public IndustryCategoriesClickListener(MerchantRegisterFragment merchantRegisterFragment) {
        this.fragment = merchantRegisterFragment;
    }

    @Override
    public final void onClick(View view) {
        MerchantRegisterFragment merchantRegisterFragment = this.fragment;
        // Taps do nothing until a classification with industries is chosen.
        if (!CollectionUtils.isEmpty(merchantRegisterFragment.options)) {
            // Built on every tap, because the industries follow the chosen classification.
            XPopup.Builder builder = new XPopup.Builder(merchantRegisterFragment.getContext()).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE).autoOpenSoftInput(Boolean.FALSE);
            // Dragging is on and isThreeDrag is off; the other chooser rows of this form use the
            // same style.
            XPopup.Builder popupBuilder = CollectionUtils.applyStyle(merchantRegisterFragment.getContext(), R.color.background_info_two, builder, true, false).enableDrag(true).isThreeDrag(false);
            ChooseOptionsPopup popup = new ChooseOptionsPopup(merchantRegisterFragment.getContext(), merchantRegisterFragment.getString(R.string.industry_categories), merchantRegisterFragment.options, 2);
            // The choice is written back through CallbackRouter 27.
            popup.optionSelectListener = new CallbackRouter(this, 27);
            // permitPopup is overwritten on every tap, so it holds only the chooser built last.
            merchantRegisterFragment.permitPopup = popupBuilder.asCustom(popup);
            merchantRegisterFragment.permitPopup.show();
        }
    }
}
