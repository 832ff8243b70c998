/*
 * Plain holder pairing a medal id with its icon image string; it extends nothing, so it carries no
 * msg or ret.
 */
package com.daltador.alive.common.retrofit.module;

public class MedalEditBean {

    private int medalId;//勋章ID
    private String image;//勋章图标

    public String getImage() {
        return image;
    }

    public int getMedalId() {
        return medalId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMedalId(int medalId) {
        this.medalId = medalId;
    }
}
