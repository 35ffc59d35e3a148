/*
 * Holds a flat set of configuration values in private fields, each with one getter and one setter.
 * No accessor validates, copies or derives anything, so a getter returns exactly what its setter
 * last stored. Unset String and List fields stay null, and the two int fields read 0. The class
 * has only the implicit no-argument constructor, so an instance starts empty and is filled field
 * by field through the setters.
 */
package com.example.barrel_sake.bean;

import java.util.List;

public class ConfigModel {
    private String aboutUsZj;
    private String agreementZj;
    private String androidDownloadZj;
    /**
     * This is a primitive int, so it reads 0 when it was never set. A 0 that was set on purpose
     * cannot be told apart from an unset value.
     */
    private int androidSubmitReviewZj;
    private String companyNameZj;
    private String feedbackZj;
    private String helpUrlZj;
    /**
     * Null until setIndustryListZj is called. No empty list is ever put in its place, so code that
     * loops over it has to check for null first.
     */
    private List<IndustryModel> industryListZj;
    private String iosDownloadZj;
    private String lawAgreementZj;
    private String onlineCustomerServiceZj;
    private String platformServiceAgreementZj;
    private String policyZj;
    /**
     * Like the other lists here, this is held by reference. It stays null rather than empty when
     * it was never set.
     */
    private List<String> posterListZj;
    private String propertyAgreementZj;
    private String regBackgroundZj;
    private String rpcZj;
    private String stampZj;
    /**
     * The same primitive-int rule as androidSubmitReviewZj applies: an unset value and an explicit
     * 0 look identical.
     */
    private int submitReviewZj;
    private String transferUrlZj;
    private List<UrlListModel> urlListZj;

    public String getAboutUsZj() {
        return aboutUsZj;
    }

    public String getAgreementZj() {
        return agreementZj;
    }

    public String getAndroidDownloadZj() {
        return androidDownloadZj;
    }

    public int getAndroidSubmitReviewZj() {
        return androidSubmitReviewZj;
    }

    public String getCompanyNameZj() {
        return companyNameZj;
    }

    public String getFeedbackZj() {
        return feedbackZj;
    }

    public String getHelpUrlZj() {
        return helpUrlZj;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the result
     * changes this model.
     */
    public List<IndustryModel> getIndustryListZj() {
        return industryListZj;
    }

    public String getIosDownloadZj() {
        return iosDownloadZj;
    }

    public String getLawAgreementZj() {
        return lawAgreementZj;
    }

    public String getOnlineCustomerServiceZj() {
        return onlineCustomerServiceZj;
    }

    public String getPlatformServiceAgreementZj() {
        return platformServiceAgreementZj;
    }

    public String getPolicyZj() {
        return policyZj;
    }

    public List<String> getPosterListZj() {
        return posterListZj;
    }

    public String getPropertyAgreementZj() {
        return propertyAgreementZj;
    }

    public String getRegBackgroundZj() {
        return regBackgroundZj;
    }

    public String getRpcZj() {
        return rpcZj;
    }

    public String getStampZj() {
        return stampZj;
    }

    public int getSubmitReviewZj() {
        return submitReviewZj;
    }

    public String getTransferUrlZj() {
        return transferUrlZj;
    }

    /**
     * Returns the live list. Sorting or filtering it in place also reorders or shrinks the list
     * this model holds.
     */
    public List<UrlListModel> getUrlListZj() {
        return urlListZj;
    }

    public void setAboutUsZj(String aboutUsZj) {
        this.aboutUsZj = aboutUsZj;
    }

    public void setAgreementZj(String agreementZj) {
        this.agreementZj = agreementZj;
    }

    public void setAndroidDownloadZj(String androidDownloadZj) {
        this.androidDownloadZj = androidDownloadZj;
    }

    public void setAndroidSubmitReviewZj(int androidSubmitReviewZj) {
        this.androidSubmitReviewZj = androidSubmitReviewZj;
    }

    public void setCompanyNameZj(String companyNameZj) {
        this.companyNameZj = companyNameZj;
    }

    public void setFeedbackZj(String feedbackZj) {
        this.feedbackZj = feedbackZj;
    }

    public void setHelpUrlZj(String helpUrlZj) {
        this.helpUrlZj = helpUrlZj;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up
     * through getIndustryListZj.
     */
    public void setIndustryListZj(List<IndustryModel> industryListZj) {
        this.industryListZj = industryListZj;
    }

    public void setIosDownloadZj(String iosDownloadZj) {
        this.iosDownloadZj = iosDownloadZj;
    }

    public void setLawAgreementZj(String lawAgreementZj) {
        this.lawAgreementZj = lawAgreementZj;
    }

    public void setOnlineCustomerServiceZj(String onlineCustomerServiceZj) {
        this.onlineCustomerServiceZj = onlineCustomerServiceZj;
    }

    public void setPlatformServiceAgreementZj(String platformServiceAgreementZj) {
        this.platformServiceAgreementZj = platformServiceAgreementZj;
    }

    public void setPolicyZj(String policyZj) {
        this.policyZj = policyZj;
    }

    public void setPosterListZj(List<String> posterListZj) {
        this.posterListZj = posterListZj;
    }

    public void setPropertyAgreementZj(String propertyAgreementZj) {
        this.propertyAgreementZj = propertyAgreementZj;
    }

    public void setRegBackgroundZj(String regBackgroundZj) {
        this.regBackgroundZj = regBackgroundZj;
    }

    public void setRpcZj(String rpcZj) {
        this.rpcZj = rpcZj;
    }

    public void setStampZj(String stampZj) {
        this.stampZj = stampZj;
    }

    public void setSubmitReviewZj(int submitReviewZj) {
        this.submitReviewZj = submitReviewZj;
    }

    public void setTransferUrlZj(String transferUrlZj) {
        this.transferUrlZj = transferUrlZj;
    }

    public void setUrlListZj(List<UrlListModel> urlListZj) {
        this.urlListZj = urlListZj;
    }
}
