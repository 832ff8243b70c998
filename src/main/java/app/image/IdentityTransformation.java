/*
 * Glide transformation that returns the given resource unchanged, shared as a single instance
 * through getInstance. It adds nothing to the disk cache key, so applying it does not change how
 * results are cached.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
    private static final Transformation INSTANCE = new IdentityTransformation();

    private IdentityTransformation() {
    }

    public static IdentityTransformation getInstance() {
        // The cast always succeeds because INSTANCE is created as an IdentityTransformation.
        return (IdentityTransformation) INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public Resource transform(Context c, Resource resource, int outerWidth, int outerHeight) {
        return resource;
    }
}
