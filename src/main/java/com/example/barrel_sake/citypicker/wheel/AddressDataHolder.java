/*
 * Loads the picker's address tree and indexes it so each wheel can be filled from the choice above
 * it. provinceArray feeds the first wheel, cityMap (keyed by province name) the second, and
 * districtMap (keyed by province plus city name) the third, while districtLookup finds a district
 * from all three names. loadAddressData must run before any of these are read. It fills items and
 * the maps in place, then sets the three selected fields to the first entry at each level.
 */
package com.example.barrel_sake.citypicker.wheel;

import android.content.Context;

import com.example.barrel_sake.bean.CityBean;
import com.example.barrel_sake.bean.DistrictBean;
import com.example.barrel_sake.bean.ProvinceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Province, city and district data of the city picker, read from assets/province.json, and the
 * current choice of each wheel.
 */
public final class AddressDataHolder {
    /** The asset that holds [{province, code, citys: [{city, code, areas: [{area, code}]}]}]. */
    public static final String ASSET_NAME = "province.json";

    /**
     * Must be a non-null list before loadAddressData, which appends to it; a second load adds the
     * same provinces again.
     */
    public List<ProvinceBean> items;
    public ProvinceBean[] provinceArray;
    /** Province name > its cities. */
    public Map<String, CityBean[]> cityMap;
    /** Province name + city name > its districts. */
    public Map<String, DistrictBean[]> districtMap;
    /** Province name + city name + district name > that district. */
    public Map<String, DistrictBean> districtLookup;
    /** The asset text the data was parsed from. */
    public String defaultValue;
    /** The cities of each province, in province order. */
    public List<List<CityBean>> extra;

    public ProvinceBean selectedProvince;
    public CityBean selectedCity;
    public DistrictBean selectedDistrict;

    /**
     * Parses the asset into items and the three maps (which the caller has created), and selects
     * the first province, its first city and that city's first district.
     */
    public final void loadAddressData(Context context) {
        // The raw text is kept in defaultValue, including "[]" after a read failure.
        defaultValue = readAsset(context);
        List<ProvinceBean> provinces = new Gson().fromJson(defaultValue, new TypeToken<ArrayList<ProvinceBean>>() {
        }.getType());
        // Gson yields null for empty text and an empty list for "[]"; either way nothing is
        // selected, extra stays unset and the maps keep whatever they held.
        if (provinces == null || provinces.isEmpty()) {
            provinceArray = new ProvinceBean[0];
            return;
        }
        items.addAll(provinces);
        extra = new ArrayList<>();
        provinceArray = new ProvinceBean[provinces.size()];
        for (int p = 0; p < provinces.size(); p++) {
            ProvinceBean province = provinces.get(p);
            // A province without citys gets an empty array, so cityMap has an entry for every
            // province parsed.
            List<CityBean> cities = province.getCitys() == null ? new ArrayList<>() : province.getCitys();
            CityBean[] cityArray = cities.toArray(new CityBean[0]);
            for (CityBean city : cityArray) {
                List<DistrictBean> districts = city.getAreas() == null ? new ArrayList<>() : city.getAreas();
                DistrictBean[] districtArray = districts.toArray(new DistrictBean[0]);
                for (DistrictBean district : districtArray) {
                    // Keys are the names joined with nothing between them: province "P", city "C"
                    // and district "D" give "PCD". Lookups must build the key the same way.
                    districtLookup.put(province.getProvince() + city.getCity() + district.getArea(), district);
                }
                districtMap.put(province.getProvince() + city.getCity(), districtArray);
            }
            cityMap.put(province.getProvince(), cityArray);
            extra.add(cities);
            provinceArray[p] = province;
        }
        // provinceArray has at least one entry here, because the empty case has already returned.
        selectedProvince = provinceArray[0];
        CityBean[] firstCities = cityMap.get(selectedProvince.getProvince());
        // If the first province has no cities, or its first city has no districts, the lower
        // selections stay as they were (null on a fresh holder).
        if (firstCities.length > 0) {
            selectedCity = firstCities[0];
            DistrictBean[] firstDistricts = districtMap.get(selectedProvince.getProvince() + selectedCity.getCity());
            if (firstDistricts.length > 0) {
                selectedDistrict = firstDistricts[0];
            }
        }
    }

    /**
     * Reads the whole asset in 4 KB chunks and decodes it as UTF-8; try-with-resources closes the
     * stream.
     */
    private static String readAsset(Context context) {
        try (InputStream in = context.getAssets().open(ASSET_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing or unreadable asset becomes an empty JSON array, which loadAddressData
            // treats as no data.
            return "[]";
        }
    }
}
