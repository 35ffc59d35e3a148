/*
 * Flat holder for one selectable entry, made of a key, a label, a value and a selected marker.
 * HomeInfoModel stores a list of these entries in kindListZj.
 */
package com.example.barrel_sake.bean;

public class HomeIndustryModel {
    private String keyZj;
    private String labelZj;
    /**
     * This is an Integer rather than an int, so it can be null when never set. Unboxing that null
     * throws NullPointerException.
     */
    private Integer selectedZj;
    private String valueZj;

    public String getKeyZj() {
        return keyZj;
    }

    public String getLabelZj() {
        return labelZj;
    }

    public Integer getSelectedZj() {
        return selectedZj;
    }

    public String getValueZj() {
        return valueZj;
    }

    public void setKeyZj(String keyZj) {
        this.keyZj = keyZj;
    }

    public void setLabelZj(String labelZj) {
        this.labelZj = labelZj;
    }

    public void setSelectedZj(Integer selectedZj) {
        this.selectedZj = selectedZj;
    }

    public void setValueZj(String valueZj) {
        this.valueZj = valueZj;
    }
}
