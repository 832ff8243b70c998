/*
 * Creates the row holders for the attraction list, giving each one the same action listener,
 * delete-button flag and more-label resource.
 */
package app.attractions;

import android.view.ViewGroup;

import com.daltador.alive.models.IModelBase;

import app.feed.adapters.CellAdapter;

public class EntryRowFactory implements CellAdapter {

    private final EntryRowHolder.ActionListener listener;
    private final boolean showDelete;
    private final int labelRes;

    EntryRowFactory(final EntryRowHolder.ActionListener listener, boolean showDelete, int res) {
        this.listener = listener;
        this.showDelete = showDelete;
        this.labelRes = res;
    }

    @Override
    public int getViewType(IModelBase args) {
        // Every model must be an AttractionEntry, or the cast throws. Entries always report view
        // type 0, so createViewHolder ignores viewType.
        return viewTypeOf((AttractionEntry) args);
    }

    public int viewTypeOf(final AttractionEntry e) {
        return e.getViewType();
    }

    @Override
    public AttractionRow createViewHolder(ViewGroup parent, int viewType) {
        return new EntryRowHolder(parent, listener, showDelete, labelRes);
    }
}
