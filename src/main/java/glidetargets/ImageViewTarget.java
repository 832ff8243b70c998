package glidetargets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows what Glide loaded, a bitmap or a drawable, in an image view.
 */
public class ImageViewTarget<Z> extends com.bumptech.glide.request.target.ImageViewTarget<Z> {

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Z resource) {
        if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
        }
    }
}
