/*
 * Single-item variant of SelectionController: it starts with an empty selection, mode 1 and no
 * base listener, and builds its adapter so that a tapped item goes straight to its own
 * SelectionListener.
 */
package app.ui.views;

import com.daltador.alive.adapters.ServiceBackedAdapter;
import com.daltador.alive.help_classes.refactor.BaseService;

import java.util.HashSet;

import catalog.CatalogItem;
import app.catalog.ItemSelectionListener;
import app.feed.adapters.ControlCellAdapter;

public class SingleSelectSearch extends SelectionController implements ItemSelectionListener {
    private SelectionListener selectionListener;

    SingleSelectSearch(BaseService service, SelectionListener listener) {
        super(service, new HashSet<>(), 1, null);
        this.selectionListener = listener;
    }

    @Override
    public void onItemSelected(CatalogItem item) {
        // With a null listener, taps do nothing.
        if (selectionListener != null)
            selectionListener.onSelected(item);
    }

    @Override
    protected ServiceBackedAdapter createAdapter(BaseService service) {
        // The cell adapter gets this object as its ItemSelectionListener, which is how taps reach
        // onItemSelected.
        return new ServiceBackedAdapter(service, new ControlCellAdapter(this));
    }

    public interface SelectionListener {
        void onSelected(CatalogItem item);
    }
}
