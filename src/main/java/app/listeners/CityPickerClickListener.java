/*
 * Handles the two buttons of the city picker popup. Kind 0 only dismisses it. Any other kind reads
 * the province, city and district selected in the popup's address data and writes them into the
 * AddAddressActivity reached through the popup's data listener. It then shows them as one line,
 * refreshes the save button and dismisses the popup.
 */
package app.listeners;

import android.view.View;

import app.layout.CallbackRouter;

import com.example.barrel_sake.bean.CityBean;
import com.example.barrel_sake.bean.DistrictBean;
import com.example.barrel_sake.bean.ProvinceBean;
import com.example.barrel_sake.citypicker.wheel.AddressDataHolder;
import com.example.barrel_sake.dialog.CityPickerPopup;
import com.example.barrel_sake.mine.AddAddressActivity;

public final class CityPickerClickListener implements View.OnClickListener {
    public final CityPickerPopup popup;
    public final int kind;

    public CityPickerClickListener(CityPickerPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        CityPickerPopup p = popup;
        switch (kind) {
            case 0:
                p.dismiss();
                return;
            default:
                // With no data listener set, the confirm click does nothing, and the popup stays
                // open because dismiss is only reached inside the if.
                CallbackRouter listener = p.dataListener;
                if (listener != null) {
                    AddressDataHolder dataHolder = p.adapter;
                    ProvinceBean selectedProvince = dataHolder.selectedProvince;
                    CityBean selectedCity = dataHolder.selectedCity;
                    DistrictBean selectedDistrict = dataHolder.selectedDistrict;
                    String provinceName = selectedProvince.getProvince();
                    // The listener's target is cast to AddAddressActivity, so this path needs the
                    // picker to have been opened from that activity; any other target type throws
                    // ClassCastException.
                    AddAddressActivity activity = (AddAddressActivity) listener.target;
                    activity.province = provinceName;
                    activity.city = selectedCity.getCity();
                    activity.region = selectedDistrict.getArea();
                    // The three names are joined with single spaces, so province A, city B and
                    // district C display as "A B C".
                    String regionText = selectedProvince.getProvince() + " " + selectedCity.getCity() + " " + selectedDistrict.getArea();
                    activity.binding.tvBaseAddress.setText(regionText);
                    // This runs after the province, city and region fields are written, so it sees
                    // the new selection.
                    AddAddressActivity.updateSaveButton(activity);
                    p.dismiss();
                }
                return;
        }
    }
}
