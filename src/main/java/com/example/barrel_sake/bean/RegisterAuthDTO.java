/*
 * Holds merchant authentication data used in registration: license numbers and dates, legal
 * representative details, merchant name, address and category, registered capital, a message, and
 * several image entries, each kept as a pair of fields. Every one of the 31 fields is a String
 * with one getter and one setter that store and return it unchanged. The object therefore performs
 * no validation, formatting or cross-field checks.
 */
package com.example.barrel_sake.bean;

public class RegisterAuthDTO {
	/**
	 * Fields named ...UrlZj sit beside a field without the suffix for account license, account
	 * opening permit, business license, door head image, legal ID card avatar, legal ID card
	 * emblem and office space image, and the two halves of each pair are separate fields.
	 */
	private String accountLicenseUrlZj;
	private String accountLicenseZj;
	private String accountOpeningPermitUrlZj;
	private String accountOpeningPermitZj;
	private String businessLicenseNoZj;
	/**
	 * Start and validity values, here and for the legal ID card, are raw strings; no date parsing
	 * or order between start and validity is enforced, so any format passes through.
	 */
	private String businessLicenseStartZj;
	private String businessLicenseUrlZj;
	private String businessLicenseValidityZj;
	private String businessLicenseZj;
	private String businessScopeZj;
	private String doorHeadImgUrlZj;
	private String doorHeadImgZj;
	private String legalIDCardAvatarUrlZj;
	private String legalIDCardAvatarZj;
	private String legalIDCardEmblemUrlZj;
	private String legalIDCardEmblemZj;
	private String legalIDCardStartZj;
	private String legalIDCardValidityZj;
	private String legalRepIDNoZj;
	private String legalRepIDTypeZj;
	private String legalRepNameZj;
	private String legalRepPhoneNoZj;
	/**
	 * mccZj is stored as given, with no lookup or check against the category fields around it.
	 */
	private String mccZj;
	private String merchantAddressZj;
	private String merchantCategoryZj;
	private String merchantNameZj;
	private String merchantShortNameZj;
	private String messageZj;
	private String officeSpaceImgUrlZj;
	private String officeSpaceImgZj;
	/**
	 * Registered capital is text, not a number, so a caller that needs arithmetic must parse it
	 * and handle null or non-numeric input itself.
	 */
	private String registerMoneyZj;

	/**
	 * Getters return the stored reference, which is null for any field that no setter has touched
	 * since construction.
	 */
	public String getAccountLicenseUrlZj() {
		return accountLicenseUrlZj;
	}

	public String getAccountLicenseZj() {
		return accountLicenseZj;
	}

	public String getAccountOpeningPermitUrlZj() {
		return accountOpeningPermitUrlZj;
	}

	public String getAccountOpeningPermitZj() {
		return accountOpeningPermitZj;
	}

	public String getBusinessLicenseNoZj() {
		return businessLicenseNoZj;
	}

	public String getBusinessLicenseStartZj() {
		return businessLicenseStartZj;
	}

	public String getBusinessLicenseUrlZj() {
		return businessLicenseUrlZj;
	}

	public String getBusinessLicenseValidityZj() {
		return businessLicenseValidityZj;
	}

	public String getBusinessLicenseZj() {
		return businessLicenseZj;
	}

	public String getBusinessScopeZj() {
		return businessScopeZj;
	}

	public String getDoorHeadImgUrlZj() {
		return doorHeadImgUrlZj;
	}

	public String getDoorHeadImgZj() {
		return doorHeadImgZj;
	}

	public String getLegalIDCardAvatarUrlZj() {
		return legalIDCardAvatarUrlZj;
	}

	public String getLegalIDCardAvatarZj() {
		return legalIDCardAvatarZj;
	}

	public String getLegalIDCardEmblemUrlZj() {
		return legalIDCardEmblemUrlZj;
	}

	public String getLegalIDCardEmblemZj() {
		return legalIDCardEmblemZj;
	}

	public String getLegalIDCardStartZj() {
		return legalIDCardStartZj;
	}

	public String getLegalIDCardValidityZj() {
		return legalIDCardValidityZj;
	}

	public String getLegalRepIDNoZj() {
		return legalRepIDNoZj;
	}

	public String getLegalRepIDTypeZj() {
		return legalRepIDTypeZj;
	}

	public String getLegalRepNameZj() {
		return legalRepNameZj;
	}

	public String getLegalRepPhoneNoZj() {
		return legalRepPhoneNoZj;
	}

	public String getMccZj() {
		return mccZj;
	}

	public String getMerchantAddressZj() {
		return merchantAddressZj;
	}

	public String getMerchantCategoryZj() {
		return merchantCategoryZj;
	}

	public String getMerchantNameZj() {
		return merchantNameZj;
	}

	public String getMerchantShortNameZj() {
		return merchantShortNameZj;
	}

	public String getMessageZj() {
		return messageZj;
	}

	public String getOfficeSpaceImgUrlZj() {
		return officeSpaceImgUrlZj;
	}

	public String getOfficeSpaceImgZj() {
		return officeSpaceImgZj;
	}

	public String getRegisterMoneyZj() {
		return registerMoneyZj;
	}

