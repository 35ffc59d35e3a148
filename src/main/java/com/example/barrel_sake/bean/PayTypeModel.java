/*
 * Holds one pay-type entry as four Strings and an int, each read and replaced through its own
 * getter and setter with no checks.
 */
package com.example.barrel_sake.bean;

import java.io.Serializable;

/**
 * Every field is a String or an int, so the whole object can go through Java serialization;
 * OrderModel and ProductDetailModel keep lists of this type.
 */
public class PayTypeModel implements Serializable {
    private String bankBranchZj;
    private String bankCardZj;
    private String bankNameZj;
    private String payTypeNameZj;
    /**
     * Primitive int, so it reads as 0 until set and cannot be null, unlike OrderModel's Integer
     * payTypeZj.
     */
    private int payTypeZj;

    public String getBankBranchZj() {
        return bankBranchZj;
    }

    public String getBankCardZj() {
        return bankCardZj;
    }

    public String getBankNameZj() {
        return bankNameZj;
    }

    public String getPayTypeNameZj() {
        return payTypeNameZj;
    }

    public int getPayTypeZj() {
        return payTypeZj;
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

    public void setPayTypeNameZj(String payTypeNameZj) {
        this.payTypeNameZj = payTypeNameZj;
    }

    public void setPayTypeZj(int payTypeZj) {
        this.payTypeZj = payTypeZj;
    }
}
