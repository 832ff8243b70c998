/*
 * Declares a single write operation that copies a stream into a file and reports success.
 */
package com.daltador.alive.common.servers.central.remote_files;

import java.io.File;
import java.io.InputStream;

public interface IFileWriter
{
    boolean write(final InputStream inputStream, final File file);
}
