package com.example.barrel_sake.bean;

/**
 * The category code and its display name are set separately; nothing keeps categoryZj and
 * categoryNameZj in step.
 */
public class CreditModel {
    private String categoryNameZj;
    private int categoryZj;
    private long creditIdZj;
    /**
     * Held as a string, not a number.
     */
    private String creditZj;

    public String getCategoryNameZj() {
        return categoryNameZj;
    }

    public int getCategoryZj() {
        return categoryZj;
    }

    public long getCreditIdZj() {
        return creditIdZj;
    }

    public String getCreditZj() {
        return creditZj;
    }

    public void setCategoryNameZj(String categoryNameZj) {
        this.categoryNameZj = categoryNameZj;
    }

    public void setCategoryZj(int categoryZj) {
        this.categoryZj = categoryZj;
    }

    public void setCreditIdZj(long creditIdZj) {
        this.creditIdZj = creditIdZj;
    }

    public void setCreditZj(String creditZj) {
        this.creditZj = creditZj;
    }
}
