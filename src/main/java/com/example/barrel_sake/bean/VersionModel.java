/*
 * Carries one version record as mutable fields with get, set and is accessors, and it can be
 * written with Java serialization because it implements Serializable.
 */
package com.example.barrel_sake.bean;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java derives one from the class shape, so adding, removing or
 * retyping a field stops earlier serialized copies from reading back.
 */
public class VersionModel implements Serializable {
    private int vidZj;
    private int appZj;
    /**
     * Stored as an int like sizeZj, so both reach at most 2147483647, and no unit is fixed by this
     * class.
     */
    private int ctimeZj;
    /**
     * The two boolean fields use is-prefixed getters, while their setters keep the set prefix.
     */
    private boolean typeZj;
    private int codeZj;
    private int forcecodeZj;
    private int sizeZj;
    private String descZj;
    private String urlZj;
    private String numberZj;
    private boolean statusZj;

    public int getVidZj() {
        return this.vidZj;
    }

    public void setVidZj(int vidZj) {
        this.vidZj = vidZj;
    }

    public int getAppZj() {
        return this.appZj;
    }

    public void setAppZj(int appZj) {
        this.appZj = appZj;
    }

    public int getCtimeZj() {
        return this.ctimeZj;
    }

    public void setCtimeZj(int ctimeZj) {
        this.ctimeZj = ctimeZj;
    }

    public boolean isTypeZj() {
        return this.typeZj;
    }

    public void setTypeZj(boolean typeZj) {
        this.typeZj = typeZj;
    }

    public int getCodeZj() {
        return this.codeZj;
    }

    public void setCodeZj(int codeZj) {
        this.codeZj = codeZj;
    }

    public int getForcecodeZj() {
        return this.forcecodeZj;
    }

    public void setForcecodeZj(int forcecodeZj) {
        this.forcecodeZj = forcecodeZj;
    }

    public int getSizeZj() {
        return this.sizeZj;
    }

    public void setSizeZj(int sizeZj) {
        this.sizeZj = sizeZj;
    }

    public String getDescZj() {
        return this.descZj;
    }

    public void setDescZj(String descZj) {
        this.descZj = descZj;
    }

    public String getUrlZj() {
        return this.urlZj;
    }

    public void setUrlZj(String urlZj) {
        this.urlZj = urlZj;
    }

    public String getNumberZj() {
        return this.numberZj;
    }

    public void setNumberZj(String numberZj) {
        this.numberZj = numberZj;
    }

    public boolean isStatusZj() {
        return this.statusZj;
    }

    public void setStatusZj(boolean statusZj) {
        this.statusZj = statusZj;
    }
}
