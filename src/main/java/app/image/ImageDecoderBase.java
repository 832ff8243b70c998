/*
 * Glide decoder base that reads Glide's decode options once per call and turns them into settings
 * on the platform ImageDecoder. The settings are applied inside the header callback, once the
 * image's real size and color space are known. Subclasses do the actual decode through
 * decodeWithListener and must hand the listener on, or none of these settings take effect.
 */
package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import java.io.IOException;

/**
 * Decodes through the platform ImageDecoder, setting all decode choices in the header callback;
 * handles accepts every source.
 */
public abstract class ImageDecoderBase implements ResourceDecoder<ImageDecoder.Source, Object> {
    /**
     * Shared HardwareConfigState singleton, asked on each decode whether a hardware bitmap may be
     * used.
     */
    final HardwareConfigState downsampler;

    public ImageDecoderBase() {
        downsampler = HardwareConfigState.getInstance();
    }


    /**
     * Whatever Resource this returns is what decode returns. Width and height may be
     * Integer.MIN_VALUE, which the callback treats as the original size.
     */
    protected abstract Resource decodeWithListener(ImageDecoder.Source ds, int reqWidth, int reqHeight, ImageDecoder.OnHeaderDecodedListener listener) throws IOException ;

    @Override
    public final boolean handles(ImageDecoder.Source target, Options options) {
        return true;
    }

    @Override
    public final Resource decode(ImageDecoder.Source source, final int width, final int height, Options options) throws IOException {
        final DecodeFormat preferedFormat = options.get(Downsampler.DECODE_FORMAT);
        final DownsampleStrategy sizeStrategy = options.get(DownsampleStrategy.OPTION);

        // A missing option counts as false; checking for null first avoids unboxing a null
        // Boolean.
        boolean hasSpecifiedMemoryCache =
                options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        final boolean allowHardwareConfig = hasSpecifiedMemoryCache;

        final PreferredColorSpace colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);


        return decodeWithListener(source, width, height, new ImageDecoder.OnHeaderDecodedListener() {
            public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
                // HardwareConfigState decides from the requested size and the option; when it
                // refuses, the pixels go to a software bitmap.
                if (downsampler.isHardwareConfigAllowed(width, height, allowHardwareConfig, false)) {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                } else {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }

                // Only PREFER_RGB_565 switches the decoder to its low-RAM policy; every other
                // format keeps the default policy.
                if (preferedFormat == DecodeFormat.PREFER_RGB_565) {
                    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                }

                decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                    public boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
                        // Returning false aborts the decode of an incomplete or corrupt image
                        // instead of returning a partly filled bitmap.
                        return false;
                    }
                });

                Size size = info.getSize();
                // Integer.MIN_VALUE, Glide's original-size marker, is replaced by the image's own
                // dimension, so the strategy always gets a real target.
                int targetWidth = width == Integer.MIN_VALUE ? size.getWidth() : width;
                int targetHeight = height == Integer.MIN_VALUE ? size.getHeight() : height;
                float scaleFactor =
                        sizeStrategy.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
                // Example: for a 4000x3000 image with a strategy factor of 0.25, the target size
                // becomes 1000x750.
                int resizeWidth = Math.round(scaleFactor * (float) size.getWidth());
                int resizeHeight = Math.round(scaleFactor * (float) size.getHeight());
                // Level 2 is Log.VERBOSE, so the resize is logged only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("ImageDecoder", 2)) {
                    Log.v("ImageDecoder", "Resizing from ["
                            + size.getWidth() + "x" + size.getHeight() + "] to ["
                            + resizeWidth + "x" + resizeHeight + "] scaleFactor: " + scaleFactor);
                }

                decoder.setTargetSize(resizeWidth, resizeHeight);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Display P3 is chosen only when it was requested and the source itself is
                    // wide-gamut; otherwise the target is sRGB.
                    boolean isP3Eligible = colorSpace == PreferredColorSpace.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut();
                    decoder.setTargetColorSpace(ColorSpace.get(isP3Eligible ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }

            }
        });
    }
}
