/*
 * Serializable mutable holder for a bank card: branch, card, bank name and code, bank number, card
 * explain text and type, a link phone, a long card id and an int txTypeZj. Four fields lack the Zj
 * suffix and their accessors follow those names. No serialVersionUID is declared, so changing the
 * fields makes older serialized copies unreadable.
 */
package com.example.barrel_sake.bean;

import java.io.Serializable;

public class BankModel implements Serializable {
    private String bankBranchZj;
    private String bankCardZj;
    private String bankCode;
    private String bankNameZj;
    private String bankNumber;
    private String cardExplain;
    private long cardIdZj;
    private String cardType;
    private String linkPhoneZj;
    private int txTypeZj;

    public String getBankBranchZj() {
        return bankBranchZj;
    }

    public String getBankCardZj() {
        return bankCardZj;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankNameZj() {
        return bankNameZj;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getCardExplain() {
        return cardExplain;
    }

    /**
     * Returns 0 for a card whose id was never set.
     */
    public long getCardIdZj() {
        return cardIdZj;
    }

    public String getCardType() {
        return cardType;
    }

    public String getLinkPhoneZj() {
        return linkPhoneZj;
    }

    /**
     * An int code defaulting to 0; this class attaches no meaning to its values.
     */
    public int getTxTypeZj() {
        return txTypeZj;
    }

    public void setBankBranchZj(String bankBranchZj) {
        this.bankBranchZj = bankBranchZj;
    }

    public void setBankCardZj(String bankCardZj) {
        this.bankCardZj = bankCardZj;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankNameZj(String bankNameZj) {
        this.bankNameZj = bankNameZj;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setCardExplain(String cardExplain) {
        this.cardExplain = cardExplain;
    }

    public void setCardIdZj(long cardIdZj) {
        this.cardIdZj = cardIdZj;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setLinkPhoneZj(String linkPhoneZj) {
        this.linkPhoneZj = linkPhoneZj;
    }

    public void setTxTypeZj(int txTypeZj) {
        this.txTypeZj = txTypeZj;
    }
}
