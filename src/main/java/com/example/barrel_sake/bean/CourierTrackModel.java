/*
 * Holds tracking values plus a list of TrackDetailModel entries as plain fields with getters and
 * setters. Because it implements Serializable, serializing an instance also writes the list and
 * its elements. That fails with NotSerializableException if any element's class is not
 * Serializable.
 */
package com.example.barrel_sake.bean;

import java.io.Serializable;
import java.util.List;

public class CourierTrackModel implements Serializable {
    private List<TrackDetailModel> dataListZj;
    private String nameZj;
    private String nuZj;
    private String stateNameZj;
    private String updateTimeZj;

    public List<TrackDetailModel> getDataListZj() {
        return dataListZj;
    }

    public String getNameZj() {
        return nameZj;
    }

    public String getNuZj() {
        return nuZj;
    }

    public String getStateNameZj() {
        return stateNameZj;
    }

    public String getUpdateTimeZj() {
        return updateTimeZj;
    }

    public void setDataListZj(List<TrackDetailModel> dataListZj) {
        this.dataListZj = dataListZj;
    }

    public void setNameZj(String nameZj) {
        this.nameZj = nameZj;
    }

    public void setNuZj(String nuZj) {
        this.nuZj = nuZj;
    }

    public void setStateNameZj(String stateNameZj) {
        this.stateNameZj = stateNameZj;
    }

    public void setUpdateTimeZj(String updateTimeZj) {
        this.updateTimeZj = updateTimeZj;
    }
}
