/*
 * Serializable holder for a language's name, numeric id and abbreviation. It can be filled either
 * through setters or through the three-argument constructor.
 */
package com.example.barrel_sake.bean;

import java.io.Serializable;

public class LanguageModel implements Serializable {
    private String abbr;
    private int id;
    private String language;

    /**
     * Leaves abbr and language null and id 0. Java drops the implicit no-argument constructor once
     * any constructor is declared, so this one must be written out.
     */
    public  LanguageModel(){
    }

    public String getAbbr() {
        return abbr;
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * The parameters come in the order language, id, abbr, which differs from the field
     * declaration order.
     */
    public LanguageModel(String language,  int id, String abbr) {
        this.language = language;
        this.id = id;
        this.abbr = abbr;
    }

}
