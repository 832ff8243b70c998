/*
 * Shows one image message in a zoomable view with a zoom percentage label. showImagePreview resets
 * zoom, passes the original size when the message carries usable dimensions, locks zoom, attaches
 * the gesture listener and hands the file to the loader. The zoom listener installed in createView
 * feeds updateZoomText on each scale change.
 */
package app.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.FlipperGestureFilter;
import com.daltador.alive.common.ui.controls.ControlZoomImageView;
import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.models.IMessageImagePreview;
import com.daltador.alive.models.IMessagePreview;

import app.imageloader.FileImageLoader;

public class ImagePreview extends BasePreview {
    private TextView zoomValueText;
    /**
     * Initialized only after the superclass constructor returns, so it does not exist yet while
     * createView runs.
     */
    private FileImageLoader imageLoader = new FileImageLoader();
    private ControlZoomImageView imageView;

    public ImagePreview(Context context) {
        super(context);
        this.setGestureListener(new FlipperGestureFilter.FlipperGestureFilterListener(){

            @Override
            public void onGesture() {
                super.onGesture();
            }
        });
    }

    /**
     * The cast truncates: 1.5 gives "150%", 0.999 gives 99 and "99%", 1.004 gives 100 and empty
     * text; equal fit and current scales also give empty text.
     */
    private void updateZoomText(float fitScale, float currentScale) {
        if (fitScale != currentScale) {
            int percent = (int)(currentScale * 100.0f);
            if (percent != 100) {
                this.zoomValueText.setText(String.format("%s%%", String.valueOf(percent)));
                return;
            }
        }
        this.zoomValueText.setText("");
    }

    @Override
    public boolean isZoomed() {
        return this.imageView.isZoomed();
    }

    @Override
    View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_imagepreview, null, false);
        this.imageView = (ControlZoomImageView)view.findViewById(R.id.img);
        this.zoomValueText = (TextView)view.findViewById(R.id.txtZoomValue);
        // Zoom text is set later, but nothing shown here makes it visible.
        this.zoomValueText.setVisibility(View.GONE);
        ImagePreview imagePreview = this;
        this.imageView.setZoomListener((fitScale, currentScale) -> imagePreview.updateZoomText(fitScale, currentScale));
        return view;
    }

    /**
     * Throws ClassCastException when a non-image preview is passed.
     */
    @Override
    public void setPreview(IMessagePreview message) {
        this.showImagePreview((IMessageImagePreview)message);
    }

    public void showImagePreview(IMessageImagePreview message) {
        super.setPreview(message);
        this.imageView.resetZoom();
        Dimensions fullSize = message.getFullSize();
        // A missing size or a zero width or height switches the view to its custom size mode, so
        // toRect is called only with both dimensions nonzero.
        if (fullSize == null || fullSize.getWidth() == 0 || fullSize.getHeight() == 0) {
            this.imageView.setOriginalSizeCustom(true);
        } else {
            this.imageView.setOriginalSizeCustom(false);
            this.imageView.setOriginalSize(fullSize.toRect());
        }
        this.setSizeReady(true);
        this.imageView.setLockZoom(true);
        // The listener was set in the constructor after createView, so it is available by the time
        // a message is bound.
        this.imageView.setListener(this.gestureListener);
        if (this.highlighted) {
            ImageLoader.clearImage(this.imageView);
        }
        // The target view is set before displayFile so the load goes to this preview's image view.
        this.imageLoader.setView(this.imageView);
        this.imageLoader.displayFile(message.getFile(), message.getOriginalUrl(), fullSize);
    }

}
