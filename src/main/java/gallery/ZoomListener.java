/*
 * Pinch-zoom handler that scales an image view evenly on both axes and asks the gallery to stop
 * swiping while a pinch lasts, enabling it again when the pinch ends.
 */
package gallery;

import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * Running product of scale factors, kept across separate gestures.
     */
    private float scale = 1f;
    private ImageView imageView;
    private final MediaPreviewFragment.PreviewListener listener;

    ZoomListener(ImageView imageView, MediaPreviewFragment.PreviewListener listener) {
        this.imageView = imageView;
        this.listener = listener;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // For example a scale of 8 times a factor of 1.5 gives 12, which the clamp below cuts to
        // 10.
        scale *= detector.getScaleFactor();

        // Don't let the object get too small or too large.
        scale = Math.max(0.1f, Math.min(scale, 10.0f));

        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
        // A null listener only skips the paging lock; scaling still happens.
        if (listener != null)
            listener.setPagingEnabled(false);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        if (listener != null)
            listener.setPagingEnabled(true);
    }
}
