/*
 * Opens the contact ID type picker for the open-account fragment. The popup is built on the first
 * click from the fragment's option model and kept in the fragment's tipPopup field, so later
 * clicks only show it again. While no option model is loaded, clicks do nothing.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.ChooseOptionsPopup;
import com.lxj.xpopup.XPopup;

import com.example.common.util.CollectionUtils;

public final class IdTypeClickListener implements View.OnClickListener {
    public final OpenAccountFragment fragment;

    public IdTypeClickListener(OpenAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // optionModel is filled in by RegisterInfoObserver in mode 0, so a tap before the options
        // arrive is ignored.
        if (fragment.optionModel != null) {
            // Build the ID type picker once
            if (fragment.tipPopup == null) {
                XPopup.Builder builder = CollectionUtils.applyStyle(
                        fragment.getContext(),
                        R.color.background_info_two,
                        new XPopup.Builder(fragment.getContext()).dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .autoOpenSoftInput(false),
                        true,
                        false)
                        .enableDrag(true)
                        .isThreeDrag(false);
                ChooseOptionsPopup popup = new ChooseOptionsPopup(fragment.getContext(), fragment.getString(R.string.contact_id_type), fragment.optionModel.getIdTypeListZj(), 0);
                // The argument 2 marks this picker's choices as ID types, while the merchant type
                // picker passes 1 to the same listener class.
                popup.optionSelectListener = new OptionSelectListener(this, 2);
                fragment.tipPopup = builder.asCustom(popup);
            }
            fragment.tipPopup.show();
        }
    }
}
