package com.daltador.alive.models;

import com.daltador.alive.common.servers.central.FileImageListener;

/**
 * An image that is handed to the listener once its file is at hand.
 */
public interface IModelImage {

    void getImage(FileImageListener listener);
}
