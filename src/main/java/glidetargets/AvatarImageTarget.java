package glidetargets;

import android.widget.ImageView;

/**
 * Shows a loaded avatar in its image view.
 */
public class AvatarImageTarget<Z> extends ImageViewTarget<Z> {

    public AvatarImageTarget(ImageView view) {
        super(view);
    }
}
