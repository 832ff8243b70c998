/*
 * Wraps a stream and passes every read, skip, mark, reset and close straight through; only
 * available is changed.
 */
package image.loader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Simple InputStream wrapper which returns fixed value on {@linkplain #available()} method call.
 */
public class FixedAvailableInputStream extends InputStream {
    private final InputStream source;
    /**
     * Returned by available on every call, however much has been read, so callers sizing buffers
     * from available see this fixed count.
     */
    private final int availableBytes;

    public FixedAvailableInputStream( InputStream stream , int availableBytes ) {
        source = stream;
        this.availableBytes = availableBytes;
    }

    @Override
    public int available() {
        return availableBytes;
    }

    @Override
    public void close() throws IOException {
        // Closing the wrapper closes the wrapped stream, so only one of them needs closing.
        source.close();
    }

    @Override
    public void mark( int readlimit ) {
        source.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public int read() throws IOException {
        return source.read();
    }

    @Override
    public void reset() throws IOException {
        source.reset();
    }

    @Override
    public long skip( long n ) throws IOException {
        return source.skip(n);
    }

    @Override
    public int read( byte[] b ) throws IOException {
        return source.read(b);
    }

    @Override
    public int read( byte[] b , int off , int len ) throws IOException {
        return source.read(b, off, len);
    }
}
