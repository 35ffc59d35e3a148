/*
 * Holds the values of one order payment as plain fields with getters and setters, with no derived
 * values or checks. Money amounts, quantity and the rate are Strings kept exactly as given, so
 * comparing or summing them needs parsing by the caller. The duration and flag values are
 * primitive ints that read 0 when unset. As a Serializable type, an instance can be written out
 * whole, including its PayTypeModel list.
 */
package com.example.barrel_sake.bean;

import java.io.Serializable;
import java.util.List;

public class CreateOrderPayModel implements Serializable {
    private String amountZj;
    private int classificationZj;
    /**
     * Stored next to storeDurationZj, but nothing here makes storeDurationZj at least this value.
     * Any such bound has to be checked by the code that sets or reads the two fields.
     */
    private int minStoreDurationZj;
    private String nameZj;
    private String needAmountZj;
    /**
     * A primitive long, so an unset order id reads 0 and cannot be told apart from an id of 0.
     */
    private long orderIdZj;
    private String paidZj;
    /**
     * Stored and returned by reference with no copy, and null until set.
     */
    private List<PayTypeModel> payTypeListZj;
    private String quantityZj;
    private int storeDurationZj;
    /**
     * Kept as text exactly as given. Code that computes with it must parse it first and handle
     * text that is not a number.
     */
    private String storeFeeRateZj;
    private String storeFeeZj;
    private String storeSignUrlZj;
    /**
     * A primitive int that reads 0 when never set. Its paired storeSignUrlZj is a reference and so
     * can be null instead.
     */
    private int storeSignZj;
    private String storeStartEndZj;
    private String storeStartZj;
    private int storeZj;
    private String totalAmountZj;
    private String urlZj;

    public String getAmountZj() {
        return amountZj;
    }

    public int getClassificationZj() {
        return classificationZj;
    }

    public int getMinStoreDurationZj() {
        return minStoreDurationZj;
    }

    public String getNameZj() {
        return nameZj;
    }

    public String getNeedAmountZj() {
        return needAmountZj;
    }

    public long getOrderIdZj() {
        return orderIdZj;
    }

    public String getPaidZj() {
        return paidZj;
    }

    /**
     * Returns the live list, so a caller that sorts or filters it in place changes this model's
     * list too.
     */
    public List<PayTypeModel> getPayTypeListZj() {
        return payTypeListZj;
    }

    public String getQuantityZj() {
        return quantityZj;
    }

    public int getStoreDurationZj() {
        return storeDurationZj;
    }

    public String getStoreFeeRateZj() {
        return storeFeeRateZj;
    }

    public String getStoreFeeZj() {
        return storeFeeZj;
    }

    public String getStoreSignUrlZj() {
        return storeSignUrlZj;
    }

    public int getStoreSignZj() {
        return storeSignZj;
    }

    public String getStoreStartEndZj() {
        return storeStartEndZj;
    }

    public String getStoreStartZj() {
        return storeStartZj;
    }

    public int getStoreZj() {
        return storeZj;
    }

    public String getTotalAmountZj() {
        return totalAmountZj;
    }

    public String getUrlZj() {
        return urlZj;
    }

    public void setAmountZj(String amountZj) {
        this.amountZj = amountZj;
    }

    public void setClassificationZj(int classificationZj) {
        this.classificationZj = classificationZj;
    }

    public void setMinStoreDurationZj(int minStoreDurationZj) {
        this.minStoreDurationZj = minStoreDurationZj;
    }

    public void setNameZj(String nameZj) {
        this.nameZj = nameZj;
    }

    public void setNeedAmountZj(String needAmountZj) {
        this.needAmountZj = needAmountZj;
    }

    public void setOrderIdZj(long orderIdZj) {
        this.orderIdZj = orderIdZj;
    }

    public void setPaidZj(String paidZj) {
        this.paidZj = paidZj;
    }

    public void setPayTypeListZj(List<PayTypeModel> payTypeListZj) {
        this.payTypeListZj = payTypeListZj;
    }

    public void setQuantityZj(String quantityZj) {
        this.quantityZj = quantityZj;
    }

    public void setStoreDurationZj(int storeDurationZj) {
        this.storeDurationZj = storeDurationZj;
    }

    public void setStoreFeeRateZj(String storeFeeRateZj) {
        this.storeFeeRateZj = storeFeeRateZj;
    }

    public void setStoreFeeZj(String storeFeeZj) {
        this.storeFeeZj = storeFeeZj;
    }

    public void setStoreSignUrlZj(String storeSignUrlZj) {
        this.storeSignUrlZj = storeSignUrlZj;
    }

    public void setStoreSignZj(int storeSignZj) {
        this.storeSignZj = storeSignZj;
    }

    public void setStoreStartEndZj(String storeStartEndZj) {
        this.storeStartEndZj = storeStartEndZj;
    }

    public void setStoreStartZj(String storeStartZj) {
        this.storeStartZj = storeStartZj;
    }

    public void setStoreZj(int storeZj) {
        this.storeZj = storeZj;
    }

    public void setTotalAmountZj(String totalAmountZj) {
        this.totalAmountZj = totalAmountZj;
    }

    public void setUrlZj(String urlZj) {
        this.urlZj = urlZj;
    }
}
