/*
 * City entry of the address data: a name, a code and its district list, made Parcelable so it can
 * be passed between Android components.
 */
package com.example.barrel_sake.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 市
 */
public class CityBean implements Parcelable {
	private String city;
	private String code; //市code
	private ArrayList<DistrictBean> areas;

	public CityBean() {
	}

	public String getCity() {
		return city;
	}

	public String getCode() {
		return code;
	}

	public ArrayList<DistrictBean> getAreas() {
		return areas;
	}

	/**
	 * Rebuilds a city through the Parcel constructor; a list of cities is read back with
	 * createTypedArrayList and this creator.
	 */
	public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
		@Override
		public CityBean createFromParcel(Parcel in) {
			return new CityBean(in);
		}

		@Override
		public CityBean[] newArray(int size) {
			return new CityBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	// Same order as the Parcel constructor reads: city, code, areas.
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.city);
		dest.writeString(this.code);
		dest.writeTypedList(this.areas);
	}

	public CityBean(Parcel in) {
		this.city = in.readString();
		this.code = in.readString();
		// A null list written by writeTypedList comes back as null, so getAreas can return null
		// after a round trip.
		this.areas = in.createTypedArrayList(DistrictBean.CREATOR);
	}
}
