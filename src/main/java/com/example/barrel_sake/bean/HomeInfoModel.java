/*
 * Groups four independent lists into one object: banners, HomeIndustryModel kind entries,
 * MessageModel records and MallFilterModel entries. Nothing links the lists to each other, and
 * each list is read and replaced as a whole.
 */
package com.example.barrel_sake.bean;

import java.util.List;

public class HomeInfoModel {
    /**
     * Every list field starts as null, not empty, so callers must check for null before iterating.
     */
    private List<BannerModel> bannerListZj;
    private List<HomeIndustryModel> kindListZj;
    private List<MessageModel> recordsZj;
    private List<MallFilterModel> searchedZj;

    public List<BannerModel> getBannerListZj() {
        return bannerListZj;
    }

    public List<HomeIndustryModel> getKindListZj() {
        return kindListZj;
    }

    public List<MessageModel> getRecordsZj() {
        return recordsZj;
    }

    public List<MallFilterModel> getSearchedZj() {
        return searchedZj;
    }

    public void setBannerListZj(List<BannerModel> bannerListZj) {
        this.bannerListZj = bannerListZj;
    }

    public void setKindListZj(List<HomeIndustryModel> kindListZj) {
        this.kindListZj = kindListZj;
    }

    /**
     * Stores the given list reference under recordsZj as it is, with no copy. A null argument is
     * accepted.
     */
    public void setRecordsZj(List<MessageModel> messageModelList) {
        this.recordsZj = messageModelList;
    }

    public void setSearchedZj(List<MallFilterModel> searchedZj) {
        this.searchedZj = searchedZj;
    }
}
