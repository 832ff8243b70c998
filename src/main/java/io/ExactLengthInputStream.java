/*
 * Wraps a stream expected to deliver exactly length bytes, counting what reads return and failing
 * if the stream ends early.
 */
package io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExactLengthInputStream extends FilterInputStream {
    private final long length;
    private int count;

    /**
     * With length 10 and 7 bytes read, the -1 from the next read raises "expected: 10, but read:
     * 7"; once length is reached, -1 passes through.
     */
    private int validateCount(int bytesRead) throws IOException {
        if (bytesRead >= 0) {
            this.count += bytesRead;
        } else if (this.length - ((long) this.count) > 0) {
            long j = this.length;
            throw new IOException("Failed to read all expected data, expected: " + j + ", but read: " + this.count);
        }
        return bytesRead;
    }

    private ExactLengthInputStream(InputStream in, long length) {
        super(in);
        this.length = length;
    }

    public static InputStream wrap(InputStream in, long length) {
        return new ExactLengthInputStream(in, length);
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports whichever is larger, the bytes still expected or what the wrapped stream says,
        // cast to int.
        return (int) Math.max(this.length - ((long) this.count), (long) this.in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int i;
        int read = super.read();
        // A single-byte read counts as 1, end of stream as -1.
        if (read >= 0) {
            i = 1;
        } else {
            i = -1;
        }
        validateCount(i);
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int byteCount) throws IOException {
        return validateCount(super.read(buffer, offset, byteCount));
    }
}
