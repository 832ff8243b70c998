/*
 * Glide bitmap transformation that shrinks the source by samplingSize into a pooled or new
 * ARGB_8888 bitmap, then blurs it with RenderScript and falls back to FastBlur. equals, hashCode
 * and the disk cache key ignore radius and samplingSize, so Glide treats every instance as the
 * same transformation.
 */
package app.ui.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private Context context;
    private BitmapPool bitmapPool;
    private int radius;
    private int samplingSize;

    public BlurTransformation(Context context) {
        // Uses Glide's shared bitmap pool with radius 25 and sampling 1, which blurs at full size.
        this(context, com.bumptech.glide.Glide.get(context).getBitmapPool(), DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool, int radius, int samplingSize) {
        // Keeping the application context rather than the caller's stops a long-lived
        // transformation from keeping an Activity reachable.
        this.context = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
        this.radius = radius;
        this.samplingSize = samplingSize;
    }

    private static Charset CHARSET = Charset.forName("UTF-8");
    private static final byte[] ID_BYTES = "com.example.glide.BlurTransformation".getBytes(CHARSET);
    private static int DEFAULT_RADIUS = 25;
    private static int DEFAULT_SAMPLING = 1;

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only these fixed bytes feed the disk cache key, so no per-instance setting changes it.
        messageDigest.update(ID_BYTES);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division, so samplingSize must be at least 1; a 1001×600 source with
        // samplingSize 4 gives 250×150. outWidth and outHeight are not used, and the result keeps
        // this sampled size.
        int scaledWidth = width / samplingSize;
        int scaledHeight = height / samplingSize;
        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        // The pool may have no matching bitmap, so a new one of the same size and config is
        // created.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight,
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/samplingSize (0.25 for 4) draws the whole source into the
        // smaller bitmap, and the filter flag smooths the downscale.
        canvas.scale(1 / (float) samplingSize, 1 / (float) samplingSize);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // Falls back to the software blur when RenderScript fails.
        try {
            return RSBlur.blur(context, bitmap, radius);
        } catch (RSRuntimeException e) {
            return FastBlur.blur(bitmap, radius, true);
        }
    }

    @Override
    public boolean equals(Object o) {
        // All instances compare equal, whatever their radius or sampling.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        // A fixed constant keeps hashCode consistent with equals, which treats every instance as
        // equal.
        return -1792776463;
    }
}
