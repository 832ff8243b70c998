package com.daltador.alive.hp_interfaces;

/**
 * Size, file name suffix and JPEG quality of one kind of image, with the spec of its smaller
 * companion image (null when there is none).
 */
public interface ViewDimensions {

    ViewDimensions getParent();

    String getCaption();

    int getDepth();

    int getHeight();

    int getWidth();
}
