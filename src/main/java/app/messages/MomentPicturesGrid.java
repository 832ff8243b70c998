/*
 * Lays out a list of pictures as a wrapping grid of equal square tiles inside a vertical
 * LinearLayout built in code. setPictures wraps each ImageItem in a ModelMomentDataPicture and
 * hands the list to the inner adapter. The adapter's change notification calls refresh, which
 * picks a tile size from the container width, builds one closable tile per item and splits the
 * tiles into horizontal rows. A global layout listener runs refresh again whenever the width
 * differs from the last one used, so nothing is built until the container has a width. Closing a
 * tile removes that index from both lists and rebuilds, and tapping a tile opens a preview of all
 * current items.
 */
package app.messages;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.AdapterOrdering;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.IMessagePreview;
import com.daltador.alive.models.moment.IModelMomentContent;
import com.daltador.alive.models.moment.ModelMomentDataPicture;
import com.daltador.alive.ui.activities.ActivityImagePreviewer;

import java.util.ArrayList;
import java.util.List;

import app.feed2.ImageItem;
import app.ui.effects.SimpleVisibilityController;
import app.ui.views.CloseContainer;
import app.ui.views.ModelBindable;

public class MomentPicturesGrid implements ModelBindable {
    private UserSessionContext owner;
    private final Context context;
    private boolean initialized;
    /**
     * Stored without copying, so closing a tile also removes the entry from the caller's list.
     */
    private List pictures;
    private LinearLayout container;
    private PictureAdapter adapter;
    private int itemSize;
    /**
     * Width the current tiles were built for; 0 means nothing has been built, so the next layout
     * pass rebuilds even if the width has not changed.
     */
    private int containerWidth;
    private final int spacing = ContextHelper.getResources().getDimensionPixelSize(R.dimen.indent_5);
    /**
     * Pixel bounds for a tile's side in computeItemSize; minSize is also the fallback there and
     * the size used by the adapter's getView.
     */
    private final int minSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.min_size_moment_edit_image);
    private final int maxSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.max_size_moment_edit_image);

    public MomentPicturesGrid(ViewGroup parent, UserSessionContext owner) {
        context = parent.getContext();
        this.owner = owner;

        container = new LinearLayout(context);
        container.setTag(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setDividerDrawable(ContextHelper.getDrawable(R.drawable.divider_5dp));
        container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        initialized = true;
        setupAdapter();
    }

    // Uses the most items per row (at most 10) whose size stays between minSize and maxSize
    private int computeItemSize(int containerWidth, int spacing){
        int minWidth = minSize;
        int maxCount = 10;

        int startWidth = minWidth;
        // Tries counts from 10 down to 1 and keeps the first width that fits. With width 1000,
        // spacing 10, minSize 150 and maxSize 300, counts 10 to 7 give 91, 102, 116 and 134, all
        // too small, and 6 gives (1000 - 50) / 6 = 158, which is returned. If no count fits,
        // minSize is returned.
        for (int i = maxCount; i >= 1; i--){
            int containerForItems = containerWidth - spacing * (i - 1);
            int itemWidth = containerForItems / i;
            boolean valid = itemWidth >= minWidth && itemWidth <= maxSize;
            if (valid){
                startWidth = itemWidth;
                break;
            }
        }

        return startWidth;
    }

    // Splits the views into horizontal rows that fit the container width
    private void layoutRows(int itemSize, int spacing, List<View> views){
        container.removeAllViews();

        List<List<View>> rows = new ArrayList<>();

        int fullWidth = container.getWidth();
        int currentRowWidth = fullWidth;

        List<View> currentRow = null;
        for (int i = 0; i < views.size(); ++i) {
            View view = views.get(i);

            // A new row starts when the space left cannot hold another tile, and each placed tile
            // uses itemSize plus spacing. With width 1000, size 158 and spacing 10, five tiles
            // leave 160, so the sixth fits, and six tiles leave -8, so the seventh starts a new
            // row.
            boolean wrapRow = (currentRowWidth - (itemSize )) < 0;
            if (wrapRow){
                // Skips an empty row, which happens when the container is narrower than one tile;
                // in that case each tile gets a row of its own.
                if (currentRow != null && currentRow.size() > 0){
                    rows.add(currentRow);
                }
                currentRow = null;
                currentRowWidth = fullWidth;
            }
            if (currentRow == null){
                currentRow = new ArrayList<>();
            }

            currentRowWidth -= itemSize + spacing;
            currentRow.add(view);
        }
        if (currentRow != null && currentRow.size() > 0){
            rows.add(currentRow);
        }

        for (int j = 0; j < rows.size(); ++j) {
            List<View> row = rows.get(j);
            LinearLayout rowView = new LinearLayout(ContextHelper.getContext());
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            rowView.setDividerDrawable(ContextHelper.getDrawable(R.drawable.divider_5dp));
            rowView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            for (View item : row) {
                // ViewGroup.addView throws when the child already has a parent, so the tile is
                // detached first.
                ViewParent existingViewParent = item.getParent();
                if (existingViewParent != null) {
                    ((ViewGroup)existingViewParent).removeView(item);
                }
                rowView.addView(item, itemSize, itemSize);

                Object tag = item.getTag();
                if (tag instanceof CloseContainer) {
                    CloseContainer box = (CloseContainer) tag;

                    // Only tiles tagged with a CloseContainer get the preview click, and
                    // openPreview expects that container's content to be a PictureGridHolder bound
                    // to a ModelMomentDataPicture.
                    box.setClickListener(v -> openPreview(box, v));
                }
            }
            container.addView(rowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void layoutItems(List<View> views){
        layoutRows(itemSize, spacing, views);
    }

    private void setupAdapter(){
        adapter = new PictureAdapter();
        // setItems and every close call notifyDataSetChanged, so each data change rebuilds all
        // tiles through refresh.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                refresh();
            }
        });

        // Covers data that arrives before the container is measured, and any later change in
        // width.
        container.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayoutChanged);
    }

    private void openPreview(CloseContainer view, View v){
        PictureGridHolder holder = (PictureGridHolder) view.getContent();
        ModelMomentDataPicture pic = (ModelMomentDataPicture) holder.getModel();
        openPreviewActivity(pic);
    }

    private void openPreviewActivity(IMessagePreview model) {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null) {
            return;
        }

        // Passes a copy of all current pictures plus the tapped one, so later removals do not
        // change the list handed to the previewer.
        ActivityImagePreviewer.start(activity, new ArrayList<>(adapter.items), model);
    }

    private void refresh(){
        // A zero width means the container has not been laid out yet. containerWidth is left as it
        // is, so onLayoutChanged retries once a width appears.
        if (container.getWidth() == 0){
            return;
        }
        containerWidth = container.getWidth();
        itemSize = computeItemSize(containerWidth, spacing);
        // All tile views are created again on each refresh, one per adapter item, at the newly
        // computed size.
        List<View> items = new ArrayList<>(adapter.getCount());
        for (int i = 0; i < adapter.getCount(); ++i) {
            View view = adapter.createItemView(i, itemSize);
            items.add(view);
        }
        layoutItems(items);
    }

    @Override
    public void bindModel(Object model) {
        setPictures((List)model);
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public List getModel() {
        return pictures;
    }

    public void setPictures(List pictures){
        this.pictures = pictures;

        // Each element must be an ImageItem, or the cast throws a ClassCastException.
        List<IModelMomentContent> contents = new ArrayList<>(pictures.size());
        for (Object picture : pictures) {
            ImageItem image = (ImageItem) picture;
            ModelMomentDataPicture model = new ModelMomentDataPicture(owner, image);
            contents.add(model);
        }

        // Reset so that a later layout pass rebuilds even when the width matches the last build.
        containerWidth = 0;
        adapter.setItems(contents);
    }

    private void onLayoutChanged(){
        // The listener fires on every layout pass, and this comparison keeps refresh from
        // rebuilding the tiles when the width has not changed.
        if (containerWidth != container.getWidth()) {
            refresh();
        }
    }

    private class PictureAdapter extends AdapterOrdering {
        /**
         * Kept parallel to pictures by index: setItems copies the list, and a close removes the
         * same index from both.
         */
        private List items = new ArrayList();

        @Override
        public ModelMomentDataPicture getItem(int position) {
            return (ModelMomentDataPicture) items.get(position);
        }

        public View createItemView(int position, int size){

            ModelMomentDataPicture model = getItem(position);

            PictureGridHolder holder = new PictureGridHolder(container, SimpleVisibilityController.create());
            holder.setSize(size, size);

            // Loads the file into the first view the holder returns for one row, so this relies on
            // the holder's visibility controller returning an ImageView there.
            ImageLoader.displayFile(model.getFile(), (ImageView) holder.getItems(1).get(0));

            CloseContainer box = new CloseContainer(context);
            box.setCloseListener(removeListener);
            box.setContent(holder);
            box.bindModel(model);
            // The tile's position becomes its id, which the close listener uses as the index to
            // remove. The ids stay in step because every removal rebuilds and renumbers all tiles.
            box.setContainerId(position);
            View view = box.getView();

            return view;
        }

        public void setItems(List items) {
            this.items = new ArrayList(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses minSize because no container width is known here; the grid itself builds its
            // tiles through createItemView.
            View view = createItemView(position, minSize);

            return view;
        }

        private CloseContainer.OnCloseListener removeListener = new CloseContainer.OnCloseListener() {
            @Override
            public void onClose(CloseContainer container) {
                // Removes by index from both the stored pictures and the adapter list, and
                // notifyDataSetChanged then rebuilds the grid with fresh ids.
                pictures.remove(container.getContainerId());
                items.remove(container.getContainerId());
                notifyDataSetChanged();
            }
        };
    }
}
