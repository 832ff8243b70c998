/*
 * Two scale modes, chosen from an ImageView's scale type.
 */
package image.loader;

import android.widget.ImageView;

/**
 * Defines how image should scale to appropriate view size
 */
public enum ImageScale {
    FIT_INSIDE,

    CROP;

    /**
     * Maps the scale type of the given view to a scale mode.
     */
    public static ImageScale fromImageView(ImageView imageView) {
        // CENTER_INSIDE and all FIT types map to FIT_INSIDE. MATRIX, CENTER, CENTER_CROP and any
        // other type fall to CROP.
        switch (imageView.getScaleType()) {
            case CENTER_INSIDE:
            case FIT_CENTER:
            case FIT_START:
            case FIT_END:
            case FIT_XY:
                return FIT_INSIDE;
            case MATRIX:
            case CENTER:
            case CENTER_CROP:
            default:
                return CROP;
        }
    }
}
