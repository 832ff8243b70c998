/*
 * Shows feed entries in a sorted list with stable ids, newest sort key first, and reports the
 * lowest position each update touched. updateFeed resets the position-tracking callback and then
 * chooses a path: a refresh or an empty adapter goes to appendFeedPage, which replaces everything
 * and may add a progress footer; otherwise applyFeedUpdate merges the page in with setItems. When
 * a holder is detached, the base detach handling runs first and the holder's onRecycle runs after
 * it.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.ModelProgressBase;

import app.chat2.HolderFactory;
import app.chat2.ItemBinder;

import app.feed.adapters.CommentListener;
import app.feed.adapters.MomentCellAdapter;

import java.util.List;

public class FeedEntryAdapter extends ModelListAdapter<IFeedEntry, MomentCellAdapter> {

    public FeedEntryAdapter(MomentCellAdapter adapterContext) {
        super(IFeedEntry.class, adapterContext, 1024);
        // Stable ids need each item's id to stay fixed while it is in the list.
        setHasStableIds(true);
    }

    private void applyFeedUpdate(List list_, boolean newData_) {
        // This step runs only when hasMoreData_ is false, and it never adds a new footer.
        if (!newData_) {
            // Before inserting a further page, the last item of view type 1 is removed
            // (ModelListAdapter.addItem takes an item out of the sorted list).
            IFeedEntry lastEntry_ = (IFeedEntry) findLastByViewType(1);
            if (lastEntry_ != null) {
                addItem(lastEntry_);
            }
        }
        setItems(list_);
    }

    private void appendFeedPage(List list_, boolean newData_) {
        if (!list_.isEmpty()) {
            if (newData_) {
                // This mutates the caller's list. An empty page changes nothing, and the existing
                // rows stay.
                list_.add(new ModelProgressBase(1));
            }
            replaceAll(list_);
        }
    }

    @Override
    protected void onItemDetached(ItemBinder holder) {
        // Detach handling goes through bindFeedHolder, which runs the base step before onRecycle.
        bindFeedHolder((CommentListener) holder);
    }

    public int updateFeed(boolean refresh_, List entryList_, boolean hasMoreData_) {
        PositionTrackingCallback comparator = (PositionTrackingCallback) getDiffCallback();
        // Resetting first means the returned minimum covers only this call. A null entryList_
        // leaves the list as it is and still returns the tracker's value.
        comparator.resetMinPosition();
        if (entryList_ != null) {
            if (!refresh_ && getItemCount() != 0) {
                applyFeedUpdate(entryList_, hasMoreData_);
            } else {
                appendFeedPage(entryList_, hasMoreData_);
            }
        }

        return comparator.getMinPosition();
    }

    @Override
    protected androidx.recyclerview.widget.SortedListAdapterCallback createDiffCallback(RecyclerView.Adapter adapter) {
        return new PositionTrackingCallback(adapter) {

            @Override
            public int compare(Object first, Object second) {
                return compareEntries((IFeedEntry) first, (IFeedEntry) second);
            }

            public int compareEntries(IFeedEntry first, IFeedEntry second) {
                // Arguments are swapped to sort in descending order: with keys 5 and 9, compare(5,
                // 9) is Long.compare(9, 5) = 1, so 9 comes before 5.
                return Long.compare(second.getSortKey(), first.getSortKey());
            }
        };
    }

    @Override
    protected CommentListener createFallbackCell(ViewGroup parent_) {
        return HolderFactory.createCommentHolder(parent_, R.layout.list_item_empty);
    }

    protected void bindFeedHolder(CommentListener holder) {
        super.onItemDetached(holder);
        holder.onRecycle();
    }

    public void refreshEntry(long relationId_) {
        // An unknown id leaves the list untouched.
        IFeedEntry entry_ = (IFeedEntry) findByEntryId(relationId_);
        if (entry_ != null) {
            addItem(entry_);
        }

    }

    /**
     * Takes the entry with the given id out of the feed; an unknown id changes nothing.
     */
    public void removeEntry(long entryId) {
        IFeedEntry entry = (IFeedEntry) findByEntryId(entryId);
        if (entry != null) {
            addItem(entry);
        }
    }

}
