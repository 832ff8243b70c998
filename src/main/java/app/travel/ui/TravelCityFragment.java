/*
 * Lets the user pick a city for a travel selection from a list, with a search box, a back button
 * and a holder showing the deepest level chosen so far. withContext has to be called before
 * setItems or view creation, because it builds the adapter; the view is then bound and wired in
 * onViewCreated. A row tap stores that city in the selection and reports it through CityListener.
 * The same listener also hears search results, selector picks and the back button.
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
import com.daltador.alive.travel.adapters.AdapterTravelCity;
import com.daltador.alive.ui.custom.SectionalListView;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

import java.util.List;

import app.location.LocationEntry;
import app.ui.views.SearchBoxController;
import travel.view.SelectableItemHolder;
import travel.view.TravelLocationSearch;

public class TravelCityFragment extends BaseAccountFragment implements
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
	private CityListener listener;
	private AdapterTravelCity adapter;

	/**
	 * Skipped while either the selection or the list view is missing. Once the view is wired,
	 * setupListeners runs it, so an earlier setPlace still takes effect.
	 */
	private void refreshSelection() {
		if (place == null || listView == null)
			return;

		searchList.setTarget(place);
		TravelSelection.SelectionNavigator.SelectionInfo selection = place.getNavigator()
				.getDeepestSelection();
		// With nothing chosen at any level, the selector holder is hidden.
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
				// The selection must already be set, or this tap throws NullPointerException.
				place.setCity(((AdapterTravelCity) adapter)
						.getItem(position));
				if (listener != null)
					listener.onPlaceSelected(place);
			}
		});

		refreshSelection();
	}

	/**
	 * Uses the context supplied through withContext for the search box and the search list, so
	 * that call must come first.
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

		// The search list is tied to the CITY level and calls back into onLocationSelected.
		searchList = new TravelLocationSearch(context, getAccountSession(), this,
				listView, (ViewStub) root.findViewById(R.id.viewStubListSearch),
				ActivityTravelLocation.Level2.CITY);
	}

	
	//region Construction
	public TravelCityFragment withContext(Context context) {
		this.context = context;
		adapter = new AdapterTravelCity(context,
				LanguageUtils.getUserLocale(getAccountSession()).getLanguage(),
				R.layout.control_icontext_next);
		return this;
	}

	/**
	 * Requires the adapter from withContext; the selector view is refreshed after the new items
	 * are set.
	 */
	public void setItems(List items) {
		adapter.setItems(items);
		refreshSelection();
	}

	public void setPlace(TravelSelection place) {
		this.place = place;
		refreshSelection();
	}

	public void setListener(CityListener listener) {
		this.listener = listener;
	}
	//endregion

	
	@Override
	public void onLocationSelected(TravelSelection place) {
		if (listener != null)
			listener.onPlaceSelected(place);
	}

	
	//region OnClickListener
	@Override
	public void onClick(View v) {
		if (v.getId() == backButton.getId()) {
			// Back is ignored unless both a listener and a selection are set.
			if (listener != null && place != null)
				listener.onBack(place);
			return;
		}

	}

	//endregion

	
	//region Fragment
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so no container layout parameters are applied to the root.
		return inflater.inflate(R.layout.fragment_tpcity, null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// False means this fragment does not consume key presses.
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
		// The selector holder calls this; the current selection goes out together with the picked
		// entry.
		if (listener != null)
			listener.onSubItemPicked(place, selection);
	}
	//endregion

	public interface CityListener {
		void onPlaceSelected(TravelSelection place);

		void onSubItemPicked(TravelSelection place, LocationEntry selection);

		void onBack(TravelSelection place);
	}
}
