package glidetargets;

import android.widget.ImageView;

/**
 * Shows a loaded image in its image view.
 */
public class ImageTarget<Z> extends ImageViewTarget<Z> {

    public ImageTarget(ImageView view) {
        super(view);
    }
}
