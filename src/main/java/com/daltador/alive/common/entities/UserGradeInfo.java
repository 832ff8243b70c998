/*
 * Data holder for a user's grade: level, experience figures, progress, ranking and display styling
 * such as colors and images. The getters implement IUserGrade, and setLv is marked as overriding
 * one of its methods, while the other setters carry no such mark. Field names keep their
 * underscores and match the accessor names, as bg_color_from does with getBg_color_from.
 */
package com.daltador.alive.common.entities;

import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

public class UserGradeInfo implements IUserGrade {

    @Override
    public String getBg_color_from() {
        return bg_color_from;
    }

    @Override
    public String getBg_color_to() {
        return bg_color_to;
    }

    @Override
    public String getBorder_color() {
        return border_color;
    }

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public long getExp() {
        return exp;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public int getLv() {
        return lv;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getNext() {
        return next;
    }

    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public int getRanking() {
        return ranking;
    }

    @Override
    public String getRanking_bg() {
        return ranking_bg;
    }

    @Override
    public String getRanking_ico() {
        return ranking_ico;
    }

    @Override
    public long getUpgrade() {
        return upgrade;
    }

    /**
     * The colors are held as plain strings and passed through unchanged; nothing here checks or
     * parses their format.
     */
    private String bg_color_from;
    private String bg_color_to;
    private String border_color;
    private String color;
    /**
     * exp, next and upgrade are long values, while lv, id and ranking are int.
     */
    private long exp;
    private int id;
    private String image;
    private int lv;
    private String name;
    private long next;
    /**
     * A float that the setter stores without any range check.
     */
    private float progress;
    private int ranking;
    private String ranking_bg;
    private String ranking_ico;
    private long upgrade;

    public void setBg_color_from(String bg_color_from) {
        this.bg_color_from = bg_color_from;
    }

    public void setBg_color_to(String bg_color_to) {
        this.bg_color_to = bg_color_to;
    }

    public void setBorder_color(String border_color) {
        this.border_color = border_color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Unlike the other setters, this one is annotated as an override, so IUserGrade declares it.
     */
    @Override
    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNext(long next) {
        this.next = next;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setRanking_bg(String ranking_bg) {
        this.ranking_bg = ranking_bg;
    }

    public void setRanking_ico(String ranking_ico) {
        this.ranking_ico = ranking_ico;
    }

    public void setUpgrade(long upgrade) {
        this.upgrade = upgrade;
    }
}
