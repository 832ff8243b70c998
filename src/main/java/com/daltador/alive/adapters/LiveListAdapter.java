/*
 * Diff-based adapter that binds LiveListModel rows into LiveListHolder views and, after the base
 * binding, attaches a listener if one is set. The view type is chosen by checking the model's
 * parts in a fixed priority order. Rows can be reordered so that special-play items come first. It
 * also holds a selected position that callers set and read.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.ui.view.sort_view.LiveListHolder;

import java.util.Collections;

import callbacks.ItemListener;
import sortlist.ItemBinder;
import sortlist.ItemViewFactory;
import sortlist.ListItem;

public class LiveListAdapter extends BaseDiffAdapter {

    private ItemListener listener;

    /**
     * Stays -1 until a caller sets a position.
     */
    private int selectedPosition = -1;

    public LiveListAdapter() {
    }

    @Override
    protected void onBindItem(ItemBinder holder, ListItem item) {
        bindLiveItem((LiveListHolder) holder, (LiveListModel) item);
    }

    /**
     * Every row of this adapter is a LiveListModel, so the backing list is handed out typed.
     */
    @Override
    @SuppressWarnings("unchecked")
    public java.util.List<LiveListModel> getData() {
        return (java.util.List<LiveListModel>) super.getData();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindLiveItem(LiveListHolder holder, LiveListModel liveListModel) {
        super.onBindItem(holder, liveListModel);
        // additional view binding
        if (listener != null) {
            holder.bindWithListener(liveListModel, listener);
        }
    }

    public void sortBySpecial() {
        // Collections.sort is stable, so special items move to the front and both groups keep
        // their previous order. Example: [a, S1, b, S2] becomes [S1, S2, a, b]. The backing list
        // is sorted in place, so notifyDataSetChanged follows instead of a diff.
        Collections.sort(getData(), (a, b) -> {
            if (((LiveListModel) a).getIsPlaySpecial() && !((LiveListModel) b).getIsPlaySpecial())   return -1;
            if (((LiveListModel) b).getIsPlaySpecial() && !((LiveListModel) a).getIsPlaySpecial())   return 1;
            return 0;
        } );
        notifyDataSetChanged();
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching check wins: a playing multi item gives 16 before any other part is
        // examined, and a non-playing multi item gives 2 only when no bar or single item exists.
        // Example: a model with a bar item and a non-playing multi item yields 4. A model with
        // none of these parts yields 0.
        LiveListModel model = (LiveListModel) getItem(position);
        if (model.getMultiItem() != null && model.getMultiItem().getData().isIs_play()) {
            return 16;
        } else if (model.getBarItem() != null) {
            return 4;
        } else if (model.getSingleItem() != null) {
            return 8;
        } else if (model.getMultiItem() != null) {
            return 2;
        } else if (model.getTag() != null) {
            return 32;
        } else if (model.isFollowEmpty()) {
            return 64;
        } else if (model.getLeftTitle() != null && !model.getLeftTitle().isEmpty()) {
            return 128;
        }
        return 0;
    }

    @Override
    ItemViewFactory createItemFactory() {
        return LiveListHolder::new;
    }
}
