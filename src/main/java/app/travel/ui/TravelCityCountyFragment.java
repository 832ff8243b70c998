/*
 * Shows a list of city or county entries for a travel selection, with a search box, a back button
 * and a holder for the deepest current selection. withContext must run first, because it builds
 * the adapter that setItems fills and that onViewCreated attaches to the list. Tapping a row
 * writes that entry into the selection as its city or county and reports it through
 * CityCountyListener. Search results, the selector and the back button report through the same
 * listener.
 */
package app.travel.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.travel.ActivityTravelLocation;
import com.daltador.alive.travel.TravelSelection;
import com.daltador.alive.travel.adapters.AdapterTravelCityCounty;
import com.daltador.alive.ui.custom.SectionalListView;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

import java.util.List;

import app.location.LocationEntry;
import app.ui.views.SearchBoxController;
import travel.view.SelectableItemHolder;
import travel.view.TravelLocationSearch;

public class TravelCityCountyFragment extends BaseAccountFragment implements
		IFragmentBase, View.OnClickListener, SelectableItemHolder.OnSelectListener,
		TravelLocationSearch.OnLocationSelectedListener {

	private SectionalListView listView;
	private SelectableItemHolder selector;
	private View backButton;
	private SearchBoxController searchBar;
	private TravelLocationSearch searchList;
	private TextView headerText;
	private Context context;
	private TravelSelection place;
	private CityCountyListener listener;
	private AdapterTravelCityCounty adapter;

	/**
	 * Does nothing until both a selection is set and the view is bound, so a setPlace before
	 * onViewCreated has no effect yet; setupListeners calls this again at its end to catch up.
	 */
	private void refreshSelection() {
		if (place == null || listView == null)
			return;

		searchList.setTarget(place);
		// The selector shows the deepest level chosen so far and is hidden when nothing has been
		// chosen.
		TravelSelection.SelectionNavigator.SelectionInfo selection = place.getNavigator()
				.getDeepestSelection();
		if (selection != null) {
			selector.setItem(selection.getEntry());
			selector.setVisibility(View.VISIBLE);
		} else {
			selector.setVisibility(View.GONE);
		}
	}

	private void setupListeners() {
		backButton.setOnClickListener(this);

		headerText.setText(ContextHelper.getString(R.string.choose_location));
		searchBar.setVisibility(View.VISIBLE);
		searchBar.setListener(new SearchBoxController.OnSearchListener() {
			@Override
			public void onSearch(String text) {
				searchList.search(text);
			}
		});

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SectionalListView.OnItemClickListener() {
			@Override
			public void onItemClick(android.widget.Adapter adapter, View view,
					int position, long id) {
				// Assumes setPlace has been called; a row tap with no selection throws
				// NullPointerException.
				place.setCityCounty(((AdapterTravelCityCounty) adapter)
						.getItem(position));
				if (listener != null)
					listener.onPlaceSelected(place);
			}
		});

		refreshSelection();
	}

	/**
	 * Needs the context set by withContext, since the search box and search list are built with
	 * it.
	 */
	private void bindViews(View root) {
		headerText = (TextView) root.findViewById(R.id.txtHeader);
		backButton = root.findViewById(R.id.btnBack);

		searchBar = new SearchBoxController(getAccountSession(), context,
				root.findViewById(R.id.pnlSearchRoot), -1);
		listView = (SectionalListView) root.findViewById(R.id.lvItems);
		selector = new SelectableItemHolder(getAccountSession(),
				root.findViewById(R.id.viewCurrentSelector))
				.setOnSelectListener(this);

		// The search list is created for the CITY_COUNTY level and reports picks back through
		// onLocationSelected.
		searchList = new TravelLocationSearch(context, getAccountSession(), this,
				listView, (ViewStub) root.findViewById(R.id.viewStubListSearch),
				ActivityTravelLocation.Level2.CITY_COUNTY);
	}

	//region Construction
	public TravelCityCountyFragment withContext(Context context) {
		this.context = context;
		adapter = new AdapterTravelCityCounty(context,
				LanguageUtils.getUserLocale(getAccountSession()).getLanguage(),
				R.layout.control_icontext_next);
		return this;
	}

	/**
	 * Throws NullPointerException if withContext has not built the adapter yet.
	 */
	public void setItems(List items) {
		adapter.setItems(items);
		refreshSelection();
	}

	public void setPlace(TravelSelection place) {
		this.place = place;
		refreshSelection();
	}

	public void setListener(CityCountyListener listener) {
		this.listener = listener;
	}
	//endregion 

	
	//region Interface OnLocationSelectedListener
	@Override
	public void onLocationSelected(TravelSelection place) {
		if (listener != null)
			listener.onPlaceSelected(place);
	}
	//endregion

	
	//region Interface onClickListener
	@Override
	public void onClick(View v) {
		// Back is reported only when a listener and a selection are both set.
		if (v.getId() == backButton.getId()) {
			if (listener != null && place != null)
				listener.onBack(place);
		}
	}
	//endregion

	
	//region Fragment
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so no container's layout parameters are applied to the root
		// view.
		return inflater.inflate(R.layout.fragment_tpcitycounty, null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves key events unconsumed.
		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
		setupListeners();
	}

	@Override
	public void onItemSelected(LocationEntry selection) {
		// Fired by the selector holder when its current entry is picked; the selection is passed
		// along with it.
		if (listener != null)
			listener.onSubItemPicked(place, selection);
	}
	//endregion

	
	public interface CityCountyListener {
		void onPlaceSelected(TravelSelection place);

		void onSubItemPicked(TravelSelection place, LocationEntry selection);

		void onBack(TravelSelection place);
	}
}
