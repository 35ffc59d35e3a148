/*
 * Opens the merchant type picker for the open-account fragment. The popup is built on the first
 * click from the fragment's option model and cached in the fragment's confirmPopup field, so each
 * later click only shows it again. While no option model has been loaded, clicks do nothing.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.ChooseOptionsPopup;
import com.lxj.xpopup.XPopup;

import com.example.common.util.CollectionUtils;

public final class MerTypeClickListener implements View.OnClickListener {
    public final OpenAccountFragment fragment;

    public MerTypeClickListener(OpenAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // optionModel is set by RegisterInfoObserver in mode 0, so a tap before the options arrive
        // is ignored.
        if (fragment.optionModel != null) {
            // Build the merchant type picker once
            if (fragment.confirmPopup == null) {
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
                ChooseOptionsPopup popup = new ChooseOptionsPopup(fragment.getContext(), fragment.getString(R.string.register_type), fragment.optionModel.getMerTypeListZj(), 0);
                // The argument 1 marks these choices as merchant types, while the ID type picker
                // passes 2 to the same listener class.
                popup.optionSelectListener = new OptionSelectListener(this, 1);
                fragment.confirmPopup = builder.asCustom(popup);
            }
            fragment.confirmPopup.show();
        }
    }
}
