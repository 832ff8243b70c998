/*
 * Callback for consuming a response stream along with its content length.
 */
package com.daltador.alive.common.rest.response;

import java.io.IOException;
import java.io.InputStream;

public interface IStreamReader {
    void readStream(InputStream inputStream, int contentLength) throws IOException;
}
