/*
 * Adapter over the section's entries, built on BaseCellAdapter with rows from EntryRowFactory. It
 * appends or replaces entries in place and reports each change, so observers and the list update.
 */
package app.attractions;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.adapters.BaseCellAdapter;

import app.chat2.HolderFactory;

import java.util.List;

public class EntryListAdapter extends BaseCellAdapter {

    EntryListAdapter(final EntryRowFactory factory, int maxSize) {
        super(factory, maxSize);
    }

    public void addEntry(final AttractionEntry entry) {
        getItems().add(entry);
        // The new entry sits at the end, so its position is the count minus one.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    protected CellDiffCallback createDiffCallback(List previous, List next) {
        return new CellDiffCallback(previous, next) {
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Contents count as unchanged only when AttractionEntry.equals matches id, title
                // and text.
                return ((AttractionEntry) previous.get(oldItemPosition)).equals(next.get(newItemPosition));
            }
        };
    }

    @Override
    protected AttractionRow createFallbackCell(ViewGroup parent) {
        return HolderFactory.createPaymentHolder(parent, R.layout.list_item_empty);
    }

    public List getEntries() {
        return getItems();
    }

    public void replaceEntry(final AttractionEntry entry) {
        final List entries = getEntries();
        // Requires an entry with the same id to be present. With no match, pos stays -1 and
        // remove(-1) throws IndexOutOfBoundsException.
        int pos = -1;
        for (int i = 0; i < entries.size(); i++) {
            if (((AttractionEntry) entries.get(i)).getEntryId() == entry.getEntryId()) {
                pos = i;
                break;
            }
        }
        entries.remove(pos);
        entries.add(pos, entry);
        notifyItemChanged(pos);
    }

}
