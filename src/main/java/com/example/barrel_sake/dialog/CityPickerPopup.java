/*
 * Bottom popup with three linked wheels for province, city and district, fed from an
 * AddressDataHolder that onCreate builds and loads. onCreate fills the province wheel,
 * preselecting from initialProvince, then calls updateCities, which records the selected province,
 * refills the city wheel and calls updateDistricts to record the city and district. onChanged
 * reruns the same cascade from whichever wheel moved, so the holder's selectedProvince,
 * selectedCity and selectedDistrict follow the wheels. The initial* fields must be set before
 * onCreate to take effect, and the back and confirm buttons report through
 * CityPickerClickListener.
 */
package com.example.barrel_sake.dialog;

import databinding.CityPickerBinding;

import app.listeners.CityPickerClickListener;

import views.ViewFinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CityBean;
import com.example.barrel_sake.bean.DistrictBean;
import com.example.barrel_sake.bean.ProvinceBean;
import com.example.barrel_sake.citypicker.wheel.AddressDataHolder;
import com.example.barrel_sake.citypicker.wheel.OnWheelChangedListener;
import com.example.barrel_sake.citypicker.wheel.WheelView;
import com.example.barrel_sake.widget.MyBottomPopupView;
import com.lxj.xpopup.widget.SmartDragLayout;
import com.noober.background.view.BLLinearLayout;

import app.layout.CallbackRouter;

