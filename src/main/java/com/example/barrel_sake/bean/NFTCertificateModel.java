/*
 * Holder for a certificate with a name, an image URL, a PDF URL, a creation time and a long token
 * id. It also holds a list of the same type, so one instance can contain further certificates. The
 * class has only getters and setters.
 */
package com.example.barrel_sake.bean;

import java.util.List;

public class NFTCertificateModel {
    private String createTimeZj;
    private String imgUrlZj;
    private String nameZj;
    /**
     * The element type is this class itself, so the structure can nest to any depth. A recursive
     * walk stops only where nftListZj is null or empty, and a list that contains one of its own
     * ancestors would never end.
     */
    private List<NFTCertificateModel> nftListZj;
    private String pdfUrlZj;
    /**
     * This is a primitive long, so it reads 0 until it is set.
     */
    private long tokenIdZj;

    public String getCreateTimeZj() {
        return createTimeZj;
    }

    public String getImgUrlZj() {
        return imgUrlZj;
    }

    public String getNameZj() {
        return nameZj;
    }

    public List<NFTCertificateModel> getNftListZj() {
        return nftListZj;
    }

    public String getPdfUrlZj() {
        return pdfUrlZj;
    }

    public long getTokenIdZj() {
        return tokenIdZj;
    }

    public void setCreateTimeZj(String createTimeZj) {
        this.createTimeZj = createTimeZj;
    }

    public void setImgUrlZj(String imgUrlZj) {
        this.imgUrlZj = imgUrlZj;
    }

    public void setNameZj(String nameZj) {
        this.nameZj = nameZj;
    }

    public void setNftListZj(List<NFTCertificateModel> nftListZj) {
        this.nftListZj = nftListZj;
    }

    public void setPdfUrlZj(String pdfUrlZj) {
        this.pdfUrlZj = pdfUrlZj;
    }

    public void setTokenIdZj(long tokenIdZj) {
        this.tokenIdZj = tokenIdZj;
    }
}
