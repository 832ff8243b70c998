package com.daltador.alive.common.retrofit.module_interface;

/**
 * An entry of the room banners and activity bars: its logos, text, link and red dot.
 */
public interface ILiveAdBind {
    int getId();

    String getLogo();

    String getLogo2();

    int getShowRed();

    int getShow_level();

    String getText();

    int getType();

    String getUrl();

    void setShowRed(int showRed);
}
