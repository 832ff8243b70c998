/*
 * Glide Resource wrapping a non-null object and exposing it together with its runtime class.
 * recycle frees nothing, and every instance reports a size of 1, so cache accounting counts
 * entries rather than bytes.
 */
package app.image;

import com.bumptech.glide.load.engine.Resource;
import io.Preconditions;

public abstract class ObjectResource implements Resource {
    protected final Object data;

    public ObjectResource(Object data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public void recycle() {
    }


    @Override
    public Class getResourceClass() {
        return this.data.getClass();
    }

    @Override
    public final Object get() {
        return this.data;
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
