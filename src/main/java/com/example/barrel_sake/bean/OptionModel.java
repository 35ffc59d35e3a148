/*
 * One selectable option with a label, a value and an int selected marker. It also has MCC and
 * merchant-category fields and a nested list of further options. The three-argument constructor
 * fills only label, value and selected, leaving the other fields for setters. The nested list lets
 * one option act as a group of sub-options.
 */
package com.example.barrel_sake.bean;

import java.util.List;

public class OptionModel {
    private String labelZj;
    /**
     * The element type is OptionModel itself, so a recursive walk must stop at null or empty
     * lists.
     */
    private List<OptionModel> mccListZj;
    private String mccNameZj;
    private String mccZj;
    private String merchantCategoryNameZj;
    private String merchantCategoryZj;
    /**
     * This is a primitive int, so it is 0 unless set through the constructor or the setter.
     */
    private int selectedZj;
    private String valueZj;

    /**
     * Only labelZj, valueZj and selectedZj are set here. The MCC fields, the merchant-category
     * fields and mccListZj stay null.
     */
    public OptionModel(String label, String value,int selected) {
        this.labelZj = label;
        this.valueZj = value;
        this.selectedZj = selected;
    }

    public String getLabelZj() {
        return labelZj;
    }

    public List<OptionModel> getMccListZj() {
        return mccListZj;
    }

    public String getMccNameZj() {
        return mccNameZj;
    }

    public String getMccZj() {
        return mccZj;
    }

    public String getMerchantCategoryNameZj() {
        return merchantCategoryNameZj;
    }

    public String getMerchantCategoryZj() {
        return merchantCategoryZj;
    }

    public int getSelectedZj() {
        return selectedZj;
    }

    public String getValueZj() {
        return valueZj;
    }

    public void setLabelZj(String label) {
        this.labelZj = label;
    }

    public void setMccListZj(List<OptionModel> list) {
        this.mccListZj = list;
    }

    public void setMccNameZj(String mccName) {
        this.mccNameZj = mccName;
    }

    public void setMccZj(String mcc) {
        this.mccZj = mcc;
    }

    public void setMerchantCategoryNameZj(String merchantCategoryName) {
        this.merchantCategoryNameZj = merchantCategoryName;
    }

    public void setMerchantCategoryZj(String merchantCategory) {
        this.merchantCategoryZj = merchantCategory;
    }

    public void setSelectedZj(int selected) {
        this.selectedZj = selected;
    }

    public void setValueZj(String value) {
        this.valueZj = value;
    }

    /**
     * This constructor leaves every reference field null and selectedZj at 0. It exists because
     * declaring the three-argument constructor removes Java's implicit one.
     */
    public OptionModel() {
    }
}
