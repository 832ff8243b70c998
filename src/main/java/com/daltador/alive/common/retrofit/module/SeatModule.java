/*
 * Holds an image string, an image id, a title and a show flag, set by one of two constructors. One
 * sets only img, leaving imgId 0, title null and isShow false. The other sets imgId, title and
 * isShow, leaving img null.
 */
package com.daltador.alive.common.retrofit.module;

public class SeatModule {
    private int imgId;
    private String title;
    private String img;
    private boolean isShow;

    public SeatModule(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public int getImgId() {
        return imgId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setShow(boolean show) {
        // The parameter is named show, not isShow, so this assignment without a this. prefix still
        // reaches the field.
        isShow = show;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SeatModule(int imgId, String title, boolean isShow) {
        this.imgId = imgId;
        this.title = title;
        this.isShow = isShow;
    }
}
