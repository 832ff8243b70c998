package com.daltador.alive.common.retrofit.module_interface;

/**
 * A user's level as the screens show it: level, progress, ranking and its colours.
 */
public interface IUserGrade {
    String getBg_color_from();

    String getBg_color_to();

    String getBorder_color();

    String getColor();

    long getExp();

    int getId();

    String getImage();

    int getLv();

    String getName();

    long getNext();

    float getProgress();

    int getRanking();

    String getRanking_bg();

    String getRanking_ico();

    long getUpgrade();

    void setLv(int lv);
}
