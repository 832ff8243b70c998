/*
 * Thumbnail view for a local image. The constructor inflates the layout, tags the root with this
 * object and asks the IModelImage for its file through a FileImageListener, which shows the file
 * or clears the view. setListener turns on both the whole-item click and the action button and
 * routes them to LocalImageListener; setHighlighted swaps the background colour. Position is
 * stored only for the caller's use.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.models.IModelImage;

import java.io.File;

public class LocalImageItem implements View.OnClickListener, SelectableTag {
    private final View rootView;
    private final Context context;
    private final IModelImage image;
    private ImageView imageView;
    private ImageView actionButton;
    private boolean highlighted;
    private LocalImageListener listener;
    private int position;
    /**
     * Created with the object, before the constructor body, so it exists when loadImage passes it
     * to the image model.
     */
    private FileImageListener imageListener = new FileImageListener() {
        @Override
        public void onImageRead(File file) {
            super.onImageRead(file);
            // A null or missing file falls back to onShowDefault, which clears the image view.
            if (file != null && file.exists()) {
                ImageLoader.displayFile(file, imageView);
            } else {
                onShowDefault();
            }
        }

        @Override
        public void onShowDefault() {
            super.onShowDefault();
            ImageLoader.clearImage(imageView);
        }
    };

    public LocalImageItem(Context context, IModelImage image) {
        this.image = image;
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_local_image, null);
        // The tag lets code that only has the view get back to this item.
        rootView.setTag(this);

        // Views must be found before loadImage, because the listener writes into imageView and
        // could be called back at once.
        findViews();
        loadImage();
    }

    private void loadImage() {
        image.getImage(imageListener);
    }

    private void findViews() {
        imageView = rootView.findViewById(R.id.img);
        actionButton = rootView.findViewById(R.id.imgAction);
    }

    public int getPosition() {
        return position;
    }

    public View getRootView() {
        return rootView;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public LocalImageItem setListener(LocalImageListener listener) {
        this.listener = listener;
        // With no listener, the action button is hidden and both click handlers are removed, so
        // taps do nothing.
        if (listener != null) {
            rootView.setOnClickListener(this);
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(this);
        } else {
            rootView.setOnClickListener(null);
            actionButton.setVisibility(View.GONE);
            actionButton.setOnClickListener(null);
        }
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setHighlighted(boolean highlighted) {
        // Only a real change repaints: orange5 when highlighted, gray18 otherwise.
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;
            if (highlighted) {
                rootView.setBackgroundColor(ContextHelper.getColor(R.color.lrp_orange5));
            } else {
                rootView.setBackgroundColor(ContextHelper.getColor(R.color.lrp_gray18));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tells root and action clicks apart by view id; a click is dropped when no listener is
        // set.
        if (v.getId() == rootView.getId()) {
            if (listener != null) {
                listener.onItemClick(this);
            }
        } else if (v.getId() == actionButton.getId()) {
            if (listener != null) {
                listener.onActionClick(this);
            }
        }
    }

    public interface LocalImageListener {
        void onItemClick(LocalImageItem item);

        void onActionClick(LocalImageItem item);
    }
}
