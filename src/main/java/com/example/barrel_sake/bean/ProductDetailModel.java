/*
 * Holds one product's data as private fields, each reached through a getter and setter with no
 * validation, conversion or copying. Setters keep the exact references and values they receive and
 * getters hand them back, so lists returned here are shared with whoever set them. Unset numbers
 * read as 0 and unset Strings, lists and nested models read as null. Its payTypeListZj uses the
 * same PayTypeModel type as OrderModel, so entries from one can be placed in the other's list.
 */
package com.example.barrel_sake.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the default no-argument one leaves every field at its Java
 * default.
 */
public class ProductDetailModel {

    /**
     * Ratio and rate values in this class are Strings, so no arithmetic or range check happens
     * here; callers parse them.
     */
    private String downPaymentRatioZj;
    private int typeZj;
    private String snZj;
    private String marginRateZj;
    private String storeFeeRateZj;
    private String detailsZj;
    private long remainingQuantityZj;
    /**
     * checkReportLstZj (an ArrayList) and checkReportZj (a single String) are separate fields that
     * nothing here keeps consistent.
     */
    private ArrayList<String> checkReportLstZj;
    private String originZj;
    private String deliveryEndZj;
    private List<String> introductionDetailsZj;
    private String priceZj;
    private String extZj;
    /**
     * minZj and remainingQuantityZj are both long and set independently, so nothing stops minZj
     * from exceeding remainingQuantityZj.
     */
    private long minZj;
    private String creditZj;
    private String serverFeeValueZj;
    private long sellOrderIdZj;
    /**
     * An int that reads 0 until set, so an unset category cannot be told apart from an explicit 0.
     */
    private int orderCategoryZj;
    private int delayZj;
    /**
     * List of GoodsDetailsIntroduceInfoModel, null until its setter is called.
     */
    private List<GoodsDetailsIntroduceInfoModel> detailsInfoZj;
    /**
     * Starts as null rather than an empty list, so iterating it needs a null check.
     */
    private List<PayTypeModel> payTypeListZj;
    private String typeNameZj;
    private String yearZj;
    private String nameZj;
    private String deliveryStartZj;
    private String unitZj;
    private String specificationZj;
    private String coverImageZj;
    private List<String> detailsListZj;
    private List<String> releaseAnnouncementZj;
    private String checkReportZj;

    /**
     * Returns the stored ArrayList itself, so changes made through the result alter this object.
     */
    public ArrayList<String> getCheckReportLstZj() {
        return checkReportLstZj;
    }

    public String getCheckReportZj() {
        return checkReportZj;
    }

    public String getCoverImageZj() {
        return coverImageZj;
    }

    public String getCreditZj() {
        return creditZj;
    }

    public int getDelayZj() {
        return delayZj;
    }

    public String getDeliveryEndZj() {
        return deliveryEndZj;
    }

    public String getDeliveryStartZj() {
        return deliveryStartZj;
    }

    public List<GoodsDetailsIntroduceInfoModel> getDetailsInfoZj() {
        return detailsInfoZj;
    }

    public List<String> getDetailsListZj() {
        return detailsListZj;
    }

    public String getDetailsZj() {
        return detailsZj;
    }

    public String getDownPaymentRatioZj() {
        return downPaymentRatioZj;
    }

    public String getExtZj() {
        return extZj;
    }

    public List<String> getIntroductionDetailsZj() {
        return introductionDetailsZj;
    }

    public String getMarginRateZj() {
        return marginRateZj;
    }

    public long getMinZj() {
        return minZj;
    }

    public String getNameZj() {
        return nameZj;
    }

    public int getOrderCategoryZj() {
        return orderCategoryZj;
    }

    public String getOriginZj() {
        return originZj;
    }

    /**
     * Returns the live list reference, or null if it was never set.
     */
    public List<PayTypeModel> getPayTypeListZj() {
        return payTypeListZj;
    }

    public String getPriceZj() {
        return priceZj;
    }

    public List<String> getReleaseAnnouncementZj() {
        return releaseAnnouncementZj;
    }

    public long getRemainingQuantityZj() {
        return remainingQuantityZj;
    }

    public long getSellOrderIdZj() {
        return sellOrderIdZj;
    }

    public String getServerFeeValueZj() {
        return serverFeeValueZj;
    }

    public String getSnZj() {
        return snZj;
    }

