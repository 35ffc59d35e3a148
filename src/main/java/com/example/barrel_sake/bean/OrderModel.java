/*
 * Holds one order's data as private fields, each paired with a getter that returns it and a setter
 * that replaces it. No method reads another field, checks a value or converts one, so the methods
 * can be called in any order. A value passed to a setter is exactly what the matching getter
 * returns afterwards. Fields never given a value keep Java's defaults: 0 for numbers, null for
 * Strings, lists and nested models. Instances are mutable and have no synchronization, so one
 * object shared across threads needs outside coordination.
 */
package com.example.barrel_sake.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-argument one and every field starts
 * at its default until a setter runs.
 */
public class OrderModel {

    /**
     * Many values here are kept as String and stored verbatim: this class does no parsing,
     * trimming or formatting, so whatever text a setter receives, including null, comes back
     * unchanged.
     */
    private String paidZj;
    /**
     * Primitive int fields such as this one read as 0 until their setter runs, so a getter
     * returning 0 cannot tell "never set" apart from an explicit 0.
     */
    private int directionZj;
    private String createTimeZj;
    private int typeZj;
    private String amountZj;
    private int stateZj;
    private int delayZj;
    private int sellerIdZj;
    /**
     * List-typed fields start as null rather than empty, so code that iterates them without a null
     * check fails on an object whose setter was never called.
     */
    private List<String> checkReportLstZj;
    private int categoryZj;
    private List<String> detailsListZj;
    private String snZj;
    private int expirationZj;
    private String priceZj;
    private String nameZj;
    private String uidZj;
    private String marketPriceZj;
    private String titleZj;
    private String coverImageZj;
    private String storeStartZj;
    private String specificationZj;
    private String marginRateZj;
    private String payAmountZj;
    private String yearZj;
    /**
     * The long fields (orderIdZj, countdownZj, remainingQuantityZj, quantityZj) hold values beyond
     * int range, unlike the int fields sellerIdZj and buyerIdZj.
     */
    private long orderIdZj;
    private int deliveryStateZj;
    private String closeTimeZj;
    private String bankCardZj;
    private String emailZj;
    private long countdownZj;
    private String originZj;
    /**
     * Declared as ArrayList rather than List, so its setter accepts only an ArrayList or a
     * subclass, not any List implementation.
     */
    private ArrayList<String> nftListZj;
    private int buyerIdZj;
    private String serverFeeValueZj;
    private String serverFeeZj;
    private long remainingQuantityZj;
    private String storeEndZj;
    private String needAmountZj;
    private int payStateZj;
    private String downloadUrlZj;
    private String typeNameZj;
    private long quantityZj;
    private String creditZj;
    private String receiveInfoZj;
    /**
     * The only wrapper-typed number in the class, so it alone among the numeric fields can hold
     * null; its default is null, not 0.
     */
    private Integer payTypeZj;
    private String deliveryStartZj;
    private String taxNoZj;
    private String orderNoZj;
    /**
     * Holds a BankModel reference; the separate String fields bankCardZj, bankNameZj and
     * bankBranchZj are not linked to it, and nothing here keeps the two in step.
     */
    private BankModel receiveCardZj;
    private String bankNameZj;
    private String bankBranchZj;
    private String termStartZj;
    private int signStateZj;
    private String advancePaymentZj;
    private String deliveryEndZj;
    private int storeZj;
    /**
     * Another ArrayList-typed field; like nftListZj its setter rejects other List implementations
     * at compile time.
     */
    private ArrayList<ContractModel> contractItemListZj;
    private String amountTypeZj;
    private String termEndZj;
    /**
     * Starts as null; the setter stores whichever list it is handed.
     */
    private List<ButtonListModel> buttonListZj;
    private String storeNextStartZj;
    private int receiptStateZj;
    private String signUrlZj;
    private String deliveryFlagNameZj;
    private int deliveryFlagZj;
    private String viewUrlZj;
    /**
     * Nested DeliveryModel reference, null until setDeliveryInfoZj is called.
     */
    private DeliveryModel deliveryInfoZj;
    private ArrayList<CourierTrackModel> courierTrackZj;
    /**
     * Holds PayTypeModel items, the same type ProductDetailModel keeps in its own payTypeListZj.
     */
    private List<PayTypeModel> payTypeListZj;

    public String getAdvancePaymentZj() {
        return advancePaymentZj;
    }

