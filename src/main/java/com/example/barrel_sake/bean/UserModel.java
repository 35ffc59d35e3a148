/*
 * Holds one user's profile, account flags and assorted text settings as mutable state. Each field
 * is reached only through its own public getter and setter pair. No method reads or changes any
 * field but its own, so fields carry no cross-field rules and setting one never updates another.
 * Unset int and long fields read as 0, and unset String, BankModel and list fields read as null,
 * so callers must tell "not set" apart from a real 0 themselves.
 */
package com.example.barrel_sake.bean;

import java.util.List;

public class UserModel {

    /**
     * This text field is kept separately from the long userIdZj below, and nothing in this class
     * ties the two values together.
     */
    private String uidZj;
    private String nickZj;
    /**
     * From here on, each int field holds whatever value a setter stores, with no range or
     * allowed-value check, so any int, including a negative one, is accepted.
     */
    private int roleZj;
    private int industryZj;
    private String addressZj;
    private String linkPhoneZj;
    private String avatarZj;
    private String companyNameZj;
    private String feedbackZj;
    private String shareDownloadUrlZj;
    private String onlineCustomerServiceZj;
    private String helpUrlZj;
    private String addressUrlZj;
    private String aboutUsZj;
    private int androidSubmitReviewZj;
    private int agentLevelZj;
    /**
     * Declared long rather than int, so values above 2147483647 fit here, unlike in the int fields
     * around it.
     */
    private long userIdZj;
    private int isCertificationsZj;
    /**
     * This nested card model stays null until setReceiveCardZj is called with a non-null value.
     */
    private BankModel receiveCardZj;
    private int isBindEmailZj;
    private int isSetPayPwdZj;
    private String phoneZj;
    private int bindStateZj;
    private int bindCardZj;
    private String emailZj;
    private int securityLevelZj;
    private int isBindPhoneZj;
    /**
     * These three String fields get no special handling and are stored and returned exactly like
     * the display fields above.
     */
    private String tokenZj;
    private String prvKeyZj;
    private String mnemonicZj;
    private int lzStateZj;
    private int bondFlagZj;
    /**
     * Null until set, and an empty list and a missing list are different states here.
     */
    private List<CreditModel> creditListZj;

    /**
     * The getters are grouped in alphabetical order, apart from the setters below, and each
     * returns the current field value with no conversion.
     */
    public String getAboutUsZj() {
        return aboutUsZj;
    }

    public String getAddressUrlZj() {
        return addressUrlZj;
    }

    public String getAddressZj() {
        return addressZj;
    }

    public int getAgentLevelZj() {
        return agentLevelZj;
    }

    public int getAndroidSubmitReviewZj() {
        return androidSubmitReviewZj;
    }

    public String getAvatarZj() {
        return avatarZj;
    }

    public int getBindCardZj() {
        return bindCardZj;
    }

    public int getBindStateZj() {
        return bindStateZj;
    }

    public int getBondFlagZj() {
        return bondFlagZj;
    }

    public String getCompanyNameZj() {
        return companyNameZj;
    }

    /**
     * Returns the stored list object itself, so adding or removing items through the result
     * changes the list this model holds.
     */
    public List<CreditModel> getCreditListZj() {
        return creditListZj;
    }

    public String getEmailZj() {
        return emailZj;
    }

    public String getFeedbackZj() {
        return feedbackZj;
    }

    public String getHelpUrlZj() {
        return helpUrlZj;
    }

    public int getIndustryZj() {
        return industryZj;
    }

    public int getIsBindEmailZj() {
        return isBindEmailZj;
    }

    public int getIsBindPhoneZj() {
        return isBindPhoneZj;
    }

    public int getIsCertificationsZj() {
        return isCertificationsZj;
    }

    public int getIsSetPayPwdZj() {
        return isSetPayPwdZj;
    }

    public String getLinkPhoneZj() {
        return linkPhoneZj;
    }

    public int getLzStateZj() {
        return lzStateZj;
    }

    public String getMnemonicZj() {
        return mnemonicZj;
    }

    public String getNickZj() {
        return nickZj;
    }

    public String getOnlineCustomerServiceZj() {
        return onlineCustomerServiceZj;
    }

    public String getPhoneZj() {
        return phoneZj;
    }

    public String getPrvKeyZj() {
        return prvKeyZj;
    }

    /**
     * Returns the stored BankModel reference, so changes made through it are seen by every holder
     * of this model.
     */
    public BankModel getReceiveCardZj() {
        return receiveCardZj;
    }

    public int getRoleZj() {
        return roleZj;
    }

