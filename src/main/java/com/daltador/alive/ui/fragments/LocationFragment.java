/*
 * Lets the user pick a place for a location request. Text typed in the search box is sent to a geo
 * place loader, and the places it returns fill a list. Choosing a place, or the custom near-me
 * entry, writes address, position and location into the LocationRequest held in locationState, and
 * that request is then passed to the callback target. setLocationState replaces the request and
 * copies its filter into the search box, and onPause copies the search text back into it. A search
 * result only completes the request after its details arrive. The custom entry goes through the
 * location permission and device-location checks first.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.views.LocationController;
import app.ui.views.SearchBoxController;
import app.feed2.AddressGeoEntry;
import app.feed2.GeoPointEntry;
import app.chat3.GeoPlaceLoader;
import app.model3.LocationRequest;

import com.daltador.alive.R;
import com.daltador.alive.adapters.PrototypeListAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.location.ManagerLocation;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.DividerItemDecoration;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.AdvancedModelLocation;
import com.daltador.alive.models.geo_location.ModelGeoCustom;
import com.daltador.alive.models.geo_location.ModelGeoPlace;

import java.util.ArrayList;
import java.util.List;

public class LocationFragment extends BaseAccountFragment implements View.OnClickListener, SearchBoxController.OnSearchListener, LocationController.OnLocationClickListener {


    /**
     * Taken from the created view in onViewCreated; initControls uses it to build the adapter,
     * controller, layout manager and divider.
     */
    private Context context;
    private View btnBack;
    private SearchBoxController searchPanel;
    private ControlKeyboardDetector keyboardDetector;
    private PrototypeListAdapter placesAdapter;
    /**
     * Prototype row model registered with the adapter; each search result is wrapped through its
     * createInstance before display.
     */
    private AdvancedModelLocation currentLocation;
    private RecyclerView listView;
    /**
     * Set when a search result is tapped and read when its details return, so the shown address
     * comes from the tapped entry.
     */
    private ModelGeoPlace selectedPlace;
    private LocationRequest locationState = new LocationRequest();
    private GeoPlaceLoader placeLoader;

    // Created on first use for the account the fragment runs in.
    private GeoPlaceLoader getPlaceLoader() {
        if (placeLoader == null) {
            placeLoader = new GeoPlaceLoader(getAccountSession());
        }
        return placeLoader;
    }

    private ManagerLocation locationManager = new ManagerLocation();
    private DialogContainer locationDialog;
    /**
     * True only while syncSearchPanel writes stored text into the box, during which onSearch
     * returns without searching.
     */
    private boolean ignoreSearchText;


    private GeoPlaceLoader.GeoCallback placeSearchCallback = new GeoPlaceLoader.GeoCallback() {
        @Override
        public void onResult(String fetchedQuery, List<ModelGeoPlace> places) {

            // With an empty search box only results of an empty query are shown
            if (TextUtils.isEmpty(searchPanel.getNormalizedQuery())) {
                if (TextUtils.isEmpty(fetchedQuery)) {
                    showPlaces(places);
                }
            } else {
                showPlaces(places);
            }
        }
    };


    private GeoPlaceLoader.GeoCallback placeDetailsCallback = new GeoPlaceLoader.GeoCallback() {
        @Override
        public void onResult(String query, List<ModelGeoPlace> place) {
            // A missing or empty detail list, or no tapped place, ends the flow with a toast and
            // leaves locationState unchanged.
            if (null == place || place.isEmpty() || null == selectedPlace) {
                ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            }

            searchPanel.saveQuery();
            ModelGeoPlace details = place.get(0);
            // The tapped entry's shown address replaces the address carried by the detail result
            // in both the position and the request.
            String name = selectedPlace.getShownAddress();

            AddressGeoEntry momentGeoPosition = details.getMomentGeoPosition();
            momentGeoPosition.setAddress(name);
            locationState.setAddress(name);
            locationState.setPosition(momentGeoPosition);
            locationState.setLocation(details.getMomentLocation());
            LocationCallback callback = getCallback();
            // Without a callback target the request is still updated but nobody is told.
            if (null == callback)
                return;
            callback.onLocationChosen(locationState);
        }
    };


    private void requestLocationPermission() {
        // A known current location is used at once; otherwise permission is asked from the current
        // activity, and if there is none nothing happens.
        AddressGeoEntry currLocation = locationState.getCurrLocation();
        Activity activity;
        if (null == currLocation) {
            if (null != (activity = ProgramControllerHelper.getController().getCurrentActivity())) {
                ProgramControllerHelper.getController().getPermissionExecutor().request(activity, EPermission.LOCATION, (permission, granted, canRequestAgain) -> {
                    onLocationPermissionResult(activity, permission, granted, canRequestAgain);
                });
            }
        } else {
            useMomentGeoPosition(currLocation);
        }
    }


    private void useMomentGeoPosition(AddressGeoEntry info) {
        if (null != info) {
            searchPanel.saveQuery();
            // The position is named with the uppercased near-to-me string and built from longitude
            // then latitude; the place location is cleared so only the coordinates remain.
            locationState.createPosition(ContextHelper.getString(R.string.near_to_me).toUpperCase(), info.getLon(), info.getLat());
            locationState.setLocation(null);
            LocationCallback callback = getCallback();
            if (null == callback)
                return;
            callback.onLocationChosen(locationState);
        } else {
            ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
        }
    }


    // Search is suppressed while the query text is set from the stored state
    private void syncSearchPanel() {
        // A non-null btnBack means the views were bound and searchPanel exists; before that the
        // call is skipped.
        if (null != locationState && null != btnBack) {
            ignoreSearchText = true;
            searchPanel.setQueryText(locationState.getFilter());
            ignoreSearchText = false;
        }
    }


    private void onLocationDialogDismissed(DialogInterface dialog) {
        // Clearing the reference lets the enable-location dialog be shown again on a later
        // attempt.
        locationDialog = null;
    }


    /**
     * Only the LOCATION permission is handled. When it is granted with location turned off, one
     * settings dialog is shown at a time. When it is granted with location on, the last known
     * location is stored and used, or a toast is shown if none is known. A refusal also ends in a
     * toast.
     */
    private void onLocationPermissionResult(Activity activity, EPermission permission, boolean granted, boolean canRequestAgain) {
        Location location;
        if (permission == EPermission.LOCATION) {
            if (granted) {
                if (!locationManager.getLocationDevice().isLocationEnabled(ContextHelper.getContext())) {
                    if (null == locationDialog) {
                        locationDialog = Dialogs.showDialog(activity, ContextHelper.getString(R.string.enable_location), getString(R.string.location_settings_is_set_to_off), ContextHelper.getString(R.string.location_settings), new LocationSettingsClickListener(LocationFragment.this, activity)
                                , ContextHelper.getString(R.string.app_cancel), null, null, null);
                        locationDialog.setOnDismissListener((dialog -> onLocationDialogDismissed(dialog)));
                    }
                } else {
                    location = locationManager.getLocationDevice().getLastKnownLocation(ContextHelper.getContext());
                    AddressGeoEntry info = locationState.updateCurrLocation(location);
                    if (null != info) {
                        useMomentGeoPosition(info);
                        return;
                    }
                    ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.cant_get_last_known_location), Toast.LENGTH_SHORT).show();
                }
            } else {
                ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.cant_get_last_known_location), Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void showPlaces(List<ModelGeoPlace> places) {
        List<AdvancedModelLocation> locations = new ArrayList<>();
        // Null is treated as an empty list, so the displayed list is cleared rather than left
        // stale.
        if (null == places)
            places = new ArrayList<>();

        if (!places.isEmpty()) {
            for (ModelGeoPlace place : places) {
                locations.add(currentLocation.createInstance(place));
            }
        }
        placesAdapter.clearItems();
        placesAdapter.addItems(locations);
    }


    private void searchPlaces(String query) {

        // Four cases: no text and no location shows an empty list; no text with a location
        // searches near it; text without a location searches by name; text with a location
        // searches by text near it.
        GeoPointEntry geoCase = locationState.getCurrLocation();

        if (TextUtils.isEmpty(query)) {
            if (null == geoCase)
                showPlaces(null);
            else
                getPlaceLoader().addByLocation(placeSearchCallback, geoCase.getLat(), geoCase.getLon());
        } else {
            if (null == geoCase)
                getPlaceLoader().addByName(placeSearchCallback, query);
            else
                getPlaceLoader().addByQuery(placeSearchCallback, query, geoCase.getLat(), geoCase.getLon());
        }
    }


    @Override
    public void onLocationSelected(AdvancedModelLocation place) {
        ModelGeoPlace model = place.getModel();
        // Custom models of custom type 1 start the current-location flow and other custom types do
        // nothing; any other model is looked up only when the wrapper's own type is 0.
        if (model.getType() == 1) {
            if (((ModelGeoCustom) model).getCustomType() == 1) {
                requestLocationPermission();
            }
        } else if (place.getType() == 0) {
            selectedPlace = model;
            getPlaceLoader().lookupPlace(placeDetailsCallback, selectedPlace.getGooglePlace()); //Ask for details
        }
    }


    @Override
    public void onSearch(String query) {
        if (ignoreSearchText)
            return;
        searchPlaces(query);
    }


    protected void initControls(View root) {
        ((TextView) root.findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.location));
        // btnBack was set by bindViews, which has to run before this method.
        btnBack.setOnClickListener(this);
        searchPanel = new SearchBoxController(getAccountSession(), root.getContext(), root.findViewById(R.id.pnlSearch), 4, false);
        searchPanel.setListener(this);
        placesAdapter = new PrototypeListAdapter(context);
        currentLocation = new AdvancedModelLocation(0);
        // Rows matching the currentLocation prototype are drawn by a LocationController whose
        // clicks come back to onLocationSelected.
        placesAdapter.registerController(currentLocation, new LocationController(context, getAccountSession()).setListener(this));
        listView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration divider = new DividerItemDecoration(context, 1);
        divider.setDivider(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_momentlocation));
        listView.addItemDecoration(divider);
        listView.setAdapter(placesAdapter);
        // Called last so searchPanel exists when the stored filter is written into it.
        syncSearchPanel();
    }


    public LocationCallback getCallback() {
        // Casts whatever the base class holds as the callback target; a target of another type
        // throws ClassCastException.
        return (LocationCallback) super.getCallbackTarget();
    }


    protected void bindViews(View root) {
        btnBack = root.findViewById(R.id.btnBack);
        listView = root.findViewById(R.id.list);
        keyboardDetector = root.findViewById(R.id.keyboardDetector);
    }


    @Override
    public void onClick(View v) {
        LocationCallback callback = getCallback();
        if (null == callback)
            return;
        // Only the back button is handled; other clicks are ignored once a callback exists.
        if (v.getId() == btnBack.getId()) {
            callback.onBackPressed();
        }
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location, container, false);
    }


    @Override
    public void onPause() {
        super.onPause();
        keyboardDetector.dismissKeyboard();
        // Saving on pause keeps the typed search text in the request so a later setLocationState
        // can restore it.
        saveLocationState();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        bindViews(view);
        initControls(view);
        Bundle args = getArguments();
        if (null != args) {
            // The "Location" argument sets the near-to-me flag, defaulting to false; this runs
            // after initControls, so the sync inside setLocationState finds searchPanel ready.
            locationState.setShowNtm(args.getBoolean("Location", false));
            setLocationState(locationState);
        }

        keyboardDetector.prepareInput();
    }


    // Stores the current search text in the location state
    public void saveLocationState() {
        // Skipped before views are bound, since searchPanel is created only in initControls.
        if (null != locationState && null != btnBack)
            locationState.setFilter(searchPanel.getQuery());
    }


    public void setLocationState(LocationRequest request) {
        // Replaces the request object rather than copying it, so later changes go into the
        // caller's instance.
        locationState = request;
        syncSearchPanel();
    }


    /**
     * Implemented by the callback target, which receives the completed request or a back press.
     */
    static public interface LocationCallback {
        void onLocationChosen(LocationRequest request);

        void onBackPressed();
    }
}
