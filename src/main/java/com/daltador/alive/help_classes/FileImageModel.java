/*
 * Delivers a local file as an image. A null listener gets no callback; otherwise an existing file
 * goes to onImageRead and a null or missing file triggers onShowDefault, so exactly one callback
 * fires.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.models.IModelImage;

import java.io.File;

public class FileImageModel implements IModelImage {
    private final File file;

    public FileImageModel(final File file) {
        this.file = file;
    }

    @Override
    public void getImage(FileImageListener fileImageListener) {
        if (fileImageListener == null) return;

        if (file != null && file.exists()) {
            fileImageListener.onImageRead(file);

        } else {
            fileImageListener.onShowDefault();
        }
    }
}
