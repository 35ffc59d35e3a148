/*
 * Holds a province code, a province name and a list of CityBean items, and lets Android pass the
 * object between components through a Parcel.
 */
package com.example.barrel_sake.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 省
 */
public class ProvinceBean implements Parcelable {
	private ArrayList<CityBean> citys;
	private String code; //省code
	private String province;

	public ProvinceBean() {
	}

	public ArrayList<CityBean> getCitys() {
		return citys;
	}

	public String getCode() {
		return code;
	}

	public String getProvince() {
		return province;
	}

	public void setCitys(ArrayList<CityBean> citys) {
		this.citys = citys;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public static final Creator<ProvinceBean> CREATOR = new Creator<ProvinceBean>() {
		@Override
		public ProvinceBean createFromParcel(Parcel in) {
			return new ProvinceBean(in);
		}

		@Override
		public ProvinceBean[] newArray(int size) {
			return new ProvinceBean[size];
		}
	};


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in the order province, code, citys, and the Parcel constructor reads
		// them back in that same order, so changing one side without the other mixes the values
		// up.
		dest.writeString(this.province);
		dest.writeString(this.code);
		dest.writeTypedList(this.citys);
	}

	public ProvinceBean(Parcel in) {
		this.province = in.readString();
		this.code = in.readString();
		// This relies on CityBean.CREATOR, so CityBean must be Parcelable, and a list written as
		// null comes back as null.
		this.citys = in.createTypedArrayList(CityBean.CREATOR);
	}
}
