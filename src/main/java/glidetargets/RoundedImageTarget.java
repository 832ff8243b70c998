package glidetargets;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Shows the loaded image with rounded corners (8dp). A drawable that holds no bitmap is shown as
 * it is.
 */
public class RoundedImageTarget<Z> extends ImageViewTarget<Z> {
    private static final float CORNER_DP = 8f;

    public RoundedImageTarget(ImageView view) {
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
        drawable.setCornerRadius(CORNER_DP * view.getResources().getDisplayMetrics().density);
        view.setImageDrawable(drawable);
    }
}
