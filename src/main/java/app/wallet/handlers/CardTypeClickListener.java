/*
 * Opens the bank-card type picker for BindBankFragment when the card-type field is clicked. The
 * popup is built on the first click from accountOption's card-type list and cached in
 * cardTypePopup, so later clicks show the same popup with the list it was built from. While
 * accountOption is still null, a click does nothing.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.ChooseOptionsPopup;
import com.lxj.xpopup.XPopup;

import app.layout.CallbackRouter;
import com.example.common.util.CollectionUtils;

public final class CardTypeClickListener implements View.OnClickListener {
    public final BindBankFragment fragment;

    public CardTypeClickListener(BindBankFragment bindBankFragment) {
        this.fragment = bindBankFragment;
    }

    @Override
    public final void onClick(View view) {
        BindBankFragment bindBankFragment = this.fragment;
        if (bindBankFragment.accountOption != null) {
            if (bindBankFragment.cardTypePopup == null) {
                XPopup.Builder builder = new XPopup.Builder(bindBankFragment.getContext()).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE).autoOpenSoftInput(Boolean.FALSE);
                XPopup.Builder popupBuilder = CollectionUtils.applyStyle(bindBankFragment.getContext(), R.color.background_info_two, builder, true, false).enableDrag(true).isThreeDrag(false);
                ChooseOptionsPopup popup = new ChooseOptionsPopup(bindBankFragment.getContext(), "银行卡类型", bindBankFragment.accountOption.getCardTypeListZj(), 0);
                // The selection callback is routed through CallbackRouter with this listener, from
                // which the fragment can be reached.
                popup.optionSelectListener = new CallbackRouter(this, 24);
                bindBankFragment.cardTypePopup = popupBuilder.asCustom(popup);
            }
            bindBankFragment.cardTypePopup.show();
        }
    }
}
