/*
 * Carries a result flag, a message and a long id from one operation, and each is stored and
 * returned as given.
 */
package com.example.barrel_sake.bean;

public class WithdrawSmsCodeModel {

    /**
     * This field is a boxed Boolean, so it stays null until set, and unboxing it to boolean while
     * it is null throws NullPointerException.
     */
    private Boolean successZj;
    private String messageZj;
    private long txIdZj;

    public String getMessageZj() {
        return messageZj;
    }

    public Boolean getSuccessZj() {
        return successZj;
    }

    public long getTxIdZj() {
        return txIdZj;
    }

    public void setMessageZj(String messageZj) {
        this.messageZj = messageZj;
    }

    public void setSuccessZj(Boolean successZj) {
        this.successZj = successZj;
    }

    public void setTxIdZj(long txIdZj) {
        this.txIdZj = txIdZj;
    }
}
