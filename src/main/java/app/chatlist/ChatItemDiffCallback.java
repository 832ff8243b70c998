/*
 * Adapts a SortedList to a CountListener. List changes are forwarded as badge events, items are
 * ordered by date, and items are identified by UUID.
 */
package app.chatlist;

import androidx.recyclerview.widget.SortedList;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.models.IChatItem;

public class ChatItemDiffCallback extends SortedList.Callback {
    private final CountListener adapter;

    ChatItemDiffCallback(CountListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(int position, int count) {
        // Only the start position is forwarded; the count of affected items is dropped, as in
        // onRemoved and onInserted.
        adapter.onBadgeUpdated(position);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.onBadgeRemoved(position);
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Ascending by the date's natural order, so older items come first.
        return compareByDate((IChatItem) o1, (IChatItem) o2);
    }

    /**
     * Moves are not forwarded to the adapter.
     */
    @Override
    public void onMoved(int fromPosition, int toPosition) {
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((IChatItem) oldItem, (IChatItem) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsTheSame((IChatItem) oldItem, (IChatItem) newItem);
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.onBadgeAdded(position);
    }

    public boolean areItemsTheSame(IChatItem first, IChatItem second) {
        return StringHelper.areEqual(first.getUUID(), second.getUUID());
    }

    /**
     * Compares UUIDs only, as areItemsTheSame does, so SortedList treats an item re-added with the
     * same UUID as unchanged and raises no onChanged for it.
     */
    public boolean areContentsTheSame(IChatItem item1, IChatItem item2) {
        String id1 = item1.getUUID();
        String id2 = item2.getUUID();
        return StringHelper.areEqual(id1, id2);
    }

    public int compareByDate(IChatItem item1, IChatItem item2) {
        return item1.getDate().compareTo(item2.getDate());
    }
}
