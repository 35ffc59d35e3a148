/*
 * Holds a code and an area String and implements Parcelable, so an instance can be carried inside
 * an Android Parcel.
 */
package com.example.barrel_sake.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DistrictBean implements Parcelable {

    /**
     * CREATOR is required by the Parcelable contract. Android uses it to rebuild single instances
     * and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<DistrictBean> CREATOR = new Parcelable.Creator<DistrictBean>() {

        @Override
        public DistrictBean createFromParcel(Parcel source) {
            return new DistrictBean(source);
        }

        @Override
        public DistrictBean[] newArray(int size) {
            return new DistrictBean[size];
        }
    };
    /**
     * 城市id
     */
    private String code;
    /**
     * 城市
     */
    private String area;

    public DistrictBean() {
    }

    public String getArea() {
        return area;
    }

    public String getCode() {
        return code;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.area);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, code then area. Changing the
     * order on only one side would load the area into code and the code into area.
     */
    public DistrictBean(Parcel in) {
        this.code = in.readString();
        this.area = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
