package com.daltador.alive.common.servers.central.remote_files;

import java.io.File;

/**
 * Gives the local file of a remote resource.
 */
public interface IFileGetter {
    File getFile();
}
