package com.daltador.alive.models;

import java.io.File;

/**
 * Preview of the media of a message.
 */
public interface IMessagePreview {

    /**
     * 0 for an image, 1 for a video.
     */
    int getPreviewType();

    /**
     * The local file of the media.
     */
    File getFile();
}
