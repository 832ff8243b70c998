package glidetargets;

import android.widget.ImageView;

/**
 * Shows a loaded bitmap in its image view.
 */
public class BitmapViewTarget<Z> extends ImageViewTarget<Z> {

    public BitmapViewTarget(ImageView view) {
        super(view);
    }
}
