/*
 * Holder for one message record: an id, a title, content, a creation time, a details URL and a
 * read flag. HomeInfoModel keeps a list of these records in recordsZj.
 */
package com.example.barrel_sake.bean;

public class MessageModel {
    private String contentZj;
    /**
     * The creation time is kept as a raw String, so any parsing or formatting is left to whatever
     * code reads it.
     */
    private String createTimeZj;
    private String detailsUrlZj;
    private long newsIdZj;
    /**
     * This int reads 0 until it is set. The class gives no meaning to 0 or to any other value.
     */
    private int readFlagZj;
    private String titleZj;

    public String getContentZj() {
        return contentZj;
    }

    public String getCreateTimeZj() {
        return createTimeZj;
    }

    public String getDetailsUrlZj() {
        return detailsUrlZj;
    }

    public long getNewsIdZj() {
        return newsIdZj;
    }

    public int getReadFlagZj() {
        return readFlagZj;
    }

    public String getTitleZj() {
        return titleZj;
    }

    public void setContentZj(String contentZj) {
        this.contentZj = contentZj;
    }

    public void setCreateTimeZj(String createTimeZj) {
        this.createTimeZj = createTimeZj;
    }

    public void setDetailsUrlZj(String detailsUrlZj) {
        this.detailsUrlZj = detailsUrlZj;
    }

    public void setNewsIdZj(long newsIdZj) {
        this.newsIdZj = newsIdZj;
    }

    public void setReadFlagZj(int readFlagZj) {
        this.readFlagZj = readFlagZj;
    }

    public void setTitleZj(String titleZj) {
        this.titleZj = titleZj;
    }
}
