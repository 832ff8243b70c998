package glidetargets;

import android.widget.ImageView;

/**
 * Shows a loaded cover bitmap in its image view.
 */
public class BitmapCoverTarget<Z> extends ImageViewTarget<Z> {

    public BitmapCoverTarget(ImageView view) {
        super(view);
    }
}
