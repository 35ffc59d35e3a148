/*
 * Stores one country entry through plain getters and setters, with no checks or conversions.
 * Unlike the primitive ints in its sibling models, its two numeric fields use the boxed Integer
 * type. They stay null until set, so a caller must check for null before unboxing them to int.
 */
package com.example.barrel_sake.bean;

public class CountryModel {
    private String areaCodeZj;
    private String countryImageUrlZj;
    /**
     * A boxed Integer, where null means never set. Assigning getDelFlagZj() to an int while it is
     * null throws NullPointerException.
     */
    private Integer delFlagZj;
    private String enNameZj;
    private String languageZj;
    private String localCurrencyZj;
    private String nameZj;
    /**
     * Also boxed, so a sort keyed on this value has to handle null entries. For example, it can
     * use a null-first comparator; otherwise unboxing throws during the comparison.
     */
    private Integer sortZj;
    private String zhNameZj;

    public String getAreaCodeZj() {
        return areaCodeZj;
    }

    public String getCountryImageUrlZj() {
        return countryImageUrlZj;
    }

    public Integer getDelFlagZj() {
        return delFlagZj;
    }

    public String getEnNameZj() {
        return enNameZj;
    }

    public String getLanguageZj() {
        return languageZj;
    }

    public String getLocalCurrencyZj() {
        return localCurrencyZj;
    }

    public String getNameZj() {
        return nameZj;
    }

    public Integer getSortZj() {
        return sortZj;
    }

    public String getZhNameZj() {
        return zhNameZj;
    }

    public void setAreaCodeZj(String areaCodeZj) {
        this.areaCodeZj = areaCodeZj;
    }

    public void setCountryImageUrlZj(String countryImageUrlZj) {
        this.countryImageUrlZj = countryImageUrlZj;
    }

    public void setDelFlagZj(Integer delFlagZj) {
        this.delFlagZj = delFlagZj;
    }

    public void setEnNameZj(String enNameZj) {
        this.enNameZj = enNameZj;
    }

    public void setLanguageZj(String languageZj) {
        this.languageZj = languageZj;
    }

    public void setLocalCurrencyZj(String localCurrencyZj) {
        this.localCurrencyZj = localCurrencyZj;
    }

    public void setNameZj(String nameZj) {
        this.nameZj = nameZj;
    }

    public void setSortZj(Integer sortZj) {
        this.sortZj = sortZj;
    }

    public void setZhNameZj(String zhNameZj) {
        this.zhNameZj = zhNameZj;
    }
}
