package com.daltador.alive.common.retrofit.module_interface;

import com.daltador.alive.common.retrofit.entities.GradientInfo;
import java.util.List;

/**
 * A guardian badge: its level, name, icon and colours.
 */
public interface IUserGuardian {
    List<GradientInfo> getBg_color();

    String getFont_color();

    String getIco();

    int getId();

    int getLevel();

    String getName();

    List<GradientInfo> getTail_color();

    void setBg_color(List<GradientInfo> bg_color);

    void setFont_color(String font_color);

    void setIco(String ico);

    void setId(int id);

    void setLevel(int level);

    void setName(String name);

    void setTail_color(List<GradientInfo> tail_color);
}
