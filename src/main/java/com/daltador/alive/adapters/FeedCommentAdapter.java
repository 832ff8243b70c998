/*
 * Keeps feed comments in a sorted list ordered by the creation date of each comment's moment,
 * oldest first, and reports the lowest position an update touched. setComments resets the
 * position-tracking diff callback, hands the collection to setItems and then reads that minimum
 * back. Rows with no more specific holder are built from an empty layout.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.moment.ModelFeedComment;

import app.chat2.HolderFactory;

import app.feed.adapters.CommentListener;
import app.feed.adapters.MomentCellAdapter;

import java.util.Collection;
import java.util.Date;

public class FeedCommentAdapter extends ModelListAdapter<IFeedEntry, MomentCellAdapter> {

    public FeedCommentAdapter(MomentCellAdapter adapterContext) {
        super(IFeedEntry.class, adapterContext, 256);
    }

    public int setComments(Collection comments_) {
        // The cast assumes getDiffCallback returns the PositionTrackingCallback built in
        // createDiffCallback below.
        PositionTrackingCallback comparator = (PositionTrackingCallback) getDiffCallback();
        // Resetting before setItems keeps positions from earlier updates out of the value returned
        // here.
        comparator.resetMinPosition();
        setItems(comments_);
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
                // Every entry must be a ModelFeedComment whose moment and created date are
                // non-null, or this comparison throws a ClassCastException or
                // NullPointerException.
                Date secondDate = ((ModelFeedComment) second).getMoment().getCreatedDate();
                Date firstDate = ((ModelFeedComment) first).getMoment().getCreatedDate();
                // The first entry's date against the second's: oldest comment first.
                return firstDate.compareTo(secondDate);
            }
        };
    }

    @Override
    protected CommentListener createFallbackCell(ViewGroup parent_) {
        // Used for any row that has no more specific holder.
        return HolderFactory.createCommentHolder(parent_, R.layout.list_item_empty);
    }

}
