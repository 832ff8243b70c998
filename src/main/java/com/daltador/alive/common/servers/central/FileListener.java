package com.daltador.alive.common.servers.central;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;

/**
 * Told when a remote file has been fetched (or could not be: then args has no file).
 */
public abstract class FileListener {

    public void onDownloaded(RemoteFileArgs args) {
    }

    /**
     * Told when a file has been sent; does nothing unless overridden.
     */
    public void onUploaded() {
    }

    /**
     * Told whether the file was already there; does nothing unless overridden.
     */
    public void onFileExists(boolean exists) {
    }
}
