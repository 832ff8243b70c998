/*
 * Stream that, after mark(readLimit), lets at most readLimit bytes be read or skipped before it
 * reports end of stream, so reads cannot run past the point reset can return to. reset restores
 * the unlimited state.
 */
package io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MarkLimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no mark is active and no limit applies; any other value is the bytes
     * left before the limit.
     */
    private int bytesRemaining = Integer.MIN_VALUE;

    public MarkLimitedInputStream(InputStream in) {
        super(in);
    }

    /**
     * Returns -1 when the limit is used up, else the request clipped to the remaining bytes: after
     * mark(4), a 10-byte request becomes 4.
     */
    private long availableBytes(long bytesToRead) {
        long bytesRemaining = this.bytesRemaining;
        if (bytesRemaining == 0) {
            return -1;
        }
        if (this.bytesRemaining == Integer.MIN_VALUE || bytesToRead <= bytesRemaining) {
            return bytesToRead;
        }
        return bytesRemaining;
    }

    private void countBytesRead(long bytesRead) {
        // The unlimited state and end-of-stream results leave the counter unchanged.
        if (this.bytesRemaining != Integer.MIN_VALUE && bytesRead != -1) {
            this.bytesRemaining = (int) (((long) this.bytesRemaining) - bytesRead);
        }
    }

    @Override
    public int available() throws IOException {
        int i = this.bytesRemaining;
        if (i == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(i, super.available());
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.bytesRemaining = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (availableBytes(1) == -1) {
            return -1;
        }
        int read = super.read();
        countBytesRead(1);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.bytesRemaining = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long availableBytes = availableBytes(byteCount);
        // At the limit nothing is skipped and 0 is returned.
        if (availableBytes == -1) {
            return 0;
        }
        long skipped = super.skip(availableBytes);
        countBytesRead(skipped);
        return skipped;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int availableBytes = (int) availableBytes(length);
        if (availableBytes == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, availableBytes);
        countBytesRead(read);
        return read;
    }
}
