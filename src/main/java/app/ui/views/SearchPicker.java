/*
 * Single-choice search panel: text typed into SearchInputHandler filters a SingleSelectSearch
 * list. Picking an item hands it to the listener and then calls cancel. The OK button is hidden,
 * so a pick or Cancel ends the panel.
 */
package app.ui.views;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.refactor.BaseService;

import catalog.CatalogItem;

public class SearchPicker implements View.OnClickListener, SingleSelectSearch.SelectionListener,
		SearchInputHandler.SearchListener {

	private final SearchListener listener;
	private SelectionController picker;
	private View root;
	private SearchInputHandler searchView;

	public SearchPicker(View parent, String header, BaseService service, SearchListener listener) {
		this.listener = listener;
		// Declared as SelectionController but built as SingleSelectSearch, whose onSelected
		// callback lands in this class.
		picker = new SingleSelectSearch(service, this);
		root = View.inflate(parent.getContext(), R.layout.control_list_search, null);
		root.findViewById(R.id.btnOk).setVisibility(View.GONE);
		initViews(header);
	}

	private void initViews(String header) {
		View view = getRoot();
		TextView headerText = (TextView) view.findViewById(R.id.txtHeader);
		headerText.setText(header);
		view.findViewById(R.id.btnCancel).setOnClickListener(this);
		view.findViewById(R.id.btnOk).setOnClickListener(this);
		picker.setupRecyclerView(view);
		View rootSearchView = view.findViewById(R.id.pnlSearchRoot);
		searchView = new SearchInputHandler(rootSearchView, this);
	}

	public View getRoot() {
		return root;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnCancel) {
			listener.cancel();
		}
	}

	@Override
	public void onSelected(CatalogItem item) {
		// The result is delivered before cancel is called.
		listener.onResult(item);
		listener.cancel();
	}

	@Override
	public void onSearchChanged(String text) {
		picker.applyFilter(text);
	}

	@Override
	public void onSearchCleared() {

	}

	public interface SearchListener {
		void cancel();

		void onResult(Object result);
	}
}
