/*
 * Mutable holder for five values: an id, a stored file name, an original file name, a success flag
 * and a URL. Each value is read and written only through its own getter and setter, with no checks
 * or defaults.
 */
package com.example.barrel_sake.bean;

public class FileModel {
    private String fileNameZj;
    private String idZj;
    private String originalFilenameZj;
    /**
     * This is a boxed Boolean, so it stays null until it is set. Unboxing an unset value into a
     * boolean throws NullPointerException.
     */
    private Boolean successZj;
    private String urlZj;

    public String getFileNameZj() {
        return this.fileNameZj;
    }

    public String getIdZj() {
        return this.idZj;
    }

    public String getOriginalFilenameZj() {
        return this.originalFilenameZj;
    }

    public Boolean getSuccessZj() {
        return this.successZj;
    }

    public String getUrlZj() {
        return this.urlZj;
    }

    public void setFileNameZj(String str) {
        this.fileNameZj = str;
    }

    public void setIdZj(String str) {
        this.idZj = str;
    }

    public void setOriginalFilenameZj(String str) {
        this.originalFilenameZj = str;
    }

    public void setSuccessZj(Boolean bool) {
        this.successZj = bool;
    }

    public void setUrlZj(String str) {
        this.urlZj = str;
    }
}
