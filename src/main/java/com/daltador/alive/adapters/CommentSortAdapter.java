/*
 * Sorted adapter of EntryRow items whose diff callback both orders and identifies rows by their
 * title. Titles are compared as integers for ordering and as strings for identity. Contents are
 * never reported equal and no payload is produced, so every matched row is fully rebound on each
 * update.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.models.IModelBase;

import app.rows.EntryRow;
import app.feed.adapters.ChatHolderBinder;
import app.ui.SelectableItem;

public class CommentSortAdapter extends ModelListAdapter {

    public CommentSortAdapter(final ChatHolderBinder binder) {
        super(EntryRow.class, binder, 10);
        setHasStableIds(false);
    }

    @Override
    protected ModelListAdapter.PositionTrackingCallback createDiffCallback(final RecyclerView.Adapter adapter) {
        return new ModelListAdapter.PositionTrackingCallback(adapter) {

            @Override
            public int compare(final Object o1, final Object o2) {
                return compareById((EntryRow) o1, (EntryRow) o2);
            }

            @Override
            public boolean areContentsTheSame(final Object oldItem, final Object newItem) {
                return isContentSame((EntryRow) oldItem, (EntryRow) newItem);
            }

            @Override
            public boolean areItemsTheSame(final Object item1, final Object item2) {
                return isIdEqual((EntryRow) item1, (EntryRow) item2);
            }

            @Override
            public Object getChangePayload(final Object oldItem, final Object newItem) {
                return getChangePayload2((EntryRow) oldItem, (EntryRow) newItem);
            }

            @Override
            public boolean isSameItem(IModelBase item1, IModelBase item2) {
                return isContentSame((EntryRow) item1, (EntryRow) item2);
            }

            @Override
            public boolean isSameEntry(IModelBase item1, IModelBase item2) {
                return isIdEqual((EntryRow) item1, (EntryRow) item2);
            }

            // Always false, so any row matched as the same item is still treated as changed and
            // rebound.
            public boolean isContentSame(final EntryRow oldItem, final EntryRow newItem) {
                return false;
            }

            // Two entries are the same row when their id strings (titles) are equal.
            public boolean isIdEqual(final EntryRow item1, final EntryRow item2) {
                return StringHelper.areEqual(item1.getTitle(), item2.getTitle());
            }

            // Every title must parse as an integer, otherwise Integer.valueOf throws
            // NumberFormatException. Ordering is numeric, so 9 sorts before 10. "07" and "7"
            // compare as equal for ordering, yet isIdEqual treats them as different rows.
            public int compareById(final EntryRow o1, final EntryRow o2) {
                return Integer.valueOf(o1.getTitle()).compareTo(Integer.valueOf(o2.getTitle()));
            }

            // A null payload makes the change a full rebind rather than a partial update.
            public Object getChangePayload2(final EntryRow oldItem, final EntryRow newItem) {
                return null;
            }
        };
    }

    @Override
    protected SelectableItem createFallbackCell(final ViewGroup parent) {
        return null;
    }

    /**
     * Cast to EntryRow. Every entry must be a EntryRow.
     */
    public EntryRow getCommentAt(final int position) {
        return (EntryRow) getItem(position);
    }


}
