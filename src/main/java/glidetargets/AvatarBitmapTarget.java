package glidetargets;

import android.widget.ImageView;

/**
 * Shows a loaded avatar bitmap in its image view.
 */
public class AvatarBitmapTarget<Z> extends ImageViewTarget<Z> {

    public AvatarBitmapTarget(ImageView view) {
        super(view);
    }
}
