/*
 * Mutable holder of bank-card details and the contact tied to them, all kept as strings. Unlike
 * BankModel it is not Serializable, so it cannot go through Java serialization as is.
 */
package com.example.barrel_sake.bean;

public class BankCardDTO {
    private String bankNameZj;
    private String cardNoZj;
    private String cardTypeZj;
    private String contactIdNoZj;
    private String contactIdTypeZj;
    private String contactNameZj;
    private String contactPhoneZj;

    public String getBankNameZj() {
        return bankNameZj;
    }

    /**
     * Returns the card number exactly as stored, with no masking or formatting; as text it keeps
     * any leading zeros.
     */
    public String getCardNoZj() {
        return cardNoZj;
    }

    public String getCardTypeZj() {
        return cardTypeZj;
    }

    public String getContactIdNoZj() {
        return contactIdNoZj;
    }

    /**
     * Id type and id number are set separately, and nothing checks that they match.
     */
    public String getContactIdTypeZj() {
        return contactIdTypeZj;
    }

    public String getContactNameZj() {
        return contactNameZj;
    }

    public String getContactPhoneZj() {
        return contactPhoneZj;
    }

    public void setBankNameZj(String bankNameZj) {
        this.bankNameZj = bankNameZj;
    }

    public void setCardNoZj(String cardNoZj) {
        this.cardNoZj = cardNoZj;
    }

    public void setCardTypeZj(String cardTypeZj) {
        this.cardTypeZj = cardTypeZj;
    }

    public void setContactIdNoZj(String contactIdNoZj) {
        this.contactIdNoZj = contactIdNoZj;
    }

    public void setContactIdTypeZj(String contactIdTypeZj) {
        this.contactIdTypeZj = contactIdTypeZj;
    }

    public void setContactNameZj(String contactNameZj) {
        this.contactNameZj = contactNameZj;
    }

    public void setContactPhoneZj(String contactPhoneZj) {
        this.contactPhoneZj = contactPhoneZj;
    }
}
