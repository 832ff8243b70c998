package glidetargets;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Shows the loaded image cropped to a circle. A drawable that holds no bitmap is shown as it is.
 */
public class CircleImageTarget<Z> extends ImageViewTarget<Z> {

    public CircleImageTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Z resource) {
        Bitmap bitmap = null;
        if (resource instanceof Bitmap) {
            bitmap = (Bitmap) resource;
        } else if (resource instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) resource).getBitmap();
        }
        if (bitmap == null) {
            super.setResource(resource);
            return;
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
        drawable.setCircular(true);
        view.setImageDrawable(drawable);
    }
}
