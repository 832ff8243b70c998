package glidetargets;

import android.widget.ImageView;

/**
 * Shows a loaded image in its image view.
 */
public class ImageLoadTarget<Z> extends ImageViewTarget<Z> {

    public ImageLoadTarget(ImageView view) {
        super(view);
    }
}
