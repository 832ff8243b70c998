package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.models.IModelBase;

import comments.CommentModel;
import app.feed.adapters.ChatHolderBinder;
import app.ui.SelectableItem;

/**
 * Comments sorted by numeric comment id, with stable ids off.
 */
public class CommentSortAdapter extends ModelListAdapter {

    public CommentSortAdapter(final ChatHolderBinder binder) {
        super(CommentModel.class, binder, 10);
        setHasStableIds(false);
    }

    @Override
    protected ModelListAdapter.PositionTrackingCallback createDiffCallback(final RecyclerView.Adapter adapter) {
        return new ModelListAdapter.PositionTrackingCallback(adapter) {

            @Override
            public int compare(final Object o1, final Object o2) {
                return compareById((CommentModel) o1, (CommentModel) o2);
            }

            @Override
            public boolean areContentsTheSame(final Object oldItem, final Object newItem) {
                return isContentSame((CommentModel) oldItem, (CommentModel) newItem);
            }

            @Override
            public boolean areItemsTheSame(final Object item1, final Object item2) {
                return isIdEqual((CommentModel) item1, (CommentModel) item2);
            }

            @Override
            public Object getChangePayload(final Object oldItem, final Object newItem) {
                return getChangePayload2((CommentModel) oldItem, (CommentModel) newItem);
            }

            @Override
            public boolean isSameItem(IModelBase item1, IModelBase item2) {
                return isContentSame((CommentModel) item1, (CommentModel) item2);
            }

            @Override
            public boolean isSameEntry(IModelBase item1, IModelBase item2) {
                return isIdEqual((CommentModel) item1, (CommentModel) item2);
            }

            // Always false, so every matched comment counts as changed and is rebound in full.
            public boolean isContentSame(final CommentModel oldItem, final CommentModel newItem) {
                return false;
            }

            // Two entries are the same comment when their id strings are equal.
            public boolean isIdEqual(final CommentModel item1, final CommentModel item2) {
                return StringHelper.areEqual(item1.getCommentId(), item2.getCommentId());
            }

            // Ids are compared as ints, so "9" sorts before "10". Ids that are null, not numeric,
            // or outside int range throw NumberFormatException.
            public int compareById(final CommentModel o1, final CommentModel o2) {
                return Integer.valueOf(o1.getCommentId()).compareTo(Integer.valueOf(o2.getCommentId()));
            }

            // A null payload means a full rebind.
            public Object getChangePayload2(final CommentModel oldItem, final CommentModel newItem) {
                return null;
            }
        };
    }

    @Override
    protected SelectableItem createFallbackCell(final ViewGroup parent) {
        return null;
    }

    /**
     * Cast to CommentModel. Every entry must be a CommentModel.
     */
    public CommentModel getCommentAt(final int position) {
        return (CommentModel) getItem(position);
    }


}
