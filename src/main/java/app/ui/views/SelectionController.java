/*
 * Tracks a capped set of selected catalog item UIDs for a checkbox list backed by a catalog
 * service. The controller builds the list adapter itself, passes itself to the cell adapter as the
 * selection manager, and feeds the adapter each result list the service returns. Toggling adds or
 * removes a UID and reports the new count, and filtering asks the service to keep entries whose
 * lowercased name starts with the lowercased text.
 */
package app.ui.views;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.CatalogListAdapter;
import com.daltador.alive.adapters.ServiceBackedAdapter;
import com.daltador.alive.help_classes.DividerItemDecoration;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import app.feed.adapters.CheckBoxCellAdapter;
import decoration.RecyclerDecoration;
import catalog.CatalogItem;
import catalog.SelectionManager;

import java.util.List;
import java.util.Set;

public class SelectionController implements SelectionManager
{
    /**
     * Holds UIDs, not items; the set passed in is stored and changed in place.
     */
    private Set selected;
    private CatalogListAdapter adapter;
    private int maxSelection;
    private SelectionListener listener;
    private final BaseService service;

    public interface SelectionListener
    {
        void onSelectionChanged(int selectedCount);
    }

    SelectionController(BaseService service, Set selected, int maxSelection, SelectionListener listener)
    {
        this.service = service;
        this.selected = selected;
        // createAdapter runs before maxSelection and listener are assigned, so an override must
        // not rely on them.
        this.adapter = createAdapter(service);
        this.maxSelection = maxSelection;
        this.listener = listener;

        // From here on, each search result list the service delivers replaces the adapter's items.
        service.setSearchResultCallback(this::setSearchResults);
    }

    protected CatalogListAdapter createAdapter(BaseService service)
    {
        return new ServiceBackedAdapter(service,new CheckBoxCellAdapter(this));
    }

    private void setSearchResults(List entries) {
        adapter.setItems(entries);
    }

    private Object filterEntry(String term, Object entry) {
        return filterByName((CatalogItem) entry, term);
    }

    private CatalogItem filterByName(CatalogItem entry, String term)
    {
        // A prefix match: the term "ab" keeps "Abc" but not "Cab"; null marks a non-match.
        if (!entry.getName().toLowerCase().startsWith(term))
        {
            return null;
        }
        return entry;
    }

    @Override
    public boolean canSelectMore()
    {
        return selected.size() < maxSelection;
    }

    @Override
    public void toggleSelection(CatalogItem entry)
    {
        final String key = entry.getUID();
        // remove returning false means the UID was not selected; it is added only while under the
        // cap, so with maxSelection 3 and three selected, a fourth toggle changes nothing and
        // reports nothing.
        if (! selected.remove(key))
        {
            if (! canSelectMore())
            {
                return;
            }
            selected.add(key);
        }

        // The listener must be non-null; it is called without a check.
        listener.onSelectionChanged(getSelectedCount());
    }

    @Override
    public boolean isSelected(CatalogItem entry)
    {
        return selected.contains(entry.getUID());
    }

    int getSelectedCount()
    {
        return selected.size();
    }

    List getSelectedItems()
    {
        // Items are looked up through the adapter using the selected UID set.
        return adapter.getFilteredItems(selected);
    }

    void setupRecyclerView(View v)
    {
        AttractionsRecyclerView recyclerView = v.findViewById(R.id.lvItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(v.getContext());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerDecoration decoration = adapter.createStickyDecoration();
        if (decoration != null)
        {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(v.getContext(), 1));
        recyclerView.setAdapter(adapter);
    }

    void clearSelection()
    {
        selected.clear();
        // The whole list is refreshed so that no cell keeps showing a checked state.
        adapter.notifyDataSetChanged();

        listener.onSelectionChanged(getSelectedCount());
    }

    void applyFilter(String text)
    {
        String filterText = text.toLowerCase();
        service.applyFilter(entry -> filterEntry(filterText, entry));
    }
}
