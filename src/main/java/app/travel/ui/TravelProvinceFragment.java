/*
 * Shows a searchable list of provinces for a travel location choice and reports picks to a
 * listener. withContext must be called before setProvinces and before the view is created, because
 * it stores the context and builds the adapter. The view lifecycle then binds the header, back
 * button, search box, list, current-selection holder, and a TravelLocationSearch working at the
 * PROVINCE level. Tapping a list row changes the shared TravelSelection given by
 * setSelectedLocation. The holder shows that selection's deepest chosen entry. Search results,
 * list taps, the holder and the back button each go to a different listener method.
 */
package app.travel.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Adapter;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.travel.ActivityTravelLocation;
import com.daltador.alive.travel.TravelSelection;
import com.daltador.alive.travel.adapters.AdapterTravelProvince;
import com.daltador.alive.ui.custom.SectionalListView;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import app.ui.views.SearchBoxController;
import app.location.LocationEntry;
import travel.view.SelectableItemHolder;
import travel.view.TravelLocationSearch;

import java.util.List;

public class TravelProvinceFragment extends BaseAccountFragment
		implements IFragmentBase,
		View.OnClickListener, SelectableItemHolder.OnSelectListener, TravelLocationSearch.OnLocationSelectedListener
{



    public interface TravelProvinceListener
    {
        void onLocationChosen(TravelSelection selection);
        void onCityChosen(TravelSelection selection, LocationEntry entry);
        void onBackToLocation(TravelSelection selection);
    }

    /**
     * Stored by withContext and used to build the adapter, the search box and the location search.
     */
    private Context context;

    private TravelProvinceListener listener;

    private SearchBoxController searchBar;
    private SectionalListView   listView;
    private TravelLocationSearch locationSearch;
    private TextView txtHeader;
    private View btnBack;

    private TravelSelection selectedLocation;
    private AdapterTravelProvince provinceAdapter;

    private SelectableItemHolder locationSelector;

    private void updateSelection()
    {
        // Setters can run before onViewCreated, so either the selection or the views may still be
        // missing. setupViews calls this method again after binding.
        if (selectedLocation == null || listView == null)  return;
        locationSearch.setTarget(selectedLocation);
        // The deepest selected level is shown in the holder. If nothing is selected at any level,
        // info is null and the holder is hidden with GONE.
        TravelSelection.SelectionNavigator.SelectionInfo info = selectedLocation.getNavigator().getDeepestSelection();
        if (info != null)
        {
            locationSelector.setItem(info.getEntry());
            locationSelector.setVisibility(View.VISIBLE);
        } else
            locationSelector.setVisibility(View.GONE);
    }

    private void setupViews()
    {
        txtHeader.setText(ContextHelper.getString(R.string.choose_location));
        searchBar.setVisibility(View.VISIBLE);
        searchBar.setListener(new SearchBoxController.OnSearchListener()
        {
            @Override
            public void onSearch(String s)
            {
                // Search box text is sent straight to the location search, whose results come back
                // through onLocationSelected.
                locationSearch.search(s);
            }
        });
        listView.setAdapter(provinceAdapter);
        btnBack.setOnClickListener(this);
        listView.setOnItemClickListener(new SectionalListView.OnItemClickListener()
        {
            @Override
            public void onItemClick(Adapter adapter, View view, int i, long l)
            {
                // The tapped province is written into the shared selection before the listener is
                // called, so the listener sees the updated object.
                selectedLocation.setProvince(((AdapterTravelProvince)adapter).getItem(i));
                if (listener != null)
                    listener.onLocationChosen(selectedLocation);
            }
        });
        updateSelection();
    }

    private void bindViews(View view)
    {
        txtHeader = (TextView) view.findViewById(R.id.txtHeader);
        btnBack = view.findViewById(R.id.btnBack);
        searchBar= new SearchBoxController(getAccountSession(), context, view.findViewById(R.id.pnlSearchRoot), -1);
        listView = (SectionalListView)view.findViewById(R.id.lvItems);
        // Picks made in the holder come back to this fragment's onItemSelected.
        locationSelector = new SelectableItemHolder(getAccountSession(), view.findViewById(R.id.viewCurrentSelector)).setOnSelectListener(this);
        // This fragment is passed as the search's result listener. Search results share the list
        // view and are shown through the given ViewStub.
        locationSearch = new TravelLocationSearch(context, getAccountSession(),this, listView,
                (ViewStub)view.findViewById(R.id.viewStubListSearch), ActivityTravelLocation.Level2.PROVINCE);
    }

    public TravelProvinceFragment withContext(Context context)
    {
        this.context = context;
        // getAccountSession must already return a session here, because the adapter is built from
        // its content repository.
        provinceAdapter = new AdapterTravelProvince(context, getAccountSession().getContentRepository(), R.layout.control_icontext_next);
        return this;
    }

    public void setSelectedLocation(TravelSelection selection)
    {
        this.selectedLocation = selection;
        updateSelection();
    }

    public void setListener(TravelProvinceListener listener)
    {
        this.listener = listener;
    }

    /**
     * The raw list is handed to the adapter unchanged, and the holder is refreshed afterward.
     */
    public void setProvinces(List provinces)
    {
        provinceAdapter.setItems(provinces);
        updateSelection();
    }


    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent)
    {
        return false;
    }

    /**
     * A search result sends its own selection object, which is not necessarily selectedLocation.
     */
    @Override
    public void onLocationSelected(TravelSelection selection)
    {
        if (listener != null)
            listener.onLocationChosen(selection);
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == btnBack.getId())
        {
            // Back is ignored until setSelectedLocation has supplied a selection.
            if (listener != null && selectedLocation != null)
                listener.onBackToLocation(selectedLocation);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        return layoutInflater.inflate(R.layout.fragment_tpprovince, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupViews();
    }

    /**
     * The entry picked in the holder is paired with the current selectedLocation, which may still
     * be null if it was never set.
     */
    @Override
    public void onItemSelected(LocationEntry locationEntry)
    {
        if (listener != null)
            listener.onCityChosen(selectedLocation, locationEntry);
    }

}
