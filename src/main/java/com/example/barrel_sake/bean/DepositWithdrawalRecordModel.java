/*
 * Holds one record's values as plain fields with getters and setters. State and style each appear
 * twice, as an int code and as a display-name String. The class keeps no link between a code and
 * its name, so setting one leaves the other unchanged.
 */
package com.example.barrel_sake.bean;

public class DepositWithdrawalRecordModel {
    private String amountZj;
    private String createTimeZj;
    /**
     * The only field without the Zj suffix, and its accessors are the bare getRecordId and
     * setRecordId. Being a primitive long, it reads 0 when unset.
     */
    private long recordId;
    /**
     * A nested RemittanceDTO reference that stays null until set.
     */
    private RemittanceDTO remittanceZj;
    private String stateNameZj;
    private int stateZj;
    private String styleNameZj;
    private int styleZj;
    private int typeZj;

    public String getAmountZj() {
        return amountZj;
    }

    public String getCreateTimeZj() {
        return createTimeZj;
    }

    public long getRecordId() {
        return recordId;
    }

    public RemittanceDTO getRemittanceZj() {
        return remittanceZj;
    }

    public String getStateNameZj() {
        return stateNameZj;
    }

    public int getStateZj() {
        return stateZj;
    }

    public String getStyleNameZj() {
        return styleNameZj;
    }

    public int getStyleZj() {
        return styleZj;
    }

    public int getTypeZj() {
        return typeZj;
    }

    public void setAmountZj(String amountZj) {
        this.amountZj = amountZj;
    }

    public void setCreateTimeZj(String createTimeZj) {
        this.createTimeZj = createTimeZj;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setRemittanceZj(RemittanceDTO remittanceZj) {
        this.remittanceZj = remittanceZj;
    }

    public void setStateNameZj(String stateNameZj) {
        this.stateNameZj = stateNameZj;
    }

    public void setStateZj(int stateZj) {
        this.stateZj = stateZj;
    }

    public void setStyleNameZj(String styleNameZj) {
        this.styleNameZj = styleNameZj;
    }

    public void setStyleZj(int styleZj) {
        this.styleZj = styleZj;
    }

    public void setTypeZj(int typeZj) {
        this.typeZj = typeZj;
    }
}
