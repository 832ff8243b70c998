/*
 * A cache key that turns one resource into another at a given output size.
 */
package app.options;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder extends Key {

    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
