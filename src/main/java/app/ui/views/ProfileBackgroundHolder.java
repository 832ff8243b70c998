/*
 * Header cell showing a profile background image, an optional edit button and a row of photo slots
 * built from an adapter. On each global layout, slot size and spacing come from the photo panel's
 * width and height. When the width changes, the margin and square slot width are recomputed into
 * the static fields and the row is rebuilt. The row is also rebuilt when the adapter is set or
 * reports a data change, but only after sizes are known. The background can come from a remote
 * file request, a bitmap resource or a URL, and the remote listener falls back to a placeholder.
 */
package app.ui.views;

import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.help_classes.ImageLoader;

/**
 * Header holder with the profile background and a strip of five photo slots sized from the panel's
 * latest layout.
 */
public class ProfileBackgroundHolder extends ItemViewHolder implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
    /**
     * These three fields are static. A holder whose global layout sees a new panel width computes
     * margin and itemWidth for every holder in the process.
     */
    private static boolean layoutDone = false;

    /**
     * The width seen by the last layout that recomputed sizes; it starts at -1, so this holder's
     * first layout always recomputes.
     */
    private int laidOutWidth = -1;

    public void loadBackground(String fileID) {
        // Requests the file through the profile's remote image cache; the result arrives in
        // fileListener, which draws it or the placeholder.
        getProfile().getRemoteCache().getImageRequests().request(new RemoteImageArgs(getProfile().getRequestFactory().createFileRequest(fileID)), fileListener);
    }

    public interface BackgroundClickListener {
        void onEditClick();
    }

    private BaseAdapter adapter;
    private View editButton;
    private ImageView backgroundImage;
    private LinearLayout photoItemsPanel;
    private View photoPanelRoot;
    private com.daltador.alive.entities.profile.UserSessionContext profile;
    private static int margin = -1;
    private static int itemWidth = -1;

    private FileImageListener fileListener = new FileImageListener() {
        @Override
        public void onDownloaded(RemoteFileArgs args) {
            super.onDownloaded(args);

            // A download that produced no file is shown as the placeholder.
            if (args.hasFile()) {
                ImageLoader.displayFile(args.getFile(), backgroundImage);
            } else {
                onShowDefault();
            }
        }

        @Override
        public void onShowDefault() {
            super.onShowDefault();

            ImageLoader.showResource(backgroundImage, R.drawable.ic_head_portrait_placeholder_figure);
        }
    };

    private BackgroundClickListener editListener;

    public ProfileBackgroundHolder(com.daltador.alive.entities.profile.UserSessionContext profile, View itemView) {
        super(itemView);
        this.profile = profile;
        findViews();

        registerLayoutListener();
    }

    private com.daltador.alive.entities.profile.UserSessionContext getProfile() {
        return profile;
    }

    /**
     * Every holder listens for layouts so that a new panel width recomputes the sizes. They also
     * get laid out through setAdapter.
     */
    private void registerLayoutListener() {
        // ждём каждого расчёта расположения и пересчитываем размеры, если ширина изменилась
        photoPanelRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void findViews() {
        backgroundImage = (ImageView) itemView.findViewById(R.id.imgBackground);
        editButton = itemView.findViewById(R.id.btnEditBackground);
        photoPanelRoot = itemView.findViewById(R.id.pnlRootProfilePhotoItems);
        photoItemsPanel = (LinearLayout) itemView.findViewById(R.id.pnlProfilePhotoItems);
    }

    /**
     * Nothing is laid out until the sizes are known and adapter is set.
     */
    private void layoutPhotoItems() {
        if (!layoutDone || adapter == null) {
            return;
        }

        // The row is rebuilt from scratch, with a fresh view from the adapter for each slot, so a
        // data change never leaves stale slots.
        photoItemsPanel.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);

            // Every slot gets a left margin and the last slot also gets a right margin, so n slots
            // use n+1 margins; five slots match the six margins subtracted in onGlobalLayout.
            if ((i+1) == adapter.getCount()) {
                params.setMargins(margin, 0, margin, 0);

            } else {
                params.setMargins(margin, 0, 0, 0);
            }

            photoItemsPanel.addView(item, params);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == editButton.getId()) {
            if (editListener != null) {
                editListener.onEditClick();
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        int width = photoPanelRoot.getWidth();
        // layoutDone is shared by all holders and may already be true, but this holder still
        // recomputes whenever its own panel width differs from laidOutWidth.
        if (!layoutDone || width != laidOutWidth) {
            layoutDone = true;
            laidOutWidth = width;

            int height = photoPanelRoot.getHeight();

            // The margin is 12% of the smaller of a fifth of the width and the height. For
            // example, width 1000 and height 150 give min(200, 150) = 150, margin 18, and
            // itemWidth (1000 - 108) / 5 = 178.
            float min = Math.min(width / 5.0f, height);
            float percent = 0.12f;
            margin = (int) (min * percent);
            itemWidth = (width - margin * 6) / 5;
            photoItemsPanel.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

            layoutPhotoItems();
        }
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        // Each call registers another observer, and each registered observer rebuilds the row on a
        // data change.
        this.adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                layoutPhotoItems();
            }
        });

        layoutPhotoItems();
    }

    public void setBackgroundBitmap(int resId) {
        // Asks ImageHelper's cache for the bitmap at 90% of the screen width.
        int size = (int) (My.Device.getScreenWidth() * 0.9f);
        Bitmap bmp = ImageHelper.getCachedBitmap(resId, size);
        backgroundImage.setImageBitmap(bmp);
    }

    public void setEditable(boolean editable) {
        // Hiding the button also removes its click handler.
        editButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        editButton.setOnClickListener(editable ? this : null);
    }

    public void setEditListener(BackgroundClickListener listener) {
        this.editListener = listener;
    }

    /**
     * The chosen background: a wallpaper id, an uploaded wallpaper URL or a picked image.
     */
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setBackgroundId(int backgroundId) {
        // Stores the id as the current value but leaves the displayed image unchanged;
        // setBackgroundResource draws one.
        this.value = backgroundId;
    }

    public void setBackgroundResource(int resId) {
        setBackgroundBitmap(resId);
    }

    public void setBackgroundUrl(String url) {
        ImageLoader.displayUrl(url, backgroundImage);
    }

    public void setOnWallpaperClick(BackgroundClickListener listener) {
        setEditListener(listener);
    }
}
