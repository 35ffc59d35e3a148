/*
 * Holds one record as plain fields with a getter and a setter each; setters store values unchanged
 * and no method reads another field.
 */
package com.example.barrel_sake.bean;

public class PointsDetailsModel {
    /**
     * categoryZj is a String here while styleZj and typeZj are ints, so the three are compared in
     * different ways.
     */
    private String categoryZj;
    /**
     * A long that defaults to 0 until setRecordIdZj runs.
     */
    private long recordIdZj;
    private int styleZj;
    /**
     * Stored as text with no numeric parsing; the value set is the value returned.
     */
    private String amountZj;
    private String styleNameZj;
    private int typeZj;
    private String createTimeZj;

    public String getAmountZj() {
        return amountZj;
    }

    public String getCategoryZj() {
        return categoryZj;
    }

    public String getCreateTimeZj() {
        return createTimeZj;
    }

    public long getRecordIdZj() {
        return recordIdZj;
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

    public void setCategoryZj(String categoryZj) {
        this.categoryZj = categoryZj;
    }

    public void setCreateTimeZj(String createTimeZj) {
        this.createTimeZj = createTimeZj;
    }

    public void setRecordIdZj(long recordIdZj) {
        this.recordIdZj = recordIdZj;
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
