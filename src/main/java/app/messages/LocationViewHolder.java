/*
 * Shows and edits the location attached to a post draft: a label, a remove button and a progress
 * indicator inside a clickable row. The location comes from bind(PostDraft) or from a picker
 * result, and writeStateTo copies it back into a draft together with the flags read in bind.
 * refreshLocationText turns the three location fields plus the locating flag into what the row
 * shows. Tapping the row asks the callbacks to open the picker or to show an unavailable message;
 * the remove button clears the location.
 */
package app.messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.location.ManagerLocation;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import app.feed2.AddressGeoEntry;
import app.feed2.Venue;
import app.model3.LocationRequest;
import app.model3.PostDraft;

public class LocationViewHolder extends BaseServiceHolder implements View.OnClickListener {

    public interface LocationCallbacks {
        void showMessage(CharSequence text);
        void onOpenLocationPicker();
    }

    private ManagerLocation locationManager = new ManagerLocation();
    private TextView locationText;
    private View removeButton;
    private final View progressView;
    private final Context context;
    private final LocationCallbacks listener;
    private final View rootView;

    private String locationName;
    private Venue locationSource;
    private AddressGeoEntry locationInfo;

    /**
     * Boxed so that null means not read yet; isGeolocationDisabled fills it from VersionFeatures
     * on first use and returns the cached value afterwards.
     */
    private Boolean geolocationDisabled;
    /**
     * These four values are carried from bind to writeStateTo unchanged; only isLocating affects
     * what the row shows.
     */
    private boolean isFromPicker;
    private AddressGeoEntry savedLocation;
    private boolean isLocating;
    private String locationLabel;

    public LocationViewHolder(Context context, UserSessionContext session,
                              LocationCallbacks listener, View rootView) {
        super(session);
        this.context = context;
        this.listener = listener;
        this.rootView = rootView;
        locationText = (TextView) rootView.findViewById(R.id.txtLocation);
        removeButton = rootView.findViewById(R.id.btnRemoveLocation);
        progressView = rootView.findViewById(R.id.prgrsLocation);
        removeButton.setOnClickListener(this);
        rootView.setOnClickListener(this);
        // Runs before any bind, so the row starts with either the geolocation-disabled text or the
        // add-location prompt, since no location is set and isLocating is still false.
        refreshLocationText();
    }

    private boolean isGeolocationDisabled() {
        if (geolocationDisabled == null) {
            geolocationDisabled = VersionFeatures.isGeolocationDisabled();
        }
        return geolocationDisabled;
    }

    private LocationCallbacks getListener() { return listener; }

    private void setLocation(String name, AddressGeoEntry info, Venue venue) {
        locationName = name;
        locationInfo = info;
        locationSource = venue;
        refreshLocationText();
    }

    /**
     * Order of choice: a venue shows the stored name if it is non-empty, else the venue address;
     * without a venue, geo info shows its address or the "nearby" string; only then the empty
     * states. E.g. a venue with an empty name and address X shows X.
     */
    private void refreshLocationText() {
        String address = null;
        if (locationSource != null) {
            if (!TextUtils.isEmpty(locationName)) {
                address = locationName;
            } else {
                address = locationSource.getAddress();
            }
        } else if (locationInfo != null) {
            if (!TextUtils.isEmpty(locationInfo.getAddress())) {
                address = locationInfo.getAddress();
            } else {
                address = ContextHelper.getString(R.string.nearby);
            }
        }

        if (!TextUtils.isEmpty(address)) {
            locationText.setText(address);
            removeButton.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        } else {
            // With no address, disabled geolocation takes precedence over the locating state, and
            // the remove button is hidden because there is nothing to clear.
            if (isGeolocationDisabled()) {
                locationText.setText(ContextHelper.getString(R.string.geolocation_disabled));
                progressView.setVisibility(View.GONE);
            } else if (isLocating) {
                locationText.setText(ContextHelper.getString(R.string.pinpointing_your_location));
                progressView.setVisibility(View.VISIBLE);
            } else {
                locationText.setText(ContextHelper.getString(R.string.add_location));
                progressView.setVisibility(View.GONE);
            }
            removeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces all state with the draft's values; setLocation refreshes the row.
     */
    public void bind(PostDraft draft) {
        isFromPicker = draft.isAskLocPerm();
        savedLocation = draft.getCurrLoc();
        isLocating = draft.isSearchNear();
        locationLabel = draft.getNaddr();
        setLocation(draft.getAddress(), draft.getPosition(), draft.getLocation());
    }

    public void onActivityResult(int reqCode, int resCode, Intent data) {
        // Only successful results with request code 501 are handled; anything else is ignored
        // here.
        if (resCode == Activity.RESULT_OK && reqCode == 501) {
            // Any failure while reading the result, including a null intent, is logged and the
            // current location is kept.
            try {
                String json = data.getStringExtra("Tag");
                LocationRequest req = LocationRequest.fromJson(json);
                setLocation(req.getAddress(), req.getPosition(), req.getLocation());
                refreshLocationText();
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }

    /**
     * Writes back the shown location and the carried flags; after a removal the three location
     * fields are written as nulls.
     */
    public void writeStateTo(PostDraft draft) {
        draft.setAddress(locationName);
        draft.setLocationInfo(locationInfo);
        draft.setLocation(locationSource);
        draft.setAskLocPerm(isFromPicker);
        draft.setCurrLoc(savedLocation);
        draft.setSrchNear(isLocating);
        draft.setNaddr(locationLabel);
    }

    @Override
    public void onClick(View view) {
        LocationCallbacks callbacks = getListener();
        // Without a listener, clicks are ignored.
        if (callbacks == null) return;
        // Views are told apart by id, so the row and the remove button need different ids.
        if (view.getId() == rootView.getId()) {
            // The picker opens only when geolocation is enabled and
            // VersionInfoHandler.addListener(null) returns true; otherwise a message is shown.
            if (!isGeolocationDisabled() && VersionInfoHandler.instance.addListener(null)) {
                callbacks.onOpenLocationPicker();
            } else {
                callbacks.showMessage(ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment));
            }
        } else if (view.getId() == removeButton.getId()) {
            // Clearing all three fields returns the row to its empty state.
            setLocation(null, null, null);
            refreshLocationText();
        }
    }
}
