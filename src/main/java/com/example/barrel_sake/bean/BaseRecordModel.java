/*
 * Generic page wrapper: a list of records of type T plus page count, size, total and a searchCount
 * flag. It is Serializable, but serializing succeeds only if the list and every element in it are
 * serializable too.
 */
package com.example.barrel_sake.bean;

import java.io.Serializable;
import java.util.List;

public class BaseRecordModel<T> implements Serializable {
    private int pagesZj;
    private List<T> recordsZj;
    private int sizeZj;
    private int totalZj;
    private boolean searchCountZj;

    public int getPagesZj() {
        return pagesZj;
    }

    /**
     * Returns the stored list itself, null until set; nothing checks its length against sizeZj or
     * totalZj.
     */
    public List<T> getRecordsZj() {
        return recordsZj;
    }

    public int getSizeZj() {
        return sizeZj;
    }

    public int getTotalZj() {
        return totalZj;
    }

    public boolean isSearchCountZj() {
        return searchCountZj;
    }

    public void setPagesZj(int pagesZj) {
        this.pagesZj = pagesZj;
    }

    public void setRecordsZj(List<T> recordsZj) {
        this.recordsZj = recordsZj;
    }

    public void setSearchCountZj(boolean searchCountZj) {
        this.searchCountZj = searchCountZj;
    }

    public void setSizeZj(int sizeZj) {
        this.sizeZj = sizeZj;
    }

    public void setTotalZj(int totalZj) {
        this.totalZj = totalZj;
    }
}
