/*
 * Holder that pairs a classification code and its display name with a list of MallFilterModel
 * entries. The setters store the given values exactly as passed.
 */
package com.example.barrel_sake.bean;

import java.util.List;

public class GoodsDetailsIntroduceInfoModel {
    private String classificationNameZj;
    private String classificationZj;
    /**
     * This field is null until setListZj is called. The setter keeps the caller's list reference,
     * so later changes to that list show through getListZj.
     */
    private List<MallFilterModel> listZj;

    public String getClassificationNameZj() {
        return classificationNameZj;
    }

    public String getClassificationZj() {
        return classificationZj;
    }

    public List<MallFilterModel> getListZj() {
        return listZj;
    }

    public void setClassificationNameZj(String classificationNameZj) {
        this.classificationNameZj = classificationNameZj;
    }

    public void setClassificationZj(String classificationZj) {
        this.classificationZj = classificationZj;
    }

    public void setListZj(List<MallFilterModel> listZj) {
        this.listZj = listZj;
    }
}
