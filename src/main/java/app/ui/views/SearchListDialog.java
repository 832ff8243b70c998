/*
 * Builds a search-and-select list panel: a SelectionController fills a list from a BaseService and
 * tracks the selection, and a SearchInputHandler reports query changes back here, which are passed
 * to the controller as filters. OK hands the controller's selected items to the
 * SearchListListener, and Cancel calls the listener's cancel. Construction creates the controller,
 * inflates the layout and only then wires the header, buttons, list and search input.
 */
package app.ui.views;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.refactor.BaseService;

import catalog.CatalogItem;

import java.util.List;
import java.util.Set;

public class SearchListDialog implements View.OnClickListener, SelectionController.SelectionListener, SearchInputHandler.SearchListener {

    private View rootView;
    private final SearchListListener listener;
    private SelectionController searchController;
    private SearchInputHandler presenter;

    public SearchListDialog(View root, String title, Set selected, int selectionMode, BaseService service, SearchListListener listener) {
        this.listener = listener;
        // Created through the overridable factory before the layout exists; a subclass override
        // therefore runs before that subclass's own fields are initialised.
        this.searchController = createSearchController(service, selected, selectionMode);
        rootView = View.inflate(root.getContext(), R.layout.control_list_search, null);

        setupViews(title);
    }

    /**
     * Relies on rootView being inflated and searchController being created, both of which the
     * constructor does first.
     */
    private void setupViews(String title) {
        View view = getView();
        TextView textHeader = (TextView) view.findViewById(R.id.txtHeader);
        textHeader.setText(title);

        // button listener
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.findViewById(R.id.btnOk).setOnClickListener(this);

        // set up search
        searchController.setupRecyclerView(view);
        View root = view.findViewById(R.id.pnlSearchRoot);
        presenter = new SearchInputHandler(root, this);
    }

    @Override
    public void onSelectionChanged(int selectedCount) {
    }

    /**
     * Override point for subclasses that need a different controller; this dialog registers itself
     * for selection-count changes, which it ignores.
     */
    protected SelectionController createSearchController(BaseService service, Set selected, int selectionMode) {
        return new SelectionController(service,selected,selectionMode,this);
    }

    public View getView() {
        return rootView;
    }

    @Override
    public void onSearchChanged(String query) {
        searchController.applyFilter(query);
    }

    @Override
    public void onSearchCleared() {
    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so it must be set by the time either button
        // is clicked.
        if (v.getId() == R.id.btnOk) {
            listener.onSelected(searchController.getSelectedItems());
        } else if (v.getId() == R.id.btnCancel) {
            listener.cancel();
        }
    }

    public interface SearchListListener {
        void onSelected(List<CatalogItem> value);
        void cancel();
    }
}
