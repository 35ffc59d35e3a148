/*
 * Holds the four values of one invoice request: an email, an order id, a tax number and a title.
 * The class performs no checks.
 */
package com.example.barrel_sake.bean;

public class InvoiceInfoModel {
    private String emailZj;
    /**
     * This is a primitive long, so it reads 0 until it is set, and an order id of 0 looks the same
     * as a missing one.
     */
    private long orderIdZj;
    private String taxNoZj;
    private String titleZj;

    public String getEmailZj() {
        return emailZj;
    }

    public long getOrderIdZj() {
        return orderIdZj;
    }

    public String getTaxNoZj() {
        return taxNoZj;
    }

    public String getTitleZj() {
        return titleZj;
    }

    public void setEmailZj(String emailZj) {
        this.emailZj = emailZj;
    }

    public void setOrderIdZj(long orderIdZj) {
        this.orderIdZj = orderIdZj;
    }

    public void setTaxNoZj(String taxNoZj) {
        this.taxNoZj = taxNoZj;
    }

    public void setTitleZj(String titleZj) {
        this.titleZj = titleZj;
    }
}
