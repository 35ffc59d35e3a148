/*
 * Holds one wallet's account and amount values as text fields with plain getters and setters, and
 * all of them stay null until set.
 */
package com.example.barrel_sake.bean;

public class WalletModel {

    private String accountZj;
    /**
     * The amounts are Strings, so this class does no arithmetic, comparison or format check on
     * them.
     */
    private String minRechargeZj;
    private String minWithdrawalZj;
    private String balanceZj;
    /**
     * Unlike its siblings, this field and its accessors have no Zj suffix, so its bean property
     * name is frozen.
     */
    private String frozen;

    public String getAccountZj() {
        return accountZj;
    }

    public String getBalanceZj() {
        return balanceZj;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getMinRechargeZj() {
        return minRechargeZj;
    }

    public String getMinWithdrawalZj() {
        return minWithdrawalZj;
    }

    public void setAccountZj(String accountZj) {
        this.accountZj = accountZj;
    }

    public void setBalanceZj(String balanceZj) {
        this.balanceZj = balanceZj;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setMinRechargeZj(String minRechargeZj) {
        this.minRechargeZj = minRechargeZj;
    }

    public void setMinWithdrawalZj(String minWithdrawalZj) {
        this.minWithdrawalZj = minWithdrawalZj;
    }
}
