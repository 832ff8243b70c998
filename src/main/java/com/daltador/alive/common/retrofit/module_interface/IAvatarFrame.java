package com.daltador.alive.common.retrofit.module_interface;

/**
 * An avatar frame: its id, still image and animated (webp) image.
 */
public interface IAvatarFrame {
    int getId();

    String getImage();

    String getWebp();
}
