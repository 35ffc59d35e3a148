/*
 * Carries one contract's values as plain fields with paired getters and setters and no logic. The
 * amount is kept as a String, so any arithmetic needs parsing by the caller. The long id and the
 * int state both default to 0 when never set.
 */
package com.example.barrel_sake.bean;

public class ContractModel {
    private String amountZj;
    private long cidZj;
    private String downloadUrlZj;
    private String nameZj;
    /**
     * A primitive int, so an unset state reads as 0, the same as an explicit 0.
     */
    private int receiptStateZj;
    private String viewPdfUrlZj;

    public String getAmountZj() {
        return amountZj;
    }

    public long getCidZj() {
        return cidZj;
    }

    public String getDownloadUrlZj() {
        return downloadUrlZj;
    }

    public String getNameZj() {
        return nameZj;
    }

    public int getReceiptStateZj() {
        return receiptStateZj;
    }

    public String getViewPdfUrlZj() {
        return viewPdfUrlZj;
    }

    public void setAmountZj(String amountZj) {
        this.amountZj = amountZj;
    }

    public void setCidZj(long cidZj) {
        this.cidZj = cidZj;
    }

    public void setDownloadUrlZj(String downloadUrlZj) {
        this.downloadUrlZj = downloadUrlZj;
    }

    public void setNameZj(String nameZj) {
        this.nameZj = nameZj;
    }

    public void setReceiptStateZj(int receiptStateZj) {
        this.receiptStateZj = receiptStateZj;
    }

    public void setViewPdfUrlZj(String viewPdfUrlZj) {
        this.viewPdfUrlZj = viewPdfUrlZj;
    }
}
