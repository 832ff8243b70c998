/*
 * Base for preview widgets placed in a zoomable pager: the constructor builds the view through the
 * subclass's createView and stores this preview as the root view's tag so it can be recovered from
 * the view. Subclasses keep the bound message, readiness and gesture listener in the shared
 * fields.
 */
package app.preview;

import android.content.Context;
import android.view.View;

import com.daltador.alive.common.help_classes.FlipperGestureFilter;
import com.daltador.alive.common.ui.controls.ControlViewZoomedPager;
import com.daltador.alive.models.IMessagePreview;

public abstract class BasePreview implements ControlViewZoomedPager.IZoomedView {
    protected final View rootView;
    protected IMessagePreview message;
    protected final Context context;
    protected boolean sizeReady;
    protected boolean highlighted;
    protected FlipperGestureFilter.FlipperGestureFilterListener gestureListener;

    /**
     * createView runs inside this constructor, before subclass field initializers, so any subclass
     * field assigned in createView must have no initializer or it is overwritten afterwards.
     */
    public BasePreview(Context context) {
        this.context = context;
        this.rootView = this.createView(context);
        this.rootView.setTag(this);
    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * Stores the flag and returns false whatever the argument.
     */
    protected boolean setSizeReady(boolean ready) {
        this.sizeReady = ready;
        return false;
    }

    public void setGestureListener(FlipperGestureFilter.FlipperGestureFilterListener listener) {
        this.gestureListener = listener;
    }

    public void setPreview(IMessagePreview preview) {
        this.message = preview;
    }

    abstract View createView(Context context);
}
