/*
 * One filter entry with a key, a name, a value and its own list of OptionModel choices.
 * GoodsDetailsIntroduceInfoModel and HomeInfoModel both hold lists of these entries.
 */
package com.example.barrel_sake.bean;

import java.util.List;

public class MallFilterModel {
    private String keyZj;
    private String nameZj;
    /**
     * Each OptionModel here can carry its own mccListZj, so the choices may nest more than one
     * level deep.
     */
    private List<OptionModel> optionListZj;
    private String valueZj;

    public String getKeyZj() {
        return keyZj;
    }

    public String getNameZj() {
        return nameZj;
    }

    public List<OptionModel> getOptionListZj() {
        return optionListZj;
    }

    public String getValueZj() {
        return valueZj;
    }

    public void setKeyZj(String keyZj) {
        this.keyZj = keyZj;
    }

    public void setNameZj(String nameZj) {
        this.nameZj = nameZj;
    }

    public void setOptionListZj(List<OptionModel> optionListZj) {
        this.optionListZj = optionListZj;
    }

    public void setValueZj(String valueZj) {
        this.valueZj = valueZj;
    }
}
