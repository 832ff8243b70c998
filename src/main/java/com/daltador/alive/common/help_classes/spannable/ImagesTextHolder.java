package com.daltador.alive.common.help_classes.spannable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.daltador.alive.common.help_classes.ContextHelper;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Looks up image groups by tag key and caches their drawables in a two-level map, from key to
 * pixel size to soft reference. The same drawable is reused until the garbage collector clears the
 * reference.
 */
public class ImagesTextHolder implements IImageTextHolder {
    protected final Map groupsByKey = new HashMap<>();
    protected Map drawableCache = new HashMap();
    protected final Map extraGroups = new HashMap();

    private Drawable createDrawable(Context context, int resourceId, int size) {
        Drawable drawable = ContextHelper.getDrawable(resourceId);
        int pixels = size;
        // Bounds are a size-by-size square at the origin, and ImageSpanCentered reads them for its
        // width and centring.
        drawable.setBounds(0, 0, pixels, pixels);
        return drawable;
    }

    @Override
    public ImageTextGroup getImageTextGroup(String key) {
        return (ImageTextGroup) this.groupsByKey.get(key);
    }

    @Override
    public Drawable loadDrawable(Context context, ImageTextGroup imageTextGroup, int size) {
        Drawable drawable;
        Map cacheMap = (Map) this.drawableCache.get(imageTextGroup.key);

        if (cacheMap == null) {
            cacheMap = new HashMap();
            this.drawableCache.put(imageTextGroup.key, cacheMap);
        }
        SoftReference softReference = (SoftReference) cacheMap.get(size);

        if (softReference != null) {
            Drawable cachedDrawable = (Drawable) softReference.get();
            if (cachedDrawable != null) {
                return cachedDrawable;
            }
        }
        // Reached on first use or after the soft reference was cleared, and the new entry replaces
        // the stale one. Callers with the same key and size share one Drawable instance.
        drawable = createDrawable(context, imageTextGroup.resourceId, size);
        cacheMap.put(size, new SoftReference(drawable));
        return drawable;
    }
}
