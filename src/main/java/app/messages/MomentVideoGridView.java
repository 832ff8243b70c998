/*
 * Shows a list of video items as a wrapped grid of square tiles inside a vertical LinearLayout,
 * and lets the user reorder them by long-press drag or remove them with a close control. setVideos
 * wraps each video in a model and hands the list to VideoAdapter. A data-set change, or a change
 * in container width, calls refreshLayout, which picks a tile size, creates one tile view per item
 * and passes them to buildRows. While a drag runs, DragReorderListener swaps the dragged tile for
 * a placeholder and relays the rows on each pointer move; on drag end it writes the new order back
 * through the adapter.
 */
package app.messages;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.AdapterOrdering;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.IMessagePreview;
import com.daltador.alive.models.moment.ModelMomentDataVideo;
import com.daltador.alive.ui.activities.ActivityImagePreviewer;

import java.util.ArrayList;
import java.util.List;

import app.feed2.VideoItem;

import app.ui.views.ModelBindable;
import app.ui.views.CloseContainer;

public class MomentVideoGridView implements ModelBindable {
    private final Context context;
    private final UserSessionContext user;

    /**
     * The list passed to bindModel or setVideos, kept by reference. Tile removal and reordering
     * edit it in place, so the caller's list sees those changes.
     */
    private List videos;
    /**
     * Width used for the last layout. A value of 0 means no layout yet or a forced redraw, and the
     * global layout listener compares it with the live width.
     */
    private int containerWidth;
    /**
     * Side of a square tile in pixels. It is set by computeImageSize on each refresh and reused
     * for drag relayouts.
     */
    private int columnWidth;
    private LinearLayout container;

    private final int indentPx = ContextHelper.getResources()
            .getDimensionPixelSize(com.daltador.alive.R.dimen.indent_5);
    private final int minImageSize = ContextHelper.getResources()
            .getDimensionPixelSize(com.daltador.alive.R.dimen.min_size_moment_edit_image);
    private final int maxImageSize = ContextHelper.getResources()
            .getDimensionPixelSize(com.daltador.alive.R.dimen.max_size_moment_edit_image);

    private VideoAdapter adapter;
    private DragReorderListener dragListener;
    /**
     * When false, no drag listener or long-press handler is attached. The constructor sets it true
     * and nothing in this class clears it.
     */
    private boolean dragEnabled;

    public MomentVideoGridView(Context context, UserSessionContext profileSession) {
        this.context = context;
        this.user = profileSession;

        container = new LinearLayout(context);
        container.setTag(this);

        container.setOrientation(LinearLayout.VERTICAL);
        container.setDividerDrawable(ContextHelper.getDrawable(R.drawable.divider_5dp));
        container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        dragEnabled = true;

        // Created before setupListeners because the refresh path those listeners call checks
        // dragListener.isDragging().
        dragListener = new DragReorderListener(container);

        setupListeners();
    }

    /**
     * Tries column counts from 10 down to 1 and returns the first tile side between minImageSize
     * and maxImageSize; if no count fits, it returns minImageSize. Example with width 1000, indent
     * 10, min 150 and max 300: 10 columns give 91, 9 give 102, 8 give 116, 7 give 134, and 6 give
     * (1000 - 50) / 6 = 158, which is taken.
     */
    private int computeImageSize(int containerWidth, int indentPx) {
        // pick the largest column count whose item size fits between the min and max sizes
        int rowCapacity;
        int imgSize = minImageSize;
        for (int columnCount = 10; columnCount >= 1; columnCount--) {
            // Width left after the gaps between columns, split evenly. Integer division drops the
            // remainder.
            rowCapacity = (containerWidth - (columnCount - 1) * indentPx) / columnCount;
            if (rowCapacity >= minImageSize && rowCapacity <= maxImageSize) {
                imgSize = rowCapacity;
                break;
            }
        }
        return imgSize;
    }

