/*
 * Static bitmap utilities for Android: merging bitmaps side by side, saving to files, decoding
 * resources at a reduced sample size, tinting, grayscale view filters, aspect-preserving scaling
 * and reading image bounds without decoding pixels. decodeSampledBitmap first reads the image
 * size, gets a sample size from calculateSampleSize and then decodes. loadCachedBitmap wraps that
 * decode in a per-resource cache of soft references held by a lazily created instance. Several
 * methods catch exceptions and return null or their input instead of throwing.
 */
package com.daltador.alive.common.help_classes;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.widget.ImageView;

import com.daltador.alive.common.log.LogWriter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ImageHelper {
    private static ImageHelper instance;
    /**
     * Resource ID to a soft reference to its decoded bitmap, so the garbage collector may clear
     * entries when memory runs low.
     */
    private Map<Integer, SoftReference<Bitmap>> bitmapCache = new HashMap<Integer, SoftReference<Bitmap>>();

    /**
     * Lays the bitmaps left to right with a one-pixel gap, each centred vertically on a canvas as
     * tall as the tallest. Example: 100x50 and 80x30 give a 181x50 result, with the second drawn
     * at left 101, top 10. With no bitmaps the width becomes -1, creating the bitmap throws, and
     * null is returned after logging.
     */
    public static Bitmap mergeBitmaps(boolean recycleIndividuals, Bitmap... bitmaps) {
        Bitmap merged = null;

        try
        {
            int width = 0;
            int height = 0;

            for(Bitmap bitmap : bitmaps) {
                height = Math.max(bitmap.getHeight(), height);
                width += bitmap.getWidth();
            }

            // one pixel gap between neighbouring bitmaps
            width += bitmaps.length - 1;

            merged = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(merged);
            // CLEAR mode wipes every pixel to transparent whatever the colour argument, so the
            // gaps and the space above and below shorter bitmaps stay transparent.
            canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);

            int left = 0;
            int top = 0;

            for (Bitmap bitmap : bitmaps) {
                top = (height - bitmap.getHeight()) / 2;

                canvas.drawBitmap(bitmap, left, top, null);

                left += bitmap.getWidth() + 1;

                // Each source is recycled right after it is drawn, so when the flag is set the
                // caller must not use the inputs afterwards.
                if (recycleIndividuals) {
                    bitmap.recycle();
                }
            }
        }
        catch(Exception ex) {
            LogWriter.logError(ex);
        }
        return merged;
    }

    /**
     * Compresses the bitmap into the file and returns that file. On any exception the error is
     * logged, a partly written file is deleted and null is returned.
     */
    public static File saveBitmap(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        try
        {
            OutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(format, quality, stream);

            stream.flush();
            stream.close();

            return file;
        }
        catch(Exception ex) {
            LogWriter.logError(ex);
            if (file != null && file.exists())
                file.delete();
        }
        return null;
    }

    public static File saveBitmapAsJpeg(File file, Bitmap bitmap, int quality) {
        return saveBitmap(file, bitmap, Bitmap.CompressFormat.JPEG, quality);
    }


    /**
     * Decodes twice: a bounds-only pass fills outWidth and outHeight without allocating pixels,
     * then the real decode uses the sample size derived from them. An OutOfMemoryError in the
     * second pass is logged and gives null, as does any exception.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;

        try {
            // First decode with inJustDecodeBounds = true to check dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);

            // Calculate inSampleSize
            options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            try {
                bitmap = BitmapFactory.decodeResource(res, resId, options);
            } catch (OutOfMemoryError ex) {
                LogWriter.logError(ex);
            }
        } catch(Exception ex) {
            LogWriter.logError(ex);
        }

        return bitmap;
    }

    public static void setGrayscale(ImageView imageView, boolean grayscale) {
        if (grayscale) {
            //Set the grayscale to the image replacing the original image
            ColorMatrix matrix = new ColorMatrix();
            // Zero saturation maps each pixel to its gray level; passing false removes any colour
            // filter from the view, not only a grayscale one.
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            imageView.setColorFilter(filter);
        } else {
            imageView.setColorFilter(null);
        }
    }

    /**
     * Draws the bitmap into a new ARGB_8888 copy through a LightingColorFilter that scales each
     * RGB channel by the matching channel of color and adds nothing, with the paint alpha applied.
     * The source is left unchanged, and a null input is returned as is.
     */
    public static Bitmap tintBitmap(int color, int alpha, Bitmap bitmap) {
        if (bitmap == null)
            return bitmap;

        Bitmap clonedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setColorFilter(new LightingColorFilter(color, 0));
        paint.setAlpha(alpha);

        Canvas tempCanvas = new Canvas(clonedBitmap);
        tempCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        tempCanvas.drawBitmap(bitmap, 0, 0, paint);
        return clonedBitmap;
    }


    /**
     * Fits the bitmap inside w by h, keeping its aspect ratio, by applying the smaller of the two
     * ratios to both sides. Example: 400x200 into 100x100 gives ratios 0.25 and 0.5, so the result
     * is 100x50. Any exception, such as a null bitmap or a zero-sized result, returns the input
     * without logging.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        try {
            float x_ratio = ((float) w) / bitmap.getWidth();
            float y_ratio = ((float) h) / bitmap.getHeight();

            if (y_ratio > x_ratio) {
                h = (int) (bitmap.getHeight() * x_ratio);
                w = (int) (bitmap.getWidth() * x_ratio);
            } else {
                h = (int) (bitmap.getHeight() * y_ratio);
                w = (int) (bitmap.getWidth() * y_ratio);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        } catch(Exception e) {
        }

        return bitmap;
    }

    /**
     * Only JPEG and PNG map to an extension; every other format gets an empty string.
     */
    public static String getFileExtension(Bitmap.CompressFormat format) {
        String extension = "";

        switch (format) {
            case JPEG:
                extension = ".jpg";
                break;
            case PNG:
                extension = ".png";
                break;
        }

        return extension;
    }


    /**
     * A bounds-only decode reads the stored width and height without allocating pixel memory, and
     * they are returned as a Rect at the origin.
     */
    public static Rect getImageBounds(File file) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();

        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);

        return new Rect(0, 0, bmOptions.outWidth, bmOptions.outHeight);
    }

    /**
     * Returns 1 when the image already fits the request; otherwise returns the larger of the
     * rounded height and width ratios. Example: raw 1000x800 with a 200x200 request gives ratios 4
     * and 5, so the result is 5. The value is not rounded to a power of two here.
     */
    protected static int calculateSampleSize(int rawWidth, int rawHeight, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        if (rawHeight > reqHeight || rawWidth > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) rawHeight / (float) reqHeight);
            final int widthRatio = Math.round((float) rawWidth / (float) reqWidth);

            // Choose the largest ratio as inSampleSize value
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Reads the size filled in by an earlier bounds-only decode and passes the width first to the
     * overload.
     */
    protected static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;

        return calculateSampleSize(width, height, reqWidth, reqHeight);
    }

    public static Bitmap getCachedBitmap(int resourceId, int size) {
        return getInstance().loadCachedBitmap(ContextHelper.getResources(), resourceId, size);
    }

    /**
     * Looks up the soft reference for the resource; a missing entry, or one the garbage collector
     * cleared, is decoded again and cached again. The key is the resource ID alone, so a later
     * call with another size gets the bitmap decoded at the first size while it is still
     * reachable. A failed decode caches an empty reference, and the next call tries again.
     */
    public Bitmap loadCachedBitmap(Resources res, int resId, int size) {
        Bitmap bmp = null;
        SoftReference<Bitmap> softRef = null;

        try {
            softRef = bitmapCache.get(resId);

            if (softRef == null) {
                bmp = decodeSampledBitmap(res, resId, size, size);
                softRef = new SoftReference<>(bmp);

                this.bitmapCache.put(resId, softRef);
            }

            bmp = softRef.get();

            if (bmp == null) {
                bmp = decodeSampledBitmap(res, resId, size, size);
                softRef = new SoftReference<>(bmp);
                this.bitmapCache.put(resId, softRef);
            }

            return bmp;
        } catch(Exception ex) {
            LogWriter.logError(ex);
            return null;
        }
    }

    /**
     * Lazily creates the instance whose bitmapCache getCachedBitmap uses.
     */
    protected static ImageHelper getInstance() {
        if (instance == null) {
            instance = new ImageHelper();
        }
         return  instance;
    }
}
