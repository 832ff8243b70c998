/*
 * Wraps an in-memory byte array as a Glide Resource whose size is the array length in bytes and
 * whose recycle step releases nothing.
 */
package app.bytes;

import com.bumptech.glide.load.engine.Resource;
import io.Preconditions;

public class ByteArrayResource implements Resource {
    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override 
    public byte[] get() {
        return this.data;
    }

    @Override 
    public void recycle() {
    }

    @Override 
    public Class getResourceClass() {
        return byte[].class;
    }

    @Override 
    public int getSize() {
        return this.data.length;
    }
}