    /**
     * Packs the views into rows by width, then puts each row in a new horizontal LinearLayout
     * added to container. It serves both normal refreshes and drag previews, so the views may
     * still sit in old rows when it runs.
     */
    private void buildRows(int imageSize, int indentPx, List views) {
        container.removeAllViews();
        // Row space starts at the container's live width, and each tile costs imageSize plus one
        // indent. Example with width 1000, tile 158 and indent 10: the space left is 832, 664,
        // 496, 328, 160, then -8 after six tiles, so the seventh tile starts a new row.
        int rowSpace = container.getWidth();
        int initialRowSpace = rowSpace;

        // build rows
        List<List<View>> rows = new ArrayList<>();
        List<View> curRow = null;
        View view;
        for (int viewIdx = 0; viewIdx < views.size(); viewIdx++) {
            view = (View) views.get(viewIdx);
            // A new row starts only when the remaining space is smaller than one tile, so the last
            // tile's trailing indent may overrun.
            if (rowSpace - imageSize < 0) {
                if (curRow != null && curRow.size() > 0) {
                    rows.add(curRow);
                }

                rowSpace = initialRowSpace;
                curRow = null;
            }
            if (curRow == null) {
                curRow = new ArrayList<>();
            }
            rowSpace -= imageSize + indentPx;
            curRow.add(view);
        }
        // Adds the last, partly filled row. With no views no row is made and the container stays
        // empty.
        if (curRow != null && curRow.size() > 0) {
            rows.add(curRow);
        }

        // build columns in the row
        LinearLayout row;
        ViewGroup viewParent;
        List<View> rowViews;
        for (int rowIdx = 0; rowIdx < rows.size(); rowIdx++) {
            rowViews = rows.get(rowIdx);
            row = new LinearLayout(ContextHelper.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setDividerDrawable(ContextHelper.getDrawable(R.drawable.divider_5dp));
            row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

            // fill columns
            for (final View view2 : rowViews) {
                // A view can have only one parent, so it is detached from its old row first.
                // During a drag preview every tile is still in the previous layout.
                viewParent = (ViewGroup) view2.getParent();
                if (viewParent != null) {
                    viewParent.removeView(view2);
                }
                row.addView(view2, imageSize, imageSize);

                // set up image controls
                if (view2.getTag() instanceof CloseContainer) {
                    final CloseContainer closeContainer = (CloseContainer) view2.getTag();

                    // bind long press listeners
                    if (!dragListener.isDragging() && dragEnabled) {
                        closeContainer.setLongClickListener(dragListener);
                    }

                    // bind click to open preview screen
                    closeContainer.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            VideoGridHolder controls = (VideoGridHolder) closeContainer.getContent();
                            ModelMomentDataVideo model = (ModelMomentDataVideo) controls.getModel();
                            showPreview(model);
                        }
                    });
                }
            }
            container.addView(row, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Uses the tile size from the last refreshLayout, so drag previews keep the same size.
     */
    private void layoutRows(List views) {
        buildRows(columnWidth, indentPx, views);
    }

    private void setupListeners() {
        adapter = new VideoAdapter();
        // Any adapter change, such as a removal or reorder, rebuilds the whole grid.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                refreshLayout();
            }
        });

        // Fires on every layout pass but refreshes only when the width differs from the one last
        // used. This covers the first real measurement and the reset to 0 done in setVideos.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (containerWidth != container.getWidth()) {
                    refreshLayout();
                }
            }
        });
    }

    /**
     * Opens the previewer with a copy of all adapter models plus the tapped one. Nothing happens
     * when no activity is current.
     */
    private void showPreview(IMessagePreview selectedItem) {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity != null) {
            ActivityImagePreviewer.start(activity, new ArrayList<>(adapter.getItems()), selectedItem);
        }
    }

    /**
     * Rebuilds every tile from the adapter and lays them out again, creating new views each time
     * rather than reusing old ones.
     */
    private void refreshLayout() {
        // Skipped during a drag so the placeholder and the preview order are not thrown away. The
        // drop path pushes the final order through the adapter instead.
        if (dragListener.isDragging()) {
            return;
        }
        // Before the first measure the width is 0 and no size can be computed. The global layout
        // listener retries once the width is known.
        if (container.getWidth() == 0) {
            return;
        }
        if (dragEnabled) {
            container.setOnDragListener(dragListener);
        }

        // calculate item size
        containerWidth = container.getWidth();
        columnWidth = computeImageSize(containerWidth, indentPx);

        // create item views
        List<View> views = new ArrayList<>(adapter.getCount());
        View view;
        for (int itemIdx = 0; itemIdx < adapter.getCount(); itemIdx++) {
            view = adapter.createItemView(itemIdx, columnWidth, null, null);
            views.add(view);
        }

        layoutRows(views);
    }

    @Override
    public void bindModel(Object model) {
        // Unchecked cast: the model must be a list of VideoItem, or the loop in setVideos fails
        // with ClassCastException.
        List<VideoItem> videos = (List<VideoItem>) model;
        setVideos(videos);
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public List getModel() {
        return videos;
    }

    public void setVideos(List videos) {
        this.videos = videos;
        // Each VideoItem is wrapped in the same order, so a list index and an adapter position
        // refer to the same video.
        List<ModelMomentDataVideo> adapterItems = new ArrayList<>(this.videos.size());
        for (VideoItem video : (List<VideoItem>) this.videos) {
            adapterItems.add(new ModelMomentDataVideo(user, video));
        }
        containerWidth = 0; // invalidate container width, force a grid redraw
        this.adapter.setItems(adapterItems);
    }

    /**
     * Keeps the tile models in the same order as the videos list. Positions serve both as
     * container ids and as indexes into both lists.
     */
    private class VideoAdapter extends AdapterOrdering {
        private List<ModelMomentDataVideo> items = new ArrayList<>();
        /**
         * Removes the same index from the videos list and the model list, using the position
         * stored as container id in createItemView, then notifies so the grid is rebuilt.
         */
        private CloseContainer.OnCloseListener removeListener = new CloseContainer.OnCloseListener() {
            @Override
            public void onClose(CloseContainer closeContainer) {
                videos.remove(closeContainer.getContainerId());
                items.remove(closeContainer.getContainerId());
                notifyDataSetChanged();
            }
        };

        public List<ModelMomentDataVideo> getItems() {
            return items;
        }

        @Override
        public ModelMomentDataVideo getItem(int position) {
            return items.get(position);
        }

        /**
         * Builds a fresh tile on each call, ignoring the view and parent arguments. The tile is a
         * VideoGridHolder of the given square size, wrapped in a CloseContainer that carries the
         * model and the position.
         */
        public View createItemView(int position, int size, View view, ViewGroup parent) {
            ModelMomentDataVideo item = getItem(position);
            VideoGridHolder videoGrid = new VideoGridHolder(container);
            videoGrid.setSize(size, size);

            // wrap grid item in a close-able container
            CloseContainer imageContainer = new CloseContainer(context);
            imageContainer.setCloseListener(removeListener);
            imageContainer.setContent(videoGrid);
            imageContainer.bindModel(item);
            // This position is the index the remove listener uses, so it must match the item's
            // place in both lists.
            imageContainer.setContainerId(position);

            return imageContainer.getView();
        }

        /**
         * Takes the tiles in their new visual order and reads each one's model from its tag. It
         * rewrites videos in place and replaces the adapter list to match; setItems then notifies
         * and the grid is rebuilt.
         */
        public void onItemsReordered(List views) {
            List<ModelMomentDataVideo> newModels = new ArrayList<>(views.size());
            List<VideoItem> newVideos = new ArrayList<>(views.size());
            for (View v : (List<View>) views) {
                ModelMomentDataVideo imgModel = (ModelMomentDataVideo) ((ModelBindable) v.getTag()).getModel();
                newModels.add(imgModel);
                newVideos.add(imgModel.getEntry());
            }

            videos.clear();
            videos.addAll(newVideos);
            setItems(newModels);
        }

        public void setItems(List<ModelMomentDataVideo> items) {
            // Copies the given list, so later changes to the caller's list don't reach the
            // adapter.
            this.items = new ArrayList<>(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // The standard adapter path builds tiles at minImageSize, unlike refreshLayout, which
            // passes the computed column width.
            return createItemView(position, minImageSize, view, parent);
        }
    }

    /**
     * Handles long press to start a drag, and the container's drag events to preview and commit
     * the new order. dragging blocks refreshLayout, and dropPending records that the preview order
     * changed since the drag began.
     */
    private class DragReorderListener implements View.OnLongClickListener, View.OnDragListener {
        private final LinearLayout rowContainer;
        private final View placeholder;

        private boolean dragging;
        private boolean dropPending;

        /**
         * Puts the dragged view back in the placeholder's current slot, with the placeholder's
         * size, and clears the tag. Returns false when the tag holds no view or the placeholder is
         * not found in its parent.
         */
        private boolean restoreDraggedView() {
            View originalView = (View) placeholder.getTag();

            if (originalView != null) {
                ViewGroup parent = (ViewGroup) (placeholder.getParent());

                // replace current placeholder with the original view being dragged
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (parent.getChildAt(i).equals(placeholder)) {
                        parent.removeViewAt(i);
                        parent.addView(originalView, i, new LinearLayout.LayoutParams(placeholder.getWidth(), placeholder.getHeight()));
                        placeholder.setTag(null);
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Gives a 100 ms haptic cue when a drag starts. Any failure is only logged, so the drag
         * still goes ahead.
         */
        private void vibrate() {
            try {
                Vibrator vibrator = (Vibrator) ContextHelper.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100L);
            } catch (Exception e) {
                ErrorLogger.error(e);
            }
        }

        /**
         * Swaps the pressed tile for the placeholder at the same index and size in its row, and
         * keeps the tile in the placeholder's tag so restoreDraggedView can undo the swap.
         */
        private boolean replaceWithPlaceholder(View view) {
            ViewGroup parent = (ViewGroup) view.getParent();

            // remove grid item being dragged
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i).equals(view)) {
                    parent.removeViewAt(i);
                    parent.addView(placeholder, i, new LinearLayout.LayoutParams(view.getWidth(), view.getHeight()));
                    placeholder.setTag(view);
                    return true;
                }
            }

            return false;
        }

        @Override
        public boolean onDrag(View view, DragEvent event) {
            // Returning true for every event, including the drag start, keeps the container
            // receiving the later location and end events.
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENDED:
                    // The original tile must be back before the rows are read, otherwise the
                    // placeholder would be read in that slot instead of the tile.
                    restoreDraggedView();

                    // Rows are read top to bottom and left to right, and the adapter gets that
                    // order.
                    List<View> newViews = new ArrayList<>();
                    for (int rowIdx = 0; rowIdx < rowContainer.getChildCount(); rowIdx++) {
                        ViewGroup currentRow = (ViewGroup) rowContainer.getChildAt(rowIdx);
                        for (int i = 0; i < currentRow.getChildCount(); i++) {
                            newViews.add(currentRow.getChildAt(i));
                        }
                    }

                    // propagate the new order to the adapter
                    dragging = false;
                    // A drag that never moved the placeholder leaves the adapter untouched.
                    if (dropPending) {
                        dropPending = false;
                        adapter.onItemsReordered(newViews);
                    }
                    break;

                // Builds previewViews, the tile order with the placeholder moved to the pointer's
                // position.
                case DragEvent.ACTION_DRAG_LOCATION:
                    List<View> previewViews = new ArrayList<>();

                    int fromIdx = -1;
                    int toIdx = -1;
                    boolean added = false;
                    // idx counts every tile, including the placeholder, so fromIdx is the
                    // placeholder's current slot. toIdx is its slot in previewViews, which skips the
                    // old one. Example: placeholder at 3, pointer on the right half of tile 2,
                    // gives toIdx 3. Equal indexes mean no move.
                    int idx = 0; // view index in the current layout
                    for (int rowIdx = 0; rowIdx < rowContainer.getChildCount(); rowIdx++) {
                        ViewGroup currentRow = (ViewGroup) rowContainer.getChildAt(rowIdx);
                        Rect rowArea = new Rect(currentRow.getLeft(), currentRow.getTop(),
                                currentRow.getRight(), currentRow.getBottom());

                        // Only the row under the pointer is searched for a drop slot. Other rows
                        // are copied as they are, minus the placeholder.
                        if (rowArea.contains((int) event.getX(), (int) event.getY())) {
                            for (int i = 0; i < currentRow.getChildCount(); i++) {
                                View v = currentRow.getChildAt(i);

                                // check if view is being dragged
                                boolean dragged = v.equals(placeholder);
                                if (dragged) {
                                    fromIdx = idx;
                                }

                                // addPos -1 puts the placeholder before this tile, 1 puts it
                                // after, and 0 leaves it out. Only the first nonzero result
                                // counts, because added is then set.
                                byte addPos = 0;
                                // Pointer inside a tile: the nearer half decides. Example: a tile
                                // from 100 to 258 with the pointer at 200 gives 58 to the right
                                // and 100 to the left, so the placeholder goes after it.
                                if (v.getLeft() < event.getX() && event.getX() < v.getRight()) {
                                    if (dragged) {
                                        return true; // cursor still over the dragged item area
                                    }

                                    float distToLeft = event.getX() - v.getLeft();
                                    float distToRight = v.getRight() - event.getX();
                                    if (distToRight < distToLeft)
                                        addPos = 1;
                                    else
                                        addPos = -1;
                                } else if (v.getLeft() >= event.getX()) {
                                    // The pointer is left of this tile, for example in the gap
                                    // before it, so the placeholder goes before it.
                                    addPos = -1;
                                } else if (v.getRight() <= event.getX() && i + 1 >= currentRow.getChildCount()) {
                                    // The pointer is past the last tile of the row, so the
                                    // placeholder goes at the row's end.
                                    addPos = 1;
                                }

                                if (addPos < 0 && !added) {
                                    toIdx = previewViews.size();
                                    previewViews.add(placeholder);
                                    added = true;
                                }

                                // The placeholder's old slot is skipped, so it appears only where
                                // addPos put it.
                                if (!dragged) {
                                    previewViews.add(v);
                                }

                                if (addPos > 0 && !added) {
                                    toIdx = previewViews.size();
                                    previewViews.add(placeholder);
                                    added = true;
                                }

                                idx++;
                            }
                        } else {
                            // just copy rest of the views
                            for (int i = 0; i < currentRow.getChildCount(); i++) {
                                View v = currentRow.getChildAt(i);
                                if (!v.equals(placeholder)) {
                                    previewViews.add(v);
                                } else {
                                    // In rows away from the pointer the placeholder is left out of
                                    // previewViews, but its slot still sets fromIdx.
                                    fromIdx = idx;
                                }
                                idx++;
                            }
                        }
                    }

                    // do re-layout if necessary
                    if (added && fromIdx != toIdx) {
                        // If the pointer is over no row, added stays false and nothing moves.
                        // Otherwise, when the slot changed, dropPending tells ACTION_DRAG_ENDED to
                        // commit the previewed order.
                        dropPending = true;
                        layoutRows(previewViews);
                    }
                    break;
            }

            return true;
        }

        @Override
        public boolean onLongClick(View view) {
            // A single tile has nothing to swap with, so no drag starts and the long press is not
            // consumed.
            if (adapter.getCount() <= 1) {
                return false;
            }

            // The snapshot is taken before the tile leaves its row.
            placeholder.setBackground(new BitmapDrawable(ContextHelper.getResources(),
                    AnimationHelper.captureViewBitmap(view)));
            dropPending = false;
            dragging = true;
            vibrate();

            // drag and drop
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // startDragAndDrop exists from API 24 (N); older devices use startDrag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.startDragAndDrop(data, shadowBuilder, view, 0);
            } else {
                view.startDrag(data, shadowBuilder, view, 0);
            }
            // Done after the drag starts, so the shadow is built from the tile while it is still
            // laid out.
            replaceWithPlaceholder(view);

            return true;
        }

        private boolean isDragging() {
            return dragging;
        }

        private DragReorderListener(final LinearLayout rowContainer) {
            this.rowContainer = rowContainer;
            placeholder = new View(ContextHelper.getContext());
            placeholder.setAlpha(0.5f);
        }
    }
}
