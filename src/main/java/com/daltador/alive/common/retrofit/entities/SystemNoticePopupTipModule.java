/*
 * Holds the settings for a system notice popup: title, content and button text, each as an En and
 * an Id string, plus integer codes for the display target and button type, a countdown and a list
 * of integer times. Nothing here picks between the two text variants or interprets the integer
 * codes, so it is a plain holder apart from the null guard in getTimes.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticePopupTipModule {
    private String titleEn;
    private String titleId;
    private String contentEn;
    private String contentId;
    private int showTargetType;
    private int btnType;
    private String btnTextEn;
    private String btnTextId;
    private int countdown; //倒计时
    private List<Integer> times;
    public String getBtnTextEn() {
        return btnTextEn;
    }

    public String getBtnTextId() {
        return btnTextId;
    }

    public int getBtnType() {
        return btnType;
    }

    public String getContentEn() {
        return contentEn;
    }

    public String getContentId() {
        return contentId;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getShowTargetType() {
        return showTargetType;
    }

    /**
     * A missing list yields a fresh empty ArrayList that is not stored, so items added to it are
     * lost; once the list is set, the stored list itself is returned and edits to it change this
     * object.
     */
    public List<Integer> getTimes() {
        if (times == null) {
            return new ArrayList<>();
        }
        return times;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setBtnTextEn(String btnTextEn) {
        this.btnTextEn = btnTextEn;
    }

    public void setBtnTextId(String btnTextId) {
        this.btnTextId = btnTextId;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setShowTargetType(int showTargetType) {
        this.showTargetType = showTargetType;
    }

    public void setTimes(List<Integer> times) {
        this.times = times;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }
}
