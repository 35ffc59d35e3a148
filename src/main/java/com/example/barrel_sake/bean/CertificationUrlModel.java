/*
 * Single-field holder for a URL string, null until setUrlZj runs.
 */
package com.example.barrel_sake.bean;

public class CertificationUrlModel {
    private String urlZj;

    public String getUrlZj() {
        return urlZj;
    }

    public void setUrlZj(String urlZj) {
        this.urlZj = urlZj;
    }
}
