/*
 * Draws a remote image inline in text as a fixed square icon. Until the image arrives, getDrawable
 * returns a placeholder bitmap decoded from a resource and starts a Glide load. The load's target
 * stores the result in a weak cache and asks the registered TextInvalidatable to redraw, so a
 * later draw finds the loaded bitmap. getSize reserves the square above the baseline, and draw
 * scales whichever bitmap it has to fit the square, centred, with an optional overlay over the
 * same area.
 */
package com.daltador.alive.help_live;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.bumptech.glide.RequestBuilder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ErrorLogger;

import app.chat2.TextInvalidatable;

import glidetargets.BitmapTarget;

import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;

public class RemoteImageSpan extends DynamicDrawableSpan {

    private final String _url;

    private final int _defaultResId;

    /**
     * Pixel size passed to Glide's override, so the bitmap is decoded at this size; draw still
     * scales the result to the icon square.
     */
    private Point _size;

    private Context _context;

    //--------------------------------------------------------------------------
    // Constructor

    public RemoteImageSpan(String url, int defaultResId, Point size,
                            Context context, TextInvalidatable textInvalidatable) {
        _url = url;
        _defaultResId = defaultResId;
        _size = size;
        _context = context;
        // A weak reference does not keep the receiver reachable; once it is collected, finished
        // loads are still cached but no redraw is requested.
        _callbackReference = new WeakReference<>(textInvalidatable);
    }

    //--------------------------------------------------------------------------
    // Properties

    private Integer _overlay;

    /**
     * Returns this span so the call can follow the constructor; until it is called the boxed field
     * stays null and draw paints no overlay.
     */
    public RemoteImageSpan setOverlay(final int overlay) {
        _overlay = overlay;
        return this;
    }

    private final WeakReference<TextInvalidatable> _callbackReference;

    /**
     * Both caches hold their drawables weakly, so the garbage collector may drop either bitmap at
     * any time; getDefault then decodes the resource again and getDrawable starts a new load.
     */
    private WeakReference<BitmapDrawable> _drawableCache = new WeakReference<BitmapDrawable>(null);

    private WeakReference<BitmapDrawable> _defaultCache = new WeakReference<BitmapDrawable>(null);

    //--------------------------------------------------------------------------
    // Logic

    private BitmapDrawable getDefault() {
        BitmapDrawable drawable = _defaultCache.get();
        if (drawable == null) {
            // A failed decode leaves a cleared reference here too, so the decode is retried on the
            // next call.
            drawable = prepareDrawable(BitmapFactory.decodeResource(ContextHelper.getResources(), _defaultResId));
            _defaultCache = new WeakReference<BitmapDrawable>(drawable);
        }
        return drawable;
    }

    private Bitmap getDefaultOverlay() {
        if (_overlay != null) {
            // Loaded anew on every draw; no field keeps this bitmap.
            return ImageLoader.loadDrawable(_overlay);
        }
        return null;
    }

