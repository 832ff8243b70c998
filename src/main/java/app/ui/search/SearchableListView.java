/*
 * Builds a cancellable, titled list screen with a search box over a ServiceBackedAdapter. The
 * constructor inflates the layout and wires up the cancel button, the list, an optional sticky
 * decoration and the title. It loads the list once at the start and again after every edit of the
 * search text. Each load asks PhoneService for its reserve catalog and gives the adapter only the
 * items that match the current query.
 */
package app.ui.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ServiceBackedAdapter;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.PhoneService;
import com.daltador.alive.models.ModelCountryPhone;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

import app.search3.SearchResults;

import java.util.List;

import decoration.RecyclerDecoration;

import catalog.CatalogItem;

public class SearchableListView {

    private View view;

    public SearchableListView(Context context,
                              ViewGroup container,
                              ServiceBackedAdapter adapter,
                              int titleId,
                              View.OnClickListener btnCancelClickListener) {

        view = LayoutInflater.from(context).inflate(R.layout.vc_simple_list, container, false);

        view.findViewById(R.id.btnCancel).setOnClickListener(btnCancelClickListener);

        final AttractionsRecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The sticky decoration is optional; adapters that return null get a plain list.
        RecyclerDecoration dec = adapter.createStickyDecoration();
        if (dec != null) {
            list.addItemDecoration(dec);
        }

        list.setAdapter(adapter);

        final EditText etSearch = view.findViewById(R.id.etSearch);

        // Runs with an empty query before the listener is attached; since every string contains
        // the empty string, the list starts with all results.
        filter(adapter, "");

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a fresh catalog request, filtered by the full current text.
                filter(adapter, s.toString());
            }
        });

        TextView tVTitle = view.findViewById(R.id.tVTitle);
        tVTitle.setText(titleId);
    }

    // Matches by phone code or, case-insensitively, by name
    private void filter(ServiceBackedAdapter adapter, final String query) {
        CatalogsService.getService(PhoneService.class).getReserve(new BaseService.ICatalogsCallback() {
            @Override
            public void onSuccess(SearchResults searchResults) {
                // Empty results and failures leave the adapter's previous items in place.
                if (!searchResults.isEmpty() && adapter != null) {
                    // Every item is cast to ModelCountryPhone, so the catalog must hold only that
                    // type. For the query "Ge", "Germany" matches by its lowercased name, while a
                    // phone code matches only if it contains "Ge" exactly.
                    List<CatalogItem> items = Functions.filter(
                            searchResults.getItems(),
                            (CatalogItem obj) -> (
                                    ((ModelCountryPhone) obj).getPhoneCode().contains(query)
                                            || obj.getName().toLowerCase().contains(query.toLowerCase())));
                    adapter.setItems(items);
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    public View getView() {
        return view;
    }
}
