package glidetargets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target for code that handles the loaded resource itself. Without a view it does
 * nothing by default; with a view, {@link #setResource} shows the resource there and a cleared
 * load shows the placeholder.
 */
public class BitmapTarget<Z> extends CustomTarget<Z> {
    protected final ImageView view;

    public BitmapTarget() {
        this.view = null;
    }

    public BitmapTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        setResource(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        if (view != null) {
            view.setImageDrawable(placeholder);
        }
    }

    protected void setResource(Z resource) {
        if (view == null) {
            return;
        }
        if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
        }
    }
}
