/*
 * Cell adapter for the suggestion list. Rows come from the given cell factory, with an
 * empty-layout holder as the fallback.
 */
package mention;

import android.view.ViewGroup;

import com.daltador.alive.R;

import app.chat2.HolderFactory;

import com.daltador.alive.adapters.BaseCellAdapter;

import java.util.List;

public class SuggestionAdapter extends BaseCellAdapter {
    SuggestionAdapter(SuggestionCellType cellFactory) {
        super(cellFactory, 0x100);
    }

    @Override
    protected SuggestionHolder createFallbackCell(ViewGroup parent) {
        return HolderFactory.createFeedHolder(parent, R.layout.list_item_empty);
    }

    /**
     * An empty list clears the items instead of setting an empty one.
     */
    public void updateItems(List items) {
        if (items.size()==0)
            clearItems();
        else
            setItems(items);
    }
}
