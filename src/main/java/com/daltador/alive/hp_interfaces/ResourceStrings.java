package com.daltador.alive.hp_interfaces;

/**
 * Implemented by the URL holders of app.core2.
 */
public interface ResourceStrings {

    String getHeader();

    String getFooter();

    String getDialogTitle();

    String getCancelLabel();

    String getLink();

    String getPlaceholder();

    String getSummary();

    String getAction();

    String getHint();

    String getOption();

    String getPrefix();

    String getRoot();

    String getTag();

    String getZone();
}