    public int getSecurityLevelZj() {
        return securityLevelZj;
    }

    public String getShareDownloadUrlZj() {
        return shareDownloadUrlZj;
    }

    public String getTokenZj() {
        return tokenZj;
    }

    public String getUidZj() {
        return uidZj;
    }

    /**
     * Returns the long value unchanged, and a caller that narrows it to int loses values above
     * 2147483647.
     */
    public long getUserIdZj() {
        return userIdZj;
    }

    /**
     * The setters mirror the getters in the same alphabetical order and assign their argument
     * directly, with no null check or validation.
     */
    public void setAboutUsZj(String aboutUsZj) {
        this.aboutUsZj = aboutUsZj;
    }

    public void setAddressUrlZj(String addressUrlZj) {
        this.addressUrlZj = addressUrlZj;
    }

    public void setAddressZj(String addressZj) {
        this.addressZj = addressZj;
    }

    public void setAgentLevelZj(int agentLevelZj) {
        this.agentLevelZj = agentLevelZj;
    }

    public void setAndroidSubmitReviewZj(int androidSubmitReviewZj) {
        this.androidSubmitReviewZj = androidSubmitReviewZj;
    }

    public void setAvatarZj(String avatarZj) {
        this.avatarZj = avatarZj;
    }

    public void setBindCardZj(int bindCardZj) {
        this.bindCardZj = bindCardZj;
    }

    public void setBindStateZj(int bindStateZj) {
        this.bindStateZj = bindStateZj;
    }

    public void setBondFlagZj(int bondFlagZj) {
        this.bondFlagZj = bondFlagZj;
    }

    public void setCompanyNameZj(String companyNameZj) {
        this.companyNameZj = companyNameZj;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through getCreditListZj.
     */
    public void setCreditListZj(List<CreditModel> creditListZj) {
        this.creditListZj = creditListZj;
    }

    public void setEmailZj(String emailZj) {
        this.emailZj = emailZj;
    }

    public void setFeedbackZj(String feedbackZj) {
        this.feedbackZj = feedbackZj;
    }

    public void setHelpUrlZj(String helpUrlZj) {
        this.helpUrlZj = helpUrlZj;
    }

    public void setIndustryZj(int industryZj) {
        this.industryZj = industryZj;
    }

    public void setIsBindEmailZj(int isBindEmailZj) {
        this.isBindEmailZj = isBindEmailZj;
    }

    public void setIsBindPhoneZj(int isBindPhoneZj) {
        this.isBindPhoneZj = isBindPhoneZj;
    }

    public void setIsCertificationsZj(int isCertificationsZj) {
        this.isCertificationsZj = isCertificationsZj;
    }

    public void setIsSetPayPwdZj(int isSetPayPwdZj) {
        this.isSetPayPwdZj = isSetPayPwdZj;
    }

    public void setLinkPhoneZj(String linkPhoneZj) {
        this.linkPhoneZj = linkPhoneZj;
    }

    public void setLzStateZj(int lzStateZj) {
        this.lzStateZj = lzStateZj;
    }

    public void setMnemonicZj(String mnemonicZj) {
        this.mnemonicZj = mnemonicZj;
    }

    public void setNickZj(String nickZj) {
        this.nickZj = nickZj;
    }

    public void setOnlineCustomerServiceZj(String onlineCustomerServiceZj) {
        this.onlineCustomerServiceZj = onlineCustomerServiceZj;
    }

    public void setPhoneZj(String phoneZj) {
        this.phoneZj = phoneZj;
    }

    public void setPrvKeyZj(String prvKeyZj) {
        this.prvKeyZj = prvKeyZj;
    }

    /**
     * Stores the reference as given, so passing null clears the card and getReceiveCardZj then
     * returns null.
     */
    public void setReceiveCardZj(BankModel receiveCardZj) {
        this.receiveCardZj = receiveCardZj;
    }

    public void setRoleZj(int roleZj) {
        this.roleZj = roleZj;
    }

    public void setSecurityLevelZj(int securityLevelZj) {
        this.securityLevelZj = securityLevelZj;
    }

    public void setShareDownloadUrlZj(String shareDownloadUrlZj) {
        this.shareDownloadUrlZj = shareDownloadUrlZj;
    }

    public void setTokenZj(String tokenZj) {
        this.tokenZj = tokenZj;
    }

    public void setUidZj(String uidZj) {
        this.uidZj = uidZj;
    }

    public void setUserIdZj(long userIdZj) {
        this.userIdZj = userIdZj;
    }
}
