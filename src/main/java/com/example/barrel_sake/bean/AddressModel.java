/*
 * Serializable mutable holder for one address: an id, province, city, region and street text, a
 * pick-up address, the linker and phone fields, and an int default flag. No serialVersionUID is
 * declared, so Java derives one from the class shape, and adding or removing fields makes older
 * serialized copies unreadable.
 */
package com.example.barrel_sake.bean;

import java.io.Serializable;

public class AddressModel implements Serializable {
    private long addressIdZj;
    private String addressZj;
    private String cityZj;
    private int defaultFlagZj;
    private String linkerZj;
    private String phoneZj;
    private String pickAddressZj;
    private String provinceZj;
    private String regionZj;

    /**
     * Returns 0 when no id was set, because long fields default to zero.
     */
    public long getAddressIdZj() {
        return addressIdZj;
    }

    public String getAddressZj() {
        return addressZj;
    }

    public String getCityZj() {
        return cityZj;
    }

    /**
     * An int rather than a boolean; unset it reads 0, and this class gives no meaning to any
     * value.
     */
    public int getDefaultFlagZj() {
        return defaultFlagZj;
    }

    public String getLinkerZj() {
        return linkerZj;
    }

    public String getPhoneZj() {
        return phoneZj;
    }

    public String getPickAddressZj() {
        return pickAddressZj;
    }

    public String getProvinceZj() {
        return provinceZj;
    }

    public String getRegionZj() {
        return regionZj;
    }

    public void setAddressIdZj(long addressIdZj) {
        this.addressIdZj = addressIdZj;
    }

    public void setAddressZj(String addressZj) {
        this.addressZj = addressZj;
    }

    public void setCityZj(String cityZj) {
        this.cityZj = cityZj;
    }

    public void setDefaultFlagZj(int defaultFlagZj) {
        this.defaultFlagZj = defaultFlagZj;
    }

    public void setLinkerZj(String linkerZj) {
        this.linkerZj = linkerZj;
    }

    public void setPhoneZj(String phoneZj) {
        this.phoneZj = phoneZj;
    }

    public void setPickAddressZj(String pickAddressZj) {
        this.pickAddressZj = pickAddressZj;
    }

    public void setProvinceZj(String provinceZj) {
        this.provinceZj = provinceZj;
    }

    public void setRegionZj(String regionZj) {
        this.regionZj = regionZj;
    }
}
