/*
 * Holds one application record as plain fields with getters and setters and no checks. The payment
 * method appears both as the single int payTypeZj and as a list of PayTypeModel options. Nothing
 * here ties the chosen value to an entry in that list. Every int field reads 0 when never set, and
 * the list is null until set and shared by reference.
 */
package com.example.barrel_sake.bean;

import java.util.List;

public class FactoryApplyModel {
    private String amountZj;
    /**
     * A primitive int flag, so an unset value and an explicit 0 look the same to readers.
     */
    private int bondFlagZj;
    private List<PayTypeModel> payTypeListZj;
    private int payTypeZj;
    private int refundStateZj;
    private int roleZj;
    private String settlementAgreementZj;
    private int stateZj;

    public String getAmountZj() {
        return amountZj;
    }

    public int getBondFlagZj() {
        return bondFlagZj;
    }

    public List<PayTypeModel> getPayTypeListZj() {
        return payTypeListZj;
    }

    public int getPayTypeZj() {
        return payTypeZj;
    }

    public int getRefundStateZj() {
        return refundStateZj;
    }

    public int getRoleZj() {
        return roleZj;
    }

    public String getSettlementAgreementZj() {
        return settlementAgreementZj;
    }

    public int getStateZj() {
        return stateZj;
    }

    public void setAmountZj(String amountZj) {
        this.amountZj = amountZj;
    }

    public void setBondFlagZj(int bondFlagZj) {
        this.bondFlagZj = bondFlagZj;
    }

    public void setPayTypeListZj(List<PayTypeModel> payTypeListZj) {
        this.payTypeListZj = payTypeListZj;
    }

    public void setPayTypeZj(int payTypeZj) {
        this.payTypeZj = payTypeZj;
    }

    public void setRefundStateZj(int refundStateZj) {
        this.refundStateZj = refundStateZj;
    }

    public void setRoleZj(int roleZj) {
        this.roleZj = roleZj;
    }

    public void setSettlementAgreementZj(String settlementAgreementZj) {
        this.settlementAgreementZj = settlementAgreementZj;
    }

    public void setStateZj(int stateZj) {
        this.stateZj = stateZj;
    }
}
