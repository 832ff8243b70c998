/*
 * Draws a country flag inline in text, sized to a fixed flag cell read from resources. A bundled
 * resource bitmap is shown at once, while the flag at the url is fetched asynchronously through
 * the image loader. When loading completes, the loaded drawable is cached and the owning view is
 * asked to redraw its text. An optional overlay image, set through withImageId, is drawn over the
 * flag in the same rectangle. Drawables are held only weakly, so once collected they are rebuilt
 * or reloaded on demand.
 */
package app.chat.smiles;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.view.View;

import app.chat2.TextInvalidatable;
import app.imageloader.FlagImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import java.lang.ref.WeakReference;

public class FlagSpan extends DynamicDrawableSpan {

    /**
     * Flag cell size in pixels, read once when the class loads; it becomes the bounds of any new
     * drawable and is the fallback size when no resource drawable exists.
     */
    private static final Rect flagBounds;

    static {
        Resources resources = ProgramControllerHelper.getController().getResources();
        flagBounds = new Rect(0, 0, resources.getDimensionPixelSize(R.dimen.chat_cell_flag_width), resources.getDimensionPixelSize(R.dimen.chat_cell_flag_height));
    }

    private final String url;
    private final int resourceId;
    private Integer imageId;

    /**
     * Held weakly so a span kept in text does not keep its view alive; once the owner is cleared,
     * a finished load is still cached but no redraw is requested.
     */
    private final WeakReference owner;
    /**
     * Image loaded from the url; an empty reference makes getDrawable start another preload.
     */
    private WeakReference cachedDrawable = new WeakReference(null);
    /**
     * Decoded resource flag, rebuilt by getResourceDrawable whenever the reference has been
     * cleared.
     */
    private WeakReference resourceDrawable = new WeakReference(null);

    private SimpleImageLoadingListener callback = new SimpleImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // toDrawable returns null for a null bitmap, which leaves getDrawable falling back to
            // the resource flag.
            cachedDrawable = new WeakReference(toDrawable(loadedImage));
            final TextInvalidatable invalidatable = (TextInvalidatable) owner.get();
            if (invalidatable != null) {
                invalidatable.invalidateText();
            }
        }
    };

    public FlagSpan(String url, int resourceId, TextInvalidatable invalidatable) {
        this.url = url;
        this.resourceId = resourceId;
        this.owner = new WeakReference(invalidatable);
    }

    private BitmapDrawable getResourceDrawable() {
        BitmapDrawable drawable = (BitmapDrawable) resourceDrawable.get();
        if (drawable == null) {
            drawable = toDrawable(BitmapFactory.decodeResource(ContextHelper.getResources(), resourceId));
            resourceDrawable = new WeakReference(drawable);
        }
        return drawable;
    }

    private Bitmap loadImage() {
        if (imageId != null) {
            return ImageLoader.loadDrawable(imageId);
        }
        return null;
    }

    private BitmapDrawable toDrawable(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        BitmapDrawable d = new BitmapDrawable(ContextHelper.getResources(), bitmap);

        // A drawable freshly made from a bitmap has empty bounds, so it takes the flag cell size;
        // getSize and draw rely on these bounds.
        if (d.getBounds().isEmpty()) {
            d.setBounds(flagBounds);
        }
        return d;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getResourceDrawable();
        Rect rect = d == null ? flagBounds : d.getBounds();

        if (fm != null) {
            // The whole cell sits above the baseline with no descent: a cell 16 pixels high gives
            // ascent and top of -16 and descent and bottom of 0, and the returned width is the
            // cell's right edge.
            fm.ascent = -rect.bottom;
            fm.descent = 0;

            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        final Rect bounds = getResourceDrawable().getBounds();
        final BitmapDrawable drawable = getDrawable();
        canvas.save();
        final Bitmap flag = drawable.getBitmap();
        // scale the flag to fit the bounds, keeping its aspect ratio, and centre it
        final float dstScale = Math.min((float) bounds.width() / flag.getWidth(), (float) bounds.height() / flag.getHeight());
        // Worked example: bounds 40x30 and a flag bitmap 80x40 give scale min(0.5, 0.75) = 0.5, so
        // the flag is drawn 40x20 with offsets 0 and 5.
        final int dstWidth = (int) (flag.getWidth() * dstScale);
        final int dstHeight = (int) (flag.getHeight() * dstScale);
        final int dstOffsetHorizontal = (bounds.width() - dstWidth) / 2;
        final int dstOffsetVertical = (bounds.height() - dstHeight) / 2;
        // Moves the origin to the span's x and centres the cell in the line: with top 0, bottom 40
        // and a cell 20 high, drawing starts 10 pixels down.
        canvas.translate(x, top + (bottom - top - bounds.bottom) / 2);
        final Rect source = new Rect(0, 0, flag.getWidth(), flag.getHeight());
        final Rect destination = new Rect(dstOffsetHorizontal + bounds.left, dstOffsetVertical + bounds.top, dstOffsetHorizontal + bounds.left + dstWidth, dstOffsetVertical + bounds.top + dstHeight);
        canvas.drawBitmap(flag, source, destination, null);

        // The overlay is stretched to the same destination rectangle as the flag, whatever its own
        // aspect ratio.
        final Bitmap overlay = loadImage();
        if (overlay != null) {
            final Rect imageSource = new Rect(0, 0, overlay.getWidth(), overlay.getHeight());
            final Rect imageDestination = new Rect(dstOffsetHorizontal + bounds.left, dstOffsetVertical + bounds.top, dstOffsetHorizontal + bounds.left + dstWidth, dstOffsetVertical + bounds.top + dstHeight);
            canvas.drawBitmap(overlay, imageSource, imageDestination, null);
        }
        // Undoes the translate so later text drawing on the same canvas is not shifted.
        canvas.restore();
    }

    @Override
    public BitmapDrawable getDrawable() {
        BitmapDrawable drawable = (BitmapDrawable) cachedDrawable.get();
        if (drawable == null) {
            try {
                drawable = getResourceDrawable();
                // Every call made while nothing is cached starts another preload; the result
                // arrives later through callback, and until then the resource flag is returned, or
                // null if decoding it threw before the assignment.
                ImageLoader.preloadWithOptions(url, FlagImageLoader.flagOptions, this.callback);
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
        return drawable;
    }

    /**
     * Sets the overlay image id and returns this, so it can be chained after the constructor.
     */
    public FlagSpan withImageId(int imageId) {
        this.imageId = imageId;
        return this;
    }
}
