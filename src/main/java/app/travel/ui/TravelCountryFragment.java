/*
 * Shows a list of countries for a travel selection with a search box, and scrolls the list to the
 * country already chosen. withContext builds the adapter from the account's content repository and
 * must come before setItems. onCreateView then replaces the stored context with the inflater's,
 * and bindViews uses that one. A row tap sets the country and, like a search result, is reported
 * through CountryListener's single callback.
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
import com.daltador.alive.travel.ActivityTravelLocation;
import com.daltador.alive.travel.TravelSelection;
import com.daltador.alive.travel.adapters.AdapterTravelCountry;
import com.daltador.alive.ui.custom.SectionalListView;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

import java.util.List;

import app.location.LocationEntry;
import app.ui.views.SearchBoxController;
import travel.view.TravelLocationSearch;

public class TravelCountryFragment extends BaseAccountFragment implements
		IFragmentBase, TravelLocationSearch.OnLocationSelectedListener {

	private SectionalListView listView;
	private TravelLocationSearch searchList;
	private SearchBoxController searchBar;
	private TextView headerText;
	private Context context;
	private TravelSelection place;
	private CountryListener listener;
	private AdapterTravelCountry adapter;

	/**
	 * Does nothing until both the selection and the list view exist; setupListeners calls it once
	 * the view is wired.
	 */
	private void refreshSelection() {
		if (place == null || listView == null)
			return;

		searchList.setTarget(place);
		LocationEntry selection = place.getCountry();
		if (selection != null) {
			// Only positions above 0 are scrolled to, so an index of 0 or below leaves the list
			// where it is.
			int pos = adapter.indexOfId(selection.getId());
			if (pos > 0) {
				listView.setSelection(pos);
			}
		}
	}

	private void setupListeners() {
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
				// Assumes setPlace was called first; otherwise the tap throws
				// NullPointerException.
				place.setCountry(((AdapterTravelCountry) adapter)
						.getItem(position));
				if (listener != null)
					listener.onPlaceSelected(place);
			}
		});

		refreshSelection();
	}

	private void bindViews(View root) {
		listView = (SectionalListView) root.findViewById(R.id.lvItems);
		headerText = (TextView) root.findViewById(R.id.txtHeader);

		searchList = new TravelLocationSearch(context, getAccountSession(), this,
				listView, (ViewStub) root.findViewById(R.id.viewStubListSearch),
				ActivityTravelLocation.Level2.COUNTRY);
		searchBar = new SearchBoxController(getAccountSession(), context,
				root.findViewById(R.id.pnlSearchRoot), -1, true);

	}

	//region Construction
	public TravelCountryFragment withContext(Context context) {
		this.context = context;
		// The adapter keeps this context even after onCreateView replaces the field.
		adapter = new AdapterTravelCountry(this.context, getAccountSession()
				.getContentRepository(), R.layout.control_icontext_next);
		return this;
	}

	public void setItems(List items) {
		// Throws NullPointerException if withContext has not run; the scroll position is refreshed
		// for the new items.
		adapter.setItems(items);
		refreshSelection();
	}

	public void setPlace(TravelSelection place) {
		this.place = place;
		refreshSelection();
	}

	public void setListener(CountryListener listener) {
		this.listener = listener;
	}
	//endregion

	
	//region  Interface OnLocationSelectedListener
	@Override
	public void onLocationSelected(TravelSelection place) {
		if (listener != null)
			listener.onPlaceSelected(place);
	}
	//endregion

	
	//region  Fragment
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Overwrites any context passed to withContext, so the search box and search list are
		// built with the inflater's context.
		context = inflater.getContext();
		return inflater.inflate(R.layout.fragment_tpcountry, null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key presses are not consumed.
		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
		setupListeners();

	}
	//endregion

	
	public interface CountryListener {
		/**
		 * Only one callback, because this screen has no back button or selector holder.
		 */
		void onPlaceSelected(TravelSelection place);
	}
}
