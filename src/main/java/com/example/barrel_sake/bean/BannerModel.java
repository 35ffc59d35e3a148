/*
 * Mutable holder for one banner entry: an int id, an image URL, a details URL and a language
 * string, with the URLs kept as plain text and never parsed or checked.
 */
package com.example.barrel_sake.bean;

public class BannerModel {
    private int bannerIdZj;
    private String detailsUrlZj;
    private String imageUrlZj;
    private String langZj;

    /**
     * Reads 0 when the id was never set.
     */
    public int getBannerIdZj() {
        return bannerIdZj;
    }

    public String getDetailsUrlZj() {
        return detailsUrlZj;
    }

    public String getImageUrlZj() {
        return imageUrlZj;
    }

    public String getLangZj() {
        return langZj;
    }

    public void setBannerIdZj(int bannerIdZj) {
        this.bannerIdZj = bannerIdZj;
    }

    public void setDetailsUrlZj(String detailsUrlZj) {
        this.detailsUrlZj = detailsUrlZj;
    }

    public void setImageUrlZj(String imageUrlZj) {
        this.imageUrlZj = imageUrlZj;
    }

    public void setLangZj(String langZj) {
        this.langZj = langZj;
    }
}
