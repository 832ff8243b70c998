package com.daltador.alive.common.retrofit.module_interface;

/**
 * A PK rank (dan): level, sub level, stars, image and colours.
 */
public interface IDan {
    String getColor();

    String getColor_from();

    String getColor_to();

    int getId();

    String getImage();

    int getLv();

    String getName();

    int getStar();

    int getSub_lv();

    boolean isIs_star_digital();
}
