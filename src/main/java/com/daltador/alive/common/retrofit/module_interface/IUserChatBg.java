package com.daltador.alive.common.retrofit.module_interface;

import com.daltador.alive.common.retrofit.entities.GradientInfo;
import java.util.List;

/**
 * A chat background: bubble images and the colours of background, border and name.
 */
public interface IUserChatBg {
    List<GradientInfo> getBg_color();

    List<GradientInfo> getBorder_color();

    String getBubble_left_url();

    String getBubble_right_url();

    List<String> getColorful_name_color();

    int getId();

    String getLive_uid();

    void setBg_color(List<GradientInfo> bg_color);

    void setBorder_color(List<GradientInfo> border_color);

    void setId(int id);
}