    public String getAmountTypeZj() {
        return amountTypeZj;
    }

    public String getAmountZj() {
        return amountZj;
    }

    public String getBankBranchZj() {
        return bankBranchZj;
    }

    public String getBankCardZj() {
        return bankCardZj;
    }

    public String getBankNameZj() {
        return bankNameZj;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object's state.
     */
    public List<ButtonListModel> getButtonListZj() {
        return buttonListZj;
    }

    public int getBuyerIdZj() {
        return buyerIdZj;
    }

    public int getCategoryZj() {
        return categoryZj;
    }

    public List<String> getCheckReportLstZj() {
        return checkReportLstZj;
    }

    public String getCloseTimeZj() {
        return closeTimeZj;
    }

    /**
     * Returns the live ArrayList, so the caller's changes show up in later calls here.
     */
    public ArrayList<ContractModel> getContractItemListZj() {
        return contractItemListZj;
    }

    /**
     * Returns the stored number as it was last set; nothing in this class counts it down over
     * time.
     */
    public long getCountdownZj() {
        return countdownZj;
    }

    /**
     * Returns the stored ArrayList reference, which may be null.
     */
    public ArrayList<CourierTrackModel> getCourierTrackZj() {
        return courierTrackZj;
    }

    public String getCoverImageZj() {
        return coverImageZj;
    }

    public String getCreateTimeZj() {
        return createTimeZj;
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

    public String getDeliveryFlagNameZj() {
        return deliveryFlagNameZj;
    }

    public int getDeliveryFlagZj() {
        return deliveryFlagZj;
    }

    /**
     * Returns null if setDeliveryInfoZj was never called, so callers reading nested fields need a
     * null check.
     */
    public DeliveryModel getDeliveryInfoZj() {
        return deliveryInfoZj;
    }

    public String getDeliveryStartZj() {
        return deliveryStartZj;
    }

    public int getDeliveryStateZj() {
        return deliveryStateZj;
    }

    public List<String> getDetailsListZj() {
        return detailsListZj;
    }

    public int getDirectionZj() {
        return directionZj;
    }

    public String getDownloadUrlZj() {
        return downloadUrlZj;
    }

    public String getEmailZj() {
        return emailZj;
    }

    public int getExpirationZj() {
        return expirationZj;
    }

    public String getMarginRateZj() {
        return marginRateZj;
    }

    public String getMarketPriceZj() {
        return marketPriceZj;
    }

    public String getNameZj() {
        return nameZj;
    }

    public String getNeedAmountZj() {
        return needAmountZj;
    }

    /**
     * The returned ArrayList is the same object that was passed to setNftListZj.
     */
    public ArrayList<String> getNftListZj() {
        return nftListZj;
    }

    public long getOrderIdZj() {
        return orderIdZj;
    }

    public String getOrderNoZj() {
        return orderNoZj;
    }

    public String getOriginZj() {
        return originZj;
    }

    public String getPaidZj() {
        return paidZj;
    }

    public String getPayAmountZj() {
        return payAmountZj;
    }

    public int getPayStateZj() {
        return payStateZj;
    }

    public List<PayTypeModel> getPayTypeListZj() {
        return payTypeListZj;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * in that case.
     */
    public Integer getPayTypeZj() {
        return payTypeZj;
    }

    public String getPriceZj() {
        return priceZj;
    }

    public long getQuantityZj() {
        return quantityZj;
    }

    public int getReceiptStateZj() {
        return receiptStateZj;
    }

    /**
     * Returns the stored BankModel reference or null, with no fallback to the separate bank String
     * fields.
     */
    public BankModel getReceiveCardZj() {
        return receiveCardZj;
    }

    public String getReceiveInfoZj() {
        return receiveInfoZj;
    }

    public long getRemainingQuantityZj() {
        return remainingQuantityZj;
    }

    public int getSellerIdZj() {
        return sellerIdZj;
    }

    public String getServerFeeValueZj() {
        return serverFeeValueZj;
    }

    public String getServerFeeZj() {
        return serverFeeZj;
    }

    public int getSignStateZj() {
        return signStateZj;
    }

    public String getSignUrlZj() {
        return signUrlZj;
    }

    public String getSnZj() {
        return snZj;
    }

    public String getSpecificationZj() {
        return specificationZj;
    }

    public int getStateZj() {
        return stateZj;
    }

    public String getStoreEndZj() {
        return storeEndZj;
    }

    public String getStoreNextStartZj() {
        return storeNextStartZj;
    }

    public String getStoreStartZj() {
        return storeStartZj;
    }

    public int getStoreZj() {
        return storeZj;
    }

    public String getTaxNoZj() {
        return taxNoZj;
    }

    public String getTermEndZj() {
        return termEndZj;
    }

    public String getTermStartZj() {
        return termStartZj;
    }

    public String getTitleZj() {
        return titleZj;
    }

    public String getTypeNameZj() {
        return typeNameZj;
    }

    public int getTypeZj() {
        return typeZj;
    }

    public String getUidZj() {
        return uidZj;
    }

    public String getViewUrlZj() {
        return viewUrlZj;
    }

    public String getYearZj() {
        return yearZj;
    }

    public void setAdvancePaymentZj(String advancePaymentZj) {
        this.advancePaymentZj = advancePaymentZj;
    }

    public void setAmountTypeZj(String amountTypeZj) {
        this.amountTypeZj = amountTypeZj;
    }

    public void setAmountZj(String amountZj) {
        this.amountZj = amountZj;
    }

    public void setBankBranchZj(String bankBranchZj) {
        this.bankBranchZj = bankBranchZj;
    }

    public void setBankCardZj(String bankCardZj) {
        this.bankCardZj = bankCardZj;
    }

    public void setBankNameZj(String bankNameZj) {
        this.bankNameZj = bankNameZj;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list are visible through getButtonListZj.
     */
    public void setButtonListZj(List<ButtonListModel> buttonListZj) {
        this.buttonListZj = buttonListZj;
    }

    public void setBuyerIdZj(int buyerIdZj) {
        this.buyerIdZj = buyerIdZj;
    }

    public void setCategoryZj(int categoryZj) {
        this.categoryZj = categoryZj;
    }

    public void setCheckReportLstZj(List<String> checkReportLstZj) {
        this.checkReportLstZj = checkReportLstZj;
    }

    public void setCloseTimeZj(String closeTimeZj) {
        this.closeTimeZj = closeTimeZj;
    }

    /**
     * Keeps the passed ArrayList itself; null is accepted and clears the field.
     */
    public void setContractItemListZj(ArrayList<ContractModel> contractItemListZj) {
        this.contractItemListZj = contractItemListZj;
    }

    /**
     * Any long is accepted, including negatives; no bound is checked.
     */
    public void setCountdownZj(long countdownZj) {
        this.countdownZj = countdownZj;
    }

    public void setCourierTrackZj(ArrayList<CourierTrackModel> courierTrackZj) {
        this.courierTrackZj = courierTrackZj;
    }

    public void setCoverImageZj(String coverImageZj) {
        this.coverImageZj = coverImageZj;
    }

    public void setCreateTimeZj(String createTimeZj) {
        this.createTimeZj = createTimeZj;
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

    public void setDeliveryFlagNameZj(String deliveryFlagNameZj) {
        this.deliveryFlagNameZj = deliveryFlagNameZj;
    }

    public void setDeliveryFlagZj(int deliveryFlagZj) {
        this.deliveryFlagZj = deliveryFlagZj;
    }

    public void setDeliveryInfoZj(DeliveryModel deliveryInfoZj) {
        this.deliveryInfoZj = deliveryInfoZj;
    }

    public void setDeliveryStartZj(String deliveryStartZj) {
        this.deliveryStartZj = deliveryStartZj;
    }

    public void setDeliveryStateZj(int deliveryStateZj) {
        this.deliveryStateZj = deliveryStateZj;
    }

    public void setDetailsListZj(List<String> detailsListZj) {
        this.detailsListZj = detailsListZj;
    }

    public void setDirectionZj(int directionZj) {
        this.directionZj = directionZj;
    }

    public void setDownloadUrlZj(String downloadUrlZj) {
        this.downloadUrlZj = downloadUrlZj;
    }

    public void setEmailZj(String emailZj) {
        this.emailZj = emailZj;
    }

    public void setExpirationZj(int expirationZj) {
        this.expirationZj = expirationZj;
    }

    public void setMarginRateZj(String marginRateZj) {
        this.marginRateZj = marginRateZj;
    }

    public void setMarketPriceZj(String marketPriceZj) {
        this.marketPriceZj = marketPriceZj;
    }


    public void setNameZj(String nameZj) {
        this.nameZj = nameZj;
    }

    public void setNeedAmountZj(String needAmountZj) {
        this.needAmountZj = needAmountZj;
    }

    /**
     * Stores the reference as is, so the caller and this object then share one ArrayList.
     */
    public void setNftListZj(ArrayList<String> nftListZj) {
        this.nftListZj = nftListZj;
    }

    public void setOrderIdZj(long orderIdZj) {
        this.orderIdZj = orderIdZj;
    }

    public void setOrderNoZj(String orderNoZj) {
        this.orderNoZj = orderNoZj;
    }

    public void setOriginZj(String originZj) {
        this.originZj = originZj;
    }

    public void setPaidZj(String paidZj) {
        this.paidZj = paidZj;
    }

    public void setPayAmountZj(String payAmountZj) {
        this.payAmountZj = payAmountZj;
    }

    public void setPayStateZj(int payStateZj) {
        this.payStateZj = payStateZj;
    }

    public void setPayTypeListZj(List<PayTypeModel> payTypeListZj) {
        this.payTypeListZj = payTypeListZj;
    }

    /**
     * Accepts null, which getPayTypeZj then returns as null rather than 0.
     */
    public void setPayTypeZj(Integer payTypeZj) {
        this.payTypeZj = payTypeZj;
    }

    public void setPriceZj(String priceZj) {
        this.priceZj = priceZj;
    }

    /**
     * Not checked against remainingQuantityZj: for example, after setQuantityZj(5) getQuantityZj
     * returns 5 while getRemainingQuantityZj still returns 0 unless its own setter was called.
     */
    public void setQuantityZj(long quantityZj) {
        this.quantityZj = quantityZj;
    }

    public void setReceiptStateZj(int receiptStateZj) {
        this.receiptStateZj = receiptStateZj;
    }

    /**
     * Stores the reference only; bankCardZj and the other bank Strings are left untouched.
     */
    public void setReceiveCardZj(BankModel receiveCardZj) {
        this.receiveCardZj = receiveCardZj;
    }

    public void setReceiveInfoZj(String receiveInfoZj) {
        this.receiveInfoZj = receiveInfoZj;
    }

    public void setRemainingQuantityZj(long remainingQuantityZj) {
        this.remainingQuantityZj = remainingQuantityZj;
    }

    public void setSellerIdZj(int sellerIdZj) {
        this.sellerIdZj = sellerIdZj;
    }

    public void setServerFeeValueZj(String serverFeeValueZj) {
        this.serverFeeValueZj = serverFeeValueZj;
    }

    public void setServerFeeZj(String serverFeeZj) {
        this.serverFeeZj = serverFeeZj;
    }

    public void setSignStateZj(int signStateZj) {
        this.signStateZj = signStateZj;
    }

    public void setSignUrlZj(String signUrlZj) {
        this.signUrlZj = signUrlZj;
    }

    public void setSnZj(String snZj) {
        this.snZj = snZj;
    }

    public void setSpecificationZj(String specificationZj) {
        this.specificationZj = specificationZj;
    }

    /**
     * Any int is stored; no set of allowed values is enforced here.
     */
    public void setStateZj(int stateZj) {
        this.stateZj = stateZj;
    }

    public void setStoreEndZj(String storeEndZj) {
        this.storeEndZj = storeEndZj;
    }

    public void setStoreNextStartZj(String storeNextStartZj) {
        this.storeNextStartZj = storeNextStartZj;
    }

    public void setStoreStartZj(String storeStartZj) {
        this.storeStartZj = storeStartZj;
    }

    public void setStoreZj(int storeZj) {
        this.storeZj = storeZj;
    }

    public void setTaxNoZj(String taxNoZj) {
        this.taxNoZj = taxNoZj;
    }

    public void setTermEndZj(String termEndZj) {
        this.termEndZj = termEndZj;
    }

    public void setTermStartZj(String termStartZj) {
        this.termStartZj = termStartZj;
    }

    public void setTitleZj(String titleZj) {
        this.titleZj = titleZj;
    }

    public void setTypeNameZj(String typeNameZj) {
        this.typeNameZj = typeNameZj;
    }

    public void setTypeZj(int typeZj) {
        this.typeZj = typeZj;
    }

    public void setUidZj(String uidZj) {
        this.uidZj = uidZj;
    }

    public void setViewUrlZj(String viewUrlZj) {
        this.viewUrlZj = viewUrlZj;
    }

    public void setYearZj(String yearZj) {
        this.yearZj = yearZj;
    }
}