import helpers.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityPickerPopup extends MyBottomPopupView<CityPickerBinding> implements OnWheelChangedListener {
    /**
     * Preselection hints. Provinces match when the province name contains initialProvince; cities
     * and districts match the other way round, when the hint contains the item's name, so a longer
     * hint string can still match a short item name.
     */
    public String initialProvince;
    public String initialCity;
    public String initialDistrict;
    public CallbackRouter dataListener;

    /**
     * Same-order copy of the holder's province array; the province wheel's current index indexes
     * into it.
     */
    public ProvinceBean[] provinces;
    /**
     * Holds the address maps and the current selection; inside updateCities a local of the same
     * name shadows it after the wheel adapter is created.
     */
    public AddressDataHolder adapter;

    /**
     * 更新地区
     */
    public final void updateDistricts() {
        // The city wheel index is used directly on this province's city array, so the city wheel
        // must already show these cities; updateCities sets them before calling here.
        int pCurrent = mBinding.cityWheel.getCurrentItem();
        if (adapter.cityMap != null && adapter.districtMap != null) {
            CityBean[] cities = (CityBean[]) adapter.cityMap.get(adapter.selectedProvince.getProvince());
            // A missing or empty city list leaves the previous selectedCity and the district wheel
            // untouched.
            if (cities == null || cities.length == 0) {
                return;
            } else {
                adapter.selectedCity = cities[pCurrent];
                // District arrays are keyed by the province name followed directly by the city
                // name, with no separator.
                DistrictBean[] districts = (DistrictBean[]) adapter.districtMap.get(adapter.selectedProvince.getProvince() + adapter.selectedCity.getCity());
                if (null == districts) {
                    return;
                }
                String initDistrict = this.initialDistrict;
                int pos = -1;
                // First district whose name appears inside initialDistrict wins; with no hint or
                // no match pos stays -1 and the first district is used.
                if (!TextUtils.isEmpty(initDistrict) && districts.length > 0) {
                    for (int i = 0; i < districts.length; i++) {
                        if (initDistrict.contains(districts[i].getArea())) {
                            pos = i; //当前项
                            break;
                        }
                    }
                }
                ArrayWheelAdapter arrayWheelDistrictAdapter = new ArrayWheelAdapter(getContext(), districts);
                arrayWheelDistrictAdapter.itemLayoutId = R.layout.default_item_city;
                arrayWheelDistrictAdapter.itemTextId = R.id.default_item_city_name_tv;
                mBinding.districtWheel.setViewAdapter(arrayWheelDistrictAdapter);
                // Returning here leaves the wheel refilled but selectedDistrict still holding its
                // earlier value.
                if (adapter.districtLookup == null) {
                    return;
                }
                DistrictBean district = null;
                if (-1 != pos) {
                    mBinding.districtWheel.setCurrentItem(pos);
                    // The key is province + city + the matched area name.
                    district = (DistrictBean) adapter.districtLookup.get(adapter.selectedProvince.getProvince() + adapter.selectedCity.getCity() + districts[pos].getArea());
                } else {
                    // No match: fall back to the first district, or null when the array is empty.
                    mBinding.districtWheel.setCurrentItem(0);
                    if (districts.length > 0) {
                        district = districts[0];
                    }
                }
                adapter.selectedDistrict = district;
            }
        }
    }

    /**
     * Sets selectedProvince from the province wheel before the cityMap checks, so the province
     * choice is recorded even when no city list exists for it.
     */
    public final void updateCities() {
        if (adapter == null) {
            return;
        }
        int pCurrent = mBinding.provinceWheel.getCurrentItem();
        adapter.selectedProvince = provinces[pCurrent];
        if (adapter.cityMap == null) {
            return;
        }
        //选种省份对应的城市数组集合
        CityBean[] cities = (CityBean[]) adapter.cityMap.get(adapter.selectedProvince.getProvince());
        if (cities == null) {
            return;
        }
        String initCity = this.initialCity;
        int pos = -1;
        if (!TextUtils.isEmpty(initCity) && cities.length > 0) {
            for (int i = 0; i < cities.length; i++) {
                if (initCity.contains(cities[i].getCity())) {
                    pos = i; //当前项
                    break;
                }
            }
        }
        // From here on, adapter names this wheel adapter, not the holder field; updateDistricts
        // still uses the field.
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(getContext(), cities);
        adapter.itemLayoutId = R.layout.default_item_city;
        adapter.itemTextId = R.id.default_item_city_name_tv;
        mBinding.cityWheel.setViewAdapter(adapter);
        if (-1 != pos) {
            mBinding.cityWheel.setCurrentItem(pos);
        } else {
            mBinding.cityWheel.setCurrentItem(0);
        }
        // Runs after the city wheel's index is set so the district lookup reads the newly chosen
        // city.
        updateDistricts();
    }

    public CityPickerPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_city_picker;
    }

    /**
     * Inflates the layout and looks up each required view in turn; id always holds the last id
     * tried, so if a lookup fails the exception names the first missing view. The title layout is
     * only checked for presence and is not kept in the binding.
     */
    @Override
    public CityPickerBinding getViewBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        SmartDragLayout container = this.bottomPopupContainer;
        View view = inflater.inflate(R.layout.popup_city_picker, container, false);
        int id = R.id.id_city;
        WheelView cityWheel = (WheelView) ViewFinder.findChildViewById(id, view);
        if (cityWheel != null) {
            id = R.id.id_district;
            WheelView districtWheel = (WheelView) ViewFinder.findChildViewById(id, view);
            if (districtWheel != null) {
                id = R.id.id_province;
                WheelView provinceWheel = (WheelView) ViewFinder.findChildViewById(id, view);
                if (provinceWheel != null) {
                    id = R.id.iv_back;
                    ImageView backButton = (ImageView) ViewFinder.findChildViewById(id, view);
                    if (backButton != null) {
                        id = R.id.ll_title;
                        if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                            id = R.id.tv_confirm;
                            TextView confirmButton = (TextView) ViewFinder.findChildViewById(id, view);
                            if (confirmButton != null) {
                                return new CityPickerBinding((BLLinearLayout) view, cityWheel, districtWheel, provinceWheel, backButton, confirmButton);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // CityPickerClickListener chooses its action from the code, 0 for the back button and 1
        // for confirm.
        mBinding.backButton.setOnClickListener(new CityPickerClickListener(this, 0)); // 取消
        mBinding.confirmButton.setOnClickListener(new CityPickerClickListener(this, 1)); // 确认

        // A fresh holder is built on each onCreate with empty maps and an empty item list, so the
        // isEmpty check below is always true and address data is always loaded here.
        adapter = new AddressDataHolder();
        adapter.defaultValue = "";
        adapter.extra = null;
        adapter.items = new ArrayList<>();
        adapter.cityMap = new HashMap<>();
        adapter.districtMap = new HashMap<>();
        adapter.districtLookup = new HashMap<>();
        if (adapter.items.isEmpty()) {
            //加载地址数据
            adapter.loadAddressData(getContext());
        }

        mBinding.provinceWheel.setVisibility(View.VISIBLE);
        mBinding.cityWheel.setVisibility(View.VISIBLE);
        mBinding.districtWheel.setVisibility(View.VISIBLE);
        // Registering this popup on all three wheels routes every wheel change into onChanged.
        mBinding.provinceWheel.changeListeners.add(this);
        mBinding.cityWheel.changeListeners.add(this);
        mBinding.districtWheel.changeListeners.add(this);

        // The holder was just assigned, so this branch always runs.
        if (adapter != null) {
            // The two loops produce a new array with the same provinces in the same order.
            ProvinceBean[] all = adapter.provinceArray;
            List<ProvinceBean> list = new ArrayList<>();
            for (int i = 0; i < all.length; i++) {
                list.add(all[i]);
            }
            provinces = new ProvinceBean[list.size()];
            for (int i = 0; i < list.size(); i++) {
                provinces[i] = list.get(i);
            }

            String initProvince = initialProvince;
            int pos = -1;
            if (!TextUtils.isEmpty(initProvince) && provinces.length > 0) {
                for (int i = 0; i < provinces.length; i++) {
                    if (provinces[i].getProvince().contains(initProvince)) {
                        pos = i; //当前项
                        break;
                    }
                }
            }

            ArrayWheelAdapter arrayWheelDistrictAdapter = new ArrayWheelAdapter(getContext(), provinces);

            // The wheel adapter is attached before its item layout and text ids are set.
            mBinding.provinceWheel.setViewAdapter(arrayWheelDistrictAdapter);
            arrayWheelDistrictAdapter.itemLayoutId = R.layout.default_item_city;
            arrayWheelDistrictAdapter.itemTextId = R.id.default_item_city_name_tv;
            // With no matching province the wheel keeps whatever item it already had.
            if (-1 != pos) {
                mBinding.provinceWheel.setCurrentItem(pos);
            }

            // Five visible rows, no wrap-around, shadows on, and divider lines of width 0 for all
            // three wheels.
            mBinding.provinceWheel.setVisibleItems(5);
            mBinding.cityWheel.setVisibleItems(5);
            mBinding.districtWheel.setVisibleItems(5);
            mBinding.provinceWheel.setCyclic(false);
            mBinding.cityWheel.setCyclic(false);
            mBinding.districtWheel.setCyclic(false);
            mBinding.provinceWheel.setDrawShadows(true);
            mBinding.cityWheel.setDrawShadows(true);
            mBinding.districtWheel.setDrawShadows(true);
            mBinding.provinceWheel.setLineColorStr("#2B2B2B");
            mBinding.provinceWheel.setLineWidth(0);
            mBinding.cityWheel.setLineColorStr("#2B2B2B");
            mBinding.cityWheel.setLineWidth(0);
            mBinding.districtWheel.setLineColorStr("#2B2B2B");
            mBinding.districtWheel.setLineWidth(0);

            // updateCities already ends by calling updateDistricts, so the next line runs the
            // district step a second time on the same state.
            updateCities();
            updateDistricts();
        }

    }//onCreate

    /**
     * A new province refills the cities, a new city refills the districts, and a new district
     * becomes the selected one.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mBinding.provinceWheel) {
            updateCities();
        } else if (wheel == mBinding.cityWheel) {
            updateDistricts();
        } else if (wheel == mBinding.districtWheel) {
            // Relies on selectedProvince and selectedCity from the last cascade; newValue is the
            // district wheel's new index into that array.
            DistrictBean[] districts = (DistrictBean[]) adapter.districtMap.get(adapter.selectedProvince.getProvince() + adapter.selectedCity.getCity());
            if (districts != null) {
                adapter.selectedDistrict = districts[newValue];
            }
        }
    }

    /**
     * Does nothing on dismiss and does not call the parent's onDismiss.
     */
    @Override
    public final void onDismiss() {

    }
}
