package glidetargets;

import android.widget.ImageView;

/**
 * Shows a loaded cover in its image view.
 */
public class CoverTarget<Z> extends ImageViewTarget<Z> {

    public CoverTarget(ImageView view) {
        super(view);
    }
}
