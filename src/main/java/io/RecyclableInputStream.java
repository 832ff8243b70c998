/*
 * Pooled InputStream wrapper that forwards each call to a wrapped stream and remembers the last
 * IOException thrown by a read or skip. obtain takes an instance from a shared queue, or creates
 * one, and attaches the stream; release clears the stream and the recorded exception and returns
 * the instance to the queue. Callers must stop using an instance after release, since its stream
 * is then null.
 */
package io;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class RecyclableInputStream extends InputStream {
    /**
     * Shared by all threads; the poll in obtain and the offer in release both run under its lock.
     */
    private static final Queue POOL = Util.createQueue(0);
    private InputStream stream;
    private IOException exception;

    RecyclableInputStream() {
    }

    public static RecyclableInputStream obtain(InputStream stream) {
        RecyclableInputStream result;
        synchronized (POOL) {
            result = (RecyclableInputStream) POOL.poll();
        }
        if (result == null) {
            result = new RecyclableInputStream();
        }
        result.setStream(stream);
        return result;
    }

    @Override
    public int available() throws IOException {
        return this.stream.available();
    }

    /**
     * Closes only the wrapped stream; the wrapper stays out of the pool until release.
     */
    @Override
    public void close() throws IOException {
        this.stream.close();
    }

    @Override
    public void mark(int readLimit) {
        this.stream.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override
    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    void setStream(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public int read() throws IOException {
        // The exception is stored before being rethrown, so getException can still report it after
        // the caller catches it, until release clears it.
        try {
            return this.stream.read();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    public IOException getException() {
        return this.exception;
    }

    public void release() {
        this.exception = null;
        this.stream = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return this.stream.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return this.stream.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.stream.read(buffer, offset, length);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
