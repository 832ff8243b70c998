package com.daltador.alive.common.servers.central;

import java.io.File;

/**
 * A file listener for images: besides the download, it is told when a local image file has been
 * read and when the default image must be shown instead.
 */
public abstract class FileImageListener extends FileListener {

    public void onImageRead(File file) {
    }

    public void onShowDefault() {
    }

    /**
     * Told to show the image of the given resource id instead of a file.
     */
    public void onShowResource(int resourceId) {
    }
}
