/*
 * Holder with three int codes (category, industry, state) plus a name and an icon string. It has
 * no constructor logic, and every field is set through its own setter.
 */
package com.example.barrel_sake.bean;

public class IndustryModel {
    /**
     * These ints are primitives, so an unset category, industry or state reads as 0. That cannot
     * be told apart from a value explicitly set to 0.
     */
    private int categoryZj;
    private String iconZj;
    private int industryZj;
    private String nameZj;
    private int stateZj;

    public int getCategoryZj() {
        return categoryZj;
    }

    public String getIconZj() {
        return iconZj;
    }

    public int getIndustryZj() {
        return industryZj;
    }

    public String getNameZj() {
        return nameZj;
    }

    public int getStateZj() {
        return stateZj;
    }

    public void setCategoryZj(int categoryZj) {
        this.categoryZj = categoryZj;
    }

    public void setIconZj(String iconZj) {
        this.iconZj = iconZj;
    }

    public void setIndustryZj(int industryZj) {
        this.industryZj = industryZj;
    }

    public void setNameZj(String nameZj) {
        this.nameZj = nameZj;
    }

    public void setStateZj(int stateZj) {
        this.stateZj = stateZj;
    }
}
