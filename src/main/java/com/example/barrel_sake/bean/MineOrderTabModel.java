/*
 * Describes one tab entry with an icon resource id, a name, an int tab marker and a string index.
 * It can be built empty and filled through setters, or built in a single call.
 */
package com.example.barrel_sake.bean;

public class MineOrderTabModel {
    /**
     * 资源id
     */
    private int icon;
    /**
     * 名称
     */
    private String name;
    /**
     * 标记
     */
    private int tab;

    /**
     * Unlike tab, which is an int, index is a String.
     */
    private String index;

    public MineOrderTabModel(){

    }

    public int getIcon() {
        return icon;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getTab() {
        return tab;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    /**
     * The arguments follow the field order: icon, name, tab, index. The no-argument constructor
     * instead leaves icon and tab at 0 and name and index null.
     */
    public MineOrderTabModel(int icon, String name, int tab, String index) {
        this.icon = icon;
        this.name = name;
        this.tab = tab;
        this.index = index;
    }

}
