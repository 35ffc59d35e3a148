/*
 * Holds contact and merchant details for a registration step: contact email, ID type and number,
 * name and phone, a merchant type and a merchant name, all as strings that are read and written
 * directly.
 */
package com.example.barrel_sake.bean;

public class RegisterSmsDTO {
	private String contactEmailZj;
	/**
	 * The ID number and ID type are independent fields, and no check pairs a number with its type.
	 */
	private String contactIdNoZj;
	private String contactIdTypeZj;
	private String contactNameZj;
	private String contactPhoneZj;
	private String merTypeZj;
	/**
	 * merchantNameZj here is a separate value from the RegisterAuthDTO field of the same name, so
	 * setting one does not change the other.
	 */
	private String merchantNameZj;

	public String getContactEmailZj() {
		return contactEmailZj;
	}

	public String getContactIdNoZj() {
		return contactIdNoZj;
	}

	public String getContactIdTypeZj() {
		return contactIdTypeZj;
	}

	public String getContactNameZj() {
		return contactNameZj;
	}

	public String getContactPhoneZj() {
		return contactPhoneZj;
	}

	public String getMerTypeZj() {
		return merTypeZj;
	}

	public String getMerchantNameZj() {
		return merchantNameZj;
	}

	public void setContactEmailZj(String contactEmailZj) {
		this.contactEmailZj = contactEmailZj;
	}

	public void setContactIdNoZj(String contactIdNoZj) {
		this.contactIdNoZj = contactIdNoZj;
	}

	public void setContactIdTypeZj(String contactIdTypeZj) {
		this.contactIdTypeZj = contactIdTypeZj;
	}

	public void setContactNameZj(String contactNameZj) {
		this.contactNameZj = contactNameZj;
	}

	public void setContactPhoneZj(String contactPhoneZj) {
		this.contactPhoneZj = contactPhoneZj;
	}

	public void setMerTypeZj(String merTypeZj) {
		this.merTypeZj = merTypeZj;
	}

	public void setMerchantNameZj(String merchantNameZj) {
		this.merchantNameZj = merchantNameZj;
	}
}
