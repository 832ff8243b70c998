/*
 * Adapts one Google place result into the app's own geo types: a position entry carrying a display
 * address, and a Venue filled field by field from the place. Subclasses can replace the title and
 * secondary text, and getShownAddress builds its string from those overridable getters.
 */
package com.daltador.alive.models.geo_location;

import android.text.TextUtils;

import com.daltador.alive.rest.request.geo_google.IGooglePlace;

import java.util.ArrayList;
import java.util.List;

import app.feed2.AddressGeoEntry;
import app.feed2.MapViewEntry;
import app.feed2.Venue;

public class ModelGeoPlace {
    public static final int TYPE_CUSTOM = 1;
    public static final int TYPE_NORMAL = 0;
    private final IGooglePlace _googlePlace;

    public ModelGeoPlace(IGooglePlace googlePlace) {
        this._googlePlace = googlePlace;
    }

    public IGooglePlace getGooglePlace() {
        return this._googlePlace;
    }

    public AddressGeoEntry getMomentGeoPosition() {
        // Builds a new entry on each call; its address is the combined title and secondary text,
        // not the place's formatted address.
        AddressGeoEntry geoEntry = new AddressGeoEntry(_googlePlace.getGeometry().getLocation());
        geoEntry.setAddress(getShownAddress());
        return geoEntry;
    }

    public Venue getMomentLocation() {
        Venue location = new Venue();
        location.setName(_googlePlace.getTitle());
        location.setPid(_googlePlace.getPlaceID());
        location.setAddress(_googlePlace.getFormattedAddress());
        location.setGeo(new MapViewEntry(_googlePlace.getGeometry()));
        location.setVicinity(_googlePlace.getVicinity());
        location.setTimeZone(_googlePlace.getUtcOffset());
        List addresses = _googlePlace.getAddressComponents();
        // Copied into a new list, so the Venue does not share the place's list object.
        location.setAddresses(new ArrayList<>(addresses));
        location.setTypes(_googlePlace.getTypes());
        return location;
    }

    public String getSecondaryText() {
        return _googlePlace.getSecondaryText();
    }

    public String getShownAddress() {
        String secondaryText = getSecondaryText();
        // Throws if getTitle returns null. With title "Cafe" and secondary "Main St" the result is
        // "Cafe, Main St"; an empty secondary leaves just "Cafe".
        StringBuilder shownAddress = new StringBuilder(getTitle());
        if (!TextUtils.isEmpty(secondaryText)) {
            shownAddress.append(String.format(", %s", secondaryText));
        }
        return shownAddress.toString();
    }

    public String getTitle() {
        return _googlePlace.getTitle();
    }

    public int getType() {
        return TYPE_NORMAL;
    }
}
