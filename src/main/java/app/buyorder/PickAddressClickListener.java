/*
 * Opens a map-choice popup for the pick-up address of the fragment's delivery when the map icon is
 * tapped.
 */
package app.buyorder;

import android.text.TextUtils;
import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.ChooseMapPopup;
import com.lxj.xpopup.XPopup;

import com.example.common.util.CollectionUtils;

public final class PickAddressClickListener implements View.OnClickListener {
    public final PickUpFragment fragment;

    public PickAddressClickListener(PickUpFragment pickUpFragment) {
        this.fragment = pickUpFragment;
    }

    @Override
    public final void onClick(View view) {
        PickUpFragment pickUpFragment = this.fragment;
        // TextUtils.isEmpty is true for null or empty text, so no popup opens without an address.
        // deliveryModel and its self-pickup info are read without a null check and must already be
        // set.
        if (TextUtils.isEmpty(pickUpFragment.deliveryModel.getSelfPickupInfoZj().getPickAddressZj())) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(pickUpFragment.getContext());
        Boolean bool = Boolean.TRUE;
        XPopup.Builder popupBuilder = builder.dismissOnBackPressed(bool).dismissOnTouchOutside(bool).autoOpenSoftInput(Boolean.FALSE);
        int i = R.color.background_info;
        // Bar colouring goes through applyStyle with background_info, then dragging is enabled.
        XPopup.Builder dragBuilder = CollectionUtils.applyStyle(pickUpFragment.getContext(), i, popupBuilder, true, false).enableDrag(true).isThreeDrag(false);
        ChooseMapPopup chooseMapPopup = new ChooseMapPopup(pickUpFragment.getContext());
        // The address is read from the model again at click time, so it matches the current
        // delivery data.
        chooseMapPopup.address = pickUpFragment.deliveryModel.getSelfPickupInfoZj().getPickAddressZj();
        dragBuilder.asCustom(chooseMapPopup).show();
    }
}
