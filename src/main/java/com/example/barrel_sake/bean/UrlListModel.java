/*
 * Holds one labelled link entry as three strings, icon, label and value, each set and read
 * directly.
 */
package com.example.barrel_sake.bean;

public class UrlListModel {
	private String iconZj;//	ICON 图片地址	string
	private String labelZj;//	标题	string
	private String valueZj;//	标签对应的页面地址

	public String getIconZj() {
		return iconZj;
	}

	public String getLabelZj() {
		return labelZj;
	}

	public String getValueZj() {
		return valueZj;
	}

	public void setIconZj(String iconZj) {
		this.iconZj = iconZj;
	}

	public void setLabelZj(String labelZj) {
		this.labelZj = labelZj;
	}

	/**
	 * The value is stored as given and is not checked as a well-formed address.
	 */
	public void setValueZj(String valueZj) {
		this.valueZj = valueZj;
	}
}