    public String getSpecificationZj() {
        return specificationZj;
    }

    public String getStoreFeeRateZj() {
        return storeFeeRateZj;
    }

    public String getTypeNameZj() {
        return typeNameZj;
    }

    public int getTypeZj() {
        return typeZj;
    }

    public String getUnitZj() {
        return unitZj;
    }

    public String getYearZj() {
        return yearZj;
    }

    /**
     * Only an ArrayList or subclass is accepted, since the field is declared as ArrayList.
     */
    public void setCheckReportLstZj(ArrayList<String> checkReportLstZj) {
        this.checkReportLstZj = checkReportLstZj;
    }

    public void setCheckReportZj(String checkReportZj) {
        this.checkReportZj = checkReportZj;
    }

    public void setCoverImageZj(String coverImageZj) {
        this.coverImageZj = coverImageZj;
    }

    public void setCreditZj(String creditZj) {
        this.creditZj = creditZj;
    }

    public void setDelayZj(int delayZj) {
        this.delayZj = delayZj;
    }

    public void setDeliveryEndZj(String deliveryEndZj) {
        this.deliveryEndZj = deliveryEndZj;
    }

    public void setDeliveryStartZj(String deliveryStartZj) {
        this.deliveryStartZj = deliveryStartZj;
    }

    /**
     * The list is stored by reference; the caller keeps the ability to change it afterwards.
     */
    public void setDetailsInfoZj(List<GoodsDetailsIntroduceInfoModel> detailsInfoZj) {
        this.detailsInfoZj = detailsInfoZj;
    }

    public void setDetailsListZj(List<String> detailsListZj) {
        this.detailsListZj = detailsListZj;
    }

    public void setDetailsZj(String detailsZj) {
        this.detailsZj = detailsZj;
    }

    public void setDownPaymentRatioZj(String downPaymentRatioZj) {
        this.downPaymentRatioZj = downPaymentRatioZj;
    }

    public void setExtZj(String extZj) {
        this.extZj = extZj;
    }

    public void setIntroductionDetailsZj(List<String> introductionDetailsZj) {
        this.introductionDetailsZj = introductionDetailsZj;
    }

    public void setMarginRateZj(String marginRateZj) {
        this.marginRateZj = marginRateZj;
    }

    /**
     * Any long is stored, including 0 or negatives; for example setMinZj(10) with
     * remainingQuantityZj at 3 is kept as given.
     */
    public void setMinZj(long minZj) {
        this.minZj = minZj;
    }

    public void setNameZj(String nameZj) {
        this.nameZj = nameZj;
    }

    public void setOrderCategoryZj(int orderCategoryZj) {
        this.orderCategoryZj = orderCategoryZj;
    }

    public void setOriginZj(String originZj) {
        this.originZj = originZj;
    }

    /**
     * Stores the reference unchanged; passing null clears the field.
     */
    public void setPayTypeListZj(List<PayTypeModel> payTypeListZj) {
        this.payTypeListZj = payTypeListZj;
    }

    public void setPriceZj(String priceZj) {
        this.priceZj = priceZj;
    }

    public void setReleaseAnnouncementZj(List<String> releaseAnnouncementZj) {
        this.releaseAnnouncementZj = releaseAnnouncementZj;
    }

    /**
     * No check against minZj is made when this value changes.
     */
    public void setRemainingQuantityZj(long remainingQuantityZj) {
        this.remainingQuantityZj = remainingQuantityZj;
    }

    public void setSellOrderIdZj(long sellOrderIdZj) {
        this.sellOrderIdZj = sellOrderIdZj;
    }

    public void setServerFeeValueZj(String serverFeeValueZj) {
        this.serverFeeValueZj = serverFeeValueZj;
    }

    public void setSnZj(String snZj) {
        this.snZj = snZj;
    }

    public void setSpecificationZj(String specificationZj) {
        this.specificationZj = specificationZj;
    }

    public void setStoreFeeRateZj(String storeFeeRateZj) {
        this.storeFeeRateZj = storeFeeRateZj;
    }

    public void setTypeNameZj(String typeNameZj) {
        this.typeNameZj = typeNameZj;
    }

    public void setTypeZj(int typeZj) {
        this.typeZj = typeZj;
    }

    public void setUnitZj(String unitZj) {
        this.unitZj = unitZj;
    }

    public void setYearZj(String yearZj) {
        this.yearZj = yearZj;
    }
}
