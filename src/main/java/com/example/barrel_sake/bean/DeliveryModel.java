/*
 * Holds one delivery record as plain fields with getters and setters and no logic. It carries a
 * list of AddressModel entries in addressListZj plus a single AddressModel in selfPickupInfoZj.
 * The two are separate fields, so setting one never affects the other. Quantities are primitive
 * longs while prices and amounts are Strings, and the class never computes or checks stock or
 * totals. DeliveryViewModel wraps an instance of this class in LiveData.
 */
package com.example.barrel_sake.bean;

import java.util.List;

public class DeliveryModel {
    /**
     * Null until set and stored by reference. A null list and an empty list are distinct states
     * that the caller must handle separately.
     */
    private List<AddressModel> addressListZj;
    private String coverImageZj;
    private String creditZj;
    private String deliveryEndZj;
    private String deliveryStartZj;
    private int deliveryStateZj;
    private String nameZj;
    private long orderIdZj;
    private String payAmountZj;
    private String pickCodeUrlZj;
    private String pickCodeZj;
    /**
     * A primitive int, so an unset value reads 0. Code that branches on it sees the same value as
     * an explicit 0.
     */
    private int pickTypeZj;
    private String priceZj;
    /**
     * Both quantity fields are longs that default to 0. Nothing requires remainingQuantityZj to be
     * no greater than quantityZj, so a pair such as 3 total and 5 remaining is stored unchanged.
     */
    private long quantityZj;
    private long remainingQuantityZj;
    /**
     * Holds a single address, kept apart from addressListZj. It stays null until
     * setSelfPickupInfoZj is called, even when addressListZj has entries.
     */
    private AddressModel selfPickupInfoZj;
    private String specificationZj;
    private String typeNameZj;
    private int typeZj;

    public List<AddressModel> getAddressListZj() {
        return addressListZj;
    }

    public String getCoverImageZj() {
        return coverImageZj;
    }

    public String getCreditZj() {
        return creditZj;
    }

    public String getDeliveryEndZj() {
        return deliveryEndZj;
    }

    public String getDeliveryStartZj() {
        return deliveryStartZj;
    }

    public int getDeliveryStateZj() {
        return deliveryStateZj;
    }

    public String getNameZj() {
        return nameZj;
    }

    public long getOrderIdZj() {
        return orderIdZj;
    }

    public String getPayAmountZj() {
        return payAmountZj;
    }

    public String getPickCodeUrlZj() {
        return pickCodeUrlZj;
    }

    public String getPickCodeZj() {
        return pickCodeZj;
    }

    public int getPickTypeZj() {
        return pickTypeZj;
    }

    public String getPriceZj() {
        return priceZj;
    }

    public long getQuantityZj() {
        return quantityZj;
    }

    public long getRemainingQuantityZj() {
        return remainingQuantityZj;
    }

    /**
     * Returns the stored AddressModel itself, so changes made through it are seen by everyone
     * holding this model.
     */
    public AddressModel getSelfPickupInfoZj() {
        return selfPickupInfoZj;
    }

    public String getSpecificationZj() {
        return specificationZj;
    }

    public String getTypeNameZj() {
        return typeNameZj;
    }

    public int getTypeZj() {
        return typeZj;
    }

    public void setAddressListZj(List<AddressModel> addressListZj) {
        this.addressListZj = addressListZj;
    }

    public void setCoverImageZj(String coverImageZj) {
        this.coverImageZj = coverImageZj;
    }

    public void setCreditZj(String creditZj) {
        this.creditZj = creditZj;
    }

    public void setDeliveryEndZj(String deliveryEndZj) {
        this.deliveryEndZj = deliveryEndZj;
    }

    public void setDeliveryStartZj(String deliveryStartZj) {
        this.deliveryStartZj = deliveryStartZj;
    }

    public void setDeliveryStateZj(int deliveryStateZj) {
        this.deliveryStateZj = deliveryStateZj;
    }

    public void setNameZj(String nameZj) {
        this.nameZj = nameZj;
    }

    public void setOrderIdZj(long orderIdZj) {
        this.orderIdZj = orderIdZj;
    }

    public void setPayAmountZj(String payAmountZj) {
        this.payAmountZj = payAmountZj;
    }

    public void setPickCodeUrlZj(String pickCodeUrlZj) {
        this.pickCodeUrlZj = pickCodeUrlZj;
    }

    public void setPickCodeZj(String pickCodeZj) {
        this.pickCodeZj = pickCodeZj;
    }

    public void setPickTypeZj(int pickTypeZj) {
        this.pickTypeZj = pickTypeZj;
    }

    public void setPriceZj(String priceZj) {
        this.priceZj = priceZj;
    }

    public void setQuantityZj(long quantityZj) {
        this.quantityZj = quantityZj;
    }

    public void setRemainingQuantityZj(long remainingQuantityZj) {
        this.remainingQuantityZj = remainingQuantityZj;
    }

    public void setSelfPickupInfoZj(AddressModel selfPickupInfoZj) {
        this.selfPickupInfoZj = selfPickupInfoZj;
    }

    public void setSpecificationZj(String specificationZj) {
        this.specificationZj = specificationZj;
    }

    public void setTypeNameZj(String typeNameZj) {
        this.typeNameZj = typeNameZj;
    }

    public void setTypeZj(int typeZj) {
        this.typeZj = typeZj;
    }
}
