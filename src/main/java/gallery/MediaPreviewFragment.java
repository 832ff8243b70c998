/*
 * Base for gallery pages: rebuilds the MediaItem from the fragment arguments and wraps it in a
 * MomentImageLoader once the view exists. Subclasses must call super.onViewCreated before getMedia
 * or attachImage, which read these fields.
 */
package gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.imageloader.MomentImageLoader;

import com.daltador.alive.ui.fragments.BaseAccountFragment;

public abstract class MediaPreviewFragment extends BaseAccountFragment  {
    private MomentImageLoader presenter;
    private MediaItem media;

    protected void attachImage(ImageView view) {
        presenter.displayImage(view);
    }

    protected MediaItem getMedia() {
        return media;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        media = new MediaItem(getArguments());
        presenter = new MomentImageLoader(media);
    }

    /**
     * Implemented by the gallery host so pages can drive its navigation panel and swiping.
     */
    public interface PreviewListener {
        void setNavigationVisibility(int visibility);
        void toggleNavigation();
        void setPagingEnabled(boolean enabled);
    }
}
