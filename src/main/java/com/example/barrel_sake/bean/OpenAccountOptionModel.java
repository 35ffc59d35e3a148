/*
 * Holds the choices offered when filling in an account-opening form: four OptionModel lists (card
 * type, id type, MCC options, merchant type) plus two string values. Each setter stores the
 * caller's list reference unchanged, and every field is null until set.
 */
package com.example.barrel_sake.bean;

import java.util.List;

public class OpenAccountOptionModel {
    /**
     * Plain strings, unlike the four list fields, each holding one value.
     */
    private String accountOpeningPermitZj;
    private List<OptionModel> cardTypeListZj;
    private List<OptionModel> idTypeListZj;
    private String letterOfIntentZj;
    /**
     * Each OptionModel in this list can hold its own mccListZj, so this list can be two or more
     * levels deep.
     */
    private List<OptionModel> mccOptListZj;
    private List<OptionModel> merTypeListZj;

    public String getAccountOpeningPermitZj() {
        return accountOpeningPermitZj;
    }

    public List<OptionModel> getCardTypeListZj() {
        return cardTypeListZj;
    }

    public List<OptionModel> getIdTypeListZj() {
        return idTypeListZj;
    }

    public String getLetterOfIntentZj() {
        return letterOfIntentZj;
    }

    public List<OptionModel> getMccOptListZj() {
        return mccOptListZj;
    }

    public List<OptionModel> getMerTypeListZj() {
        return merTypeListZj;
    }

    public void setAccountOpeningPermitZj(String str) {
        this.accountOpeningPermitZj = str;
    }

    public void setCardTypeListZj(List<OptionModel> list) {
        this.cardTypeListZj = list;
    }

    public void setIdTypeListZj(List<OptionModel> list) {
        this.idTypeListZj = list;
    }

    public void setLetterOfIntentZj(String str) {
        this.letterOfIntentZj = str;
    }

    public void setMccOptListZj(List<OptionModel> list) {
        this.mccOptListZj = list;
    }

    public void setMerTypeListZj(List<OptionModel> list) {
        this.merTypeListZj = list;
    }
}
