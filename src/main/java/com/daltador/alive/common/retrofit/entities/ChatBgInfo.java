/*
 * Holds one user's chat styling: background and border gradients, left and right bubble image
 * addresses, a list of name colours, a font colour, an id and a live_uid. Its getters and setters
 * cover the IUserChatBg contract. No value is checked or converted, so each getter returns exactly
 * what was last set. If a field was never set, the getter returns null, or 0 for id.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;

import java.util.List;

public class ChatBgInfo implements IUserChatBg
{
    /**
     * The setter stores the caller's list object directly, so later changes to that list show up
     * here too; the same holds for border_color and colorful_name_color.
     */
    private List<GradientInfo> bg_color;
    private List<GradientInfo> border_color;
    private String bubble_left_url;
    private String bubble_right_url;
    /**
     * Colours are kept as raw strings and are not parsed into colour values.
     */
    private List<String> colorful_name_color;
    private String font_color;
    private int id;
    private String live_uid;

    @Override
    public List<GradientInfo> getBg_color()
    {
        return bg_color;
    }

    @Override
    public List<GradientInfo> getBorder_color()
    {
        return border_color;
    }

    @Override
    public String getBubble_left_url()
    {
        return bubble_left_url;
    }

    @Override
    public String getBubble_right_url()
    {
        return bubble_right_url;
    }

    @Override
    public List<String> getColorful_name_color()
    {
        return colorful_name_color;
    }

    public String getFont_color()
    {
        return font_color;
    }

    @Override
    public int getId()
    {
        return id;
    }

    @Override
    public String getLive_uid()
    {
        return live_uid;
    }

    @Override
    public void setBg_color(List<GradientInfo> bg_color)
    {
        this.bg_color = bg_color;
    }

    @Override
    public void setBorder_color(List<GradientInfo> border_color)
    {
        this.border_color = border_color;
    }

    public void setBubble_left_url(String bubble_left_url)
    {
        this.bubble_left_url = bubble_left_url;
    }

    public void setBubble_right_url(String bubble_right_url)
    {
        this.bubble_right_url = bubble_right_url;
    }

    public void setColorful_name_color(List<String> colorful_name_color)
    {
        this.colorful_name_color = colorful_name_color;
    }

    public void setFont_color(String font_color)
    {
        this.font_color = font_color;
    }

    @Override
    public void setId(int id)
    {
        this.id = id;
    }

    public void setLive_uid(String live_uid)
    {
        this.live_uid = live_uid;
    }
}
