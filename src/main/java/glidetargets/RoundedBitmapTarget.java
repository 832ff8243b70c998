package glidetargets;

import android.widget.ImageView;

/**
 * Shows a loaded bitmap with rounded corners.
 */
public class RoundedBitmapTarget<Z> extends RoundedImageTarget<Z> {

    public RoundedBitmapTarget(ImageView view) {
        super(view);
    }
}