	/**
	 * Setting a ...UrlZj field leaves its unsuffixed partner unchanged, and the reverse is also
	 * true, so nothing keeps the two halves of a pair in step.
	 */
	public void setAccountLicenseUrlZj(String accountLicenseUrlZj) {
		this.accountLicenseUrlZj = accountLicenseUrlZj;
	}

	public void setAccountLicenseZj(String accountLicenseZj) {
		this.accountLicenseZj = accountLicenseZj;
	}

	public void setAccountOpeningPermitUrlZj(String accountOpeningPermitUrlZj) {
		this.accountOpeningPermitUrlZj = accountOpeningPermitUrlZj;
	}

	public void setAccountOpeningPermitZj(String accountOpeningPermitZj) {
		this.accountOpeningPermitZj = accountOpeningPermitZj;
	}

	public void setBusinessLicenseNoZj(String businessLicenseNoZj) {
		this.businessLicenseNoZj = businessLicenseNoZj;
	}

	public void setBusinessLicenseStartZj(String businessLicenseStartZj) {
		this.businessLicenseStartZj = businessLicenseStartZj;
	}

	public void setBusinessLicenseUrlZj(String businessLicenseUrlZj) {
		this.businessLicenseUrlZj = businessLicenseUrlZj;
	}

	public void setBusinessLicenseValidityZj(String businessLicenseValidityZj) {
		this.businessLicenseValidityZj = businessLicenseValidityZj;
	}

	public void setBusinessLicenseZj(String businessLicenseZj) {
		this.businessLicenseZj = businessLicenseZj;
	}

	public void setBusinessScopeZj(String businessScopeZj) {
		this.businessScopeZj = businessScopeZj;
	}

	public void setDoorHeadImgUrlZj(String doorHeadImgUrlZj) {
		this.doorHeadImgUrlZj = doorHeadImgUrlZj;
	}

	public void setDoorHeadImgZj(String doorHeadImgZj) {
		this.doorHeadImgZj = doorHeadImgZj;
	}

	public void setLegalIDCardAvatarUrlZj(String legalIDCardAvatarUrlZj) {
		this.legalIDCardAvatarUrlZj = legalIDCardAvatarUrlZj;
	}

	public void setLegalIDCardAvatarZj(String legalIDCardAvatarZj) {
		this.legalIDCardAvatarZj = legalIDCardAvatarZj;
	}

	public void setLegalIDCardEmblemUrlZj(String legalIDCardEmblemUrlZj) {
		this.legalIDCardEmblemUrlZj = legalIDCardEmblemUrlZj;
	}

	public void setLegalIDCardEmblemZj(String legalIDCardEmblemZj) {
		this.legalIDCardEmblemZj = legalIDCardEmblemZj;
	}

	public void setLegalIDCardStartZj(String legalIDCardStartZj) {
		this.legalIDCardStartZj = legalIDCardStartZj;
	}

	public void setLegalIDCardValidityZj(String legalIDCardValidityZj) {
		this.legalIDCardValidityZj = legalIDCardValidityZj;
	}

	/**
	 * The ID number is not checked against the ID type set through setLegalRepIDTypeZj, and the
	 * two are independent.
	 */
	public void setLegalRepIDNoZj(String legalRepIDNoZj) {
		this.legalRepIDNoZj = legalRepIDNoZj;
	}

	public void setLegalRepIDTypeZj(String legalRepIDTypeZj) {
		this.legalRepIDTypeZj = legalRepIDTypeZj;
	}

	public void setLegalRepNameZj(String legalRepNameZj) {
		this.legalRepNameZj = legalRepNameZj;
	}

	/**
	 * The phone number is kept as a string, so leading zeros or a plus sign survive, and no format
	 * check runs.
	 */
	public void setLegalRepPhoneNoZj(String legalRepPhoneNoZj) {
		this.legalRepPhoneNoZj = legalRepPhoneNoZj;
	}

	public void setMccZj(String mccZj) {
		this.mccZj = mccZj;
	}

	public void setMerchantAddressZj(String merchantAddressZj) {
		this.merchantAddressZj = merchantAddressZj;
	}

	public void setMerchantCategoryZj(String merchantCategoryZj) {
		this.merchantCategoryZj = merchantCategoryZj;
	}

	public void setMerchantNameZj(String merchantNameZj) {
		this.merchantNameZj = merchantNameZj;
	}

	public void setMerchantShortNameZj(String merchantShortNameZj) {
		this.merchantShortNameZj = merchantShortNameZj;
	}

	/**
	 * messageZj is an ordinary settable field like the rest, not something this class fills in
	 * itself.
	 */
	public void setMessageZj(String messageZj) {
		this.messageZj = messageZj;
	}

	public void setOfficeSpaceImgUrlZj(String officeSpaceImgUrlZj) {
		this.officeSpaceImgUrlZj = officeSpaceImgUrlZj;
	}

	public void setOfficeSpaceImgZj(String officeSpaceImgZj) {
		this.officeSpaceImgZj = officeSpaceImgZj;
	}

	/**
	 * Like every setter here, this accepts null or an empty string and simply overwrites the
	 * previous value.
	 */
	public void setRegisterMoneyZj(String registerMoneyZj) {
		this.registerMoneyZj = registerMoneyZj;
	}
}
