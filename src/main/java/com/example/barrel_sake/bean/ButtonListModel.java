/*
 * Mutable holder for one button entry: an int code, a name and an int type, the two ints reading 0
 * until set.
 */
package com.example.barrel_sake.bean;

public class ButtonListModel {
    private int codeZj;
    private String nameZj;
    private int typeZj;

    public int getCodeZj() {
        return codeZj;
    }

    public String getNameZj() {
        return nameZj;
    }

    public int getTypeZj() {
        return typeZj;
    }

    public void setCodeZj(int codeZj) {
        this.codeZj = codeZj;
    }

    public void setNameZj(String nameZj) {
        this.nameZj = nameZj;
    }

    public void setTypeZj(int typeZj) {
        this.typeZj = typeZj;
    }
}
