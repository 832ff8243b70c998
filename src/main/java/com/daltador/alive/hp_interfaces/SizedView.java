package com.daltador.alive.hp_interfaces;

/**
 * Frame size and length of a video, with the spec of its thumbnail image.
 */
public interface SizedView {

    ViewDimensions getParent();

    int getHeight();

    int getWidth();

    int getCount();
}
