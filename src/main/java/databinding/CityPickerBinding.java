/*
 * Holds the city picker popup's views as final fields. They are three WheelViews plus back and
 * confirm controls, under a BLLinearLayout root that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.citypicker.wheel.WheelView;
import com.noober.background.view.BLLinearLayout;

/**
 * View binding of popup_city_picker: the province, city and district wheels of CityPickerPopup.
 */
public final class CityPickerBinding implements ViewBinding {
    public final BLLinearLayout root;
    public final WheelView cityWheel;
    public final WheelView districtWheel;
    public final WheelView provinceWheel;
    public final ImageView backButton;
    public final TextView confirmButton;

    /**
     * The constructor takes the wheels as city, district, province, not province first, and all
     * three share one type, so a swapped argument goes unnoticed until the popup runs.
     */
    public CityPickerBinding(BLLinearLayout root, WheelView cityWheel, WheelView districtWheel,
            WheelView provinceWheel, ImageView backButton, TextView confirmButton) {
        this.root = root;
        this.cityWheel = cityWheel;
        this.districtWheel = districtWheel;
        this.provinceWheel = provinceWheel;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