    private BitmapDrawable prepareDrawable(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        final BitmapDrawable drawable = new BitmapDrawable(ContextHelper.getResources(), bitmap);
        // A newly created BitmapDrawable has empty bounds, so every drawable made here gets the
        // icon square, which getSize and draw later read back.
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(DefaultBounds);
        }
        return drawable;
    }

    @Override
    public BitmapDrawable getDrawable() {
        // While the cache is empty, each call returns the placeholder and starts another request,
        // including every draw before the load finishes. If decoding or requesting throws, the
        // error is logged and the placeholder already assigned is still returned.
        BitmapDrawable drawable = _drawableCache.get();
        //If drawable is null
        if (drawable == null) {
            try {
                drawable = getDefault();
                ((RequestBuilder) com.bumptech.glide.Glide.with(_context)
                        .asBitmap()
                        .load(_url)
                        .override(_size.x, _size.y))
                        .into(_imageLoadingListener);
            } catch (Exception ex) {
                ErrorLogger.error(ex);
            }
        }
        return drawable;
    }

    private final BitmapTarget _imageLoadingListener = new BitmapTarget() {

        @Override
        public void onResourceReady(Object resource, Transition transition) {
            // Glide hands over the result as an Object; this casts it and forwards to the Bitmap
            // overload.
            onResourceReady((Bitmap) resource, transition);
        }

        public void onResourceReady(Bitmap resource, Transition transition) {
            // Caching before invalidateText means any redraw it causes finds the loaded bitmap in
            // getDrawable instead of the placeholder.
            _drawableCache = new WeakReference<BitmapDrawable>(toSpanDrawable(resource));
            TextInvalidatable textInvalidatable = _callbackReference.get();
            if (textInvalidatable != null) {
                textInvalidatable.invalidateText();
            }
        }

        // Does nothing, so a cleared request leaves the cached bitmap in place.
        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    };

    private BitmapDrawable toSpanDrawable(Bitmap loadedImage) {
        return prepareDrawable(loadedImage);
    }

    //--------------------------------------------------------------------------
    // DynamicDrawableSpan

    @Override
    public void draw(final Canvas canvas, final CharSequence text, final int start, final int end,
                     final float x, final int top, final int y, final int bottom, final Paint paint) {
        // The square comes from the placeholder's bounds, set to DefaultBounds by prepareDrawable,
        // or from DefaultBounds directly when the placeholder failed to decode.
        final Drawable defaultDrawable = getDefault();
        final Rect defaultBounds = defaultDrawable == null ? DefaultBounds
                : defaultDrawable.getBounds();
        // Null only when nothing is cached and the placeholder failed to decode; then nothing is
        // drawn.
        final BitmapDrawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // The save and the matching restore keep the translate below from shifting whatever is
        // drawn after this span.
        canvas.save();
        Bitmap bitmap = drawable.getBitmap();
        // The smaller ratio fits the whole bitmap while keeping its aspect. A 96x64 bitmap in a
        // 48-pixel square gives ratios 0.5 and 0.75, so it becomes 48x32 with scaledLeft 0 and
        // scaledTop 8, drawn into 0,8 to 48,40.
        float scalefactor = Math.min((float) defaultBounds.width() / bitmap.getWidth(), (float) defaultBounds.height() / bitmap.getHeight());
        int scaledWidth = (int) (bitmap.getWidth() * scalefactor);
        int scaledHeight = (int) (bitmap.getHeight() * scalefactor);
        int scaledLeft = (defaultBounds.width() - scaledWidth) / 2;
        int scaledTop = (defaultBounds.height() - scaledHeight) / 2;
        // This centres the image in its own line, from the line's top. A line from 0 to 60 and an
        // icon of 48 give a shift of 6.
        canvas.translate(x, top + (bottom - top - defaultBounds.bottom) / 2.0F);
        canvas.drawBitmap(bitmap,
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Rect(
                        defaultBounds.left + scaledLeft,
                        defaultBounds.top + scaledTop,
                        defaultBounds.left + scaledLeft + scaledWidth,
                        defaultBounds.top + scaledTop + scaledHeight),
                null
        );
        final Bitmap overlay = getDefaultOverlay();
        if (overlay != null) {
            // The overlay is stretched over the same rectangle as the image, whatever its own
            // aspect ratio.
            canvas.drawBitmap(overlay,
                    new Rect(0, 0, overlay.getWidth(), overlay.getHeight()),
                    new Rect(
                            defaultBounds.left + scaledLeft,
                            defaultBounds.top + scaledTop,
                            defaultBounds.left + scaledLeft + scaledWidth,
                            defaultBounds.top + scaledTop + scaledHeight),
                    null
            );
        }
        canvas.restore();
    }

    @Override
    public int getSize(final Paint paint, final CharSequence text, final int start, final int end,
                       final Paint.FontMetricsInt fontMetricsInt) {
        final Drawable defaultDrawable = getDefault();
        final Rect defaultBounds = defaultDrawable == null ? DefaultBounds
                : defaultDrawable.getBounds();
        if (fontMetricsInt != null) {
            // The span takes the square's full height above the baseline and none below: for a
            // 48-pixel square, ascent and top become -48, descent and bottom 0, and the returned
            // width is the right edge, 48, since left is 0.
            fontMetricsInt.ascent = -defaultBounds.bottom;
            fontMetricsInt.descent = 0;

            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = 0;
        }
        return defaultBounds.right;
    }

    /**
     * The square is read once, when the class loads, so ProgramControllerHelper's controller must be available
     * before first use.
     */
    private static final Rect DefaultBounds;

    static {
        // Both sides of the square equal the image_ico_size dimension in pixels, anchored at 0,0.
        Resources resources = ProgramControllerHelper.getController().getResources();
        int size = resources.getDimensionPixelSize(R.dimen.image_ico_size);
        DefaultBounds = new Rect(0, 0, size, size);
    }
}
