/*
 * Place entry with no Google place behind it: it passes null to the parent and overrides every
 * accessor that would read the place, returning a locally set title, secondary text and geo data
 * instead.
 */
package com.daltador.alive.models.geo_location;

import app.feed2.AddressGeoEntry;
import app.feed2.Venue;

public class ModelGeoCustom extends ModelGeoPlace {
    public static final int CUSTOM_TYPE_NEAR_ME = 1;
    private final int _customType;
    private AddressGeoEntry _geoData;
    private String _secondaryText;
    private String _title;

    public ModelGeoCustom(int customType) {
        // getGooglePlace sees this null; getShownAddress still works because it goes through the
        // overridden getters, provided a title was set.
        super(null);
        this._customType = customType;
    }

    public int getCustomType() {
        return _customType;
    }

    @Override
    public AddressGeoEntry getMomentGeoPosition() {
        return _geoData;
    }

    @Override
    public Venue getMomentLocation() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return _secondaryText;
    }

    @Override
    public String getTitle() {
        return _title;
    }

    @Override
    public int getType() {
        return TYPE_CUSTOM;
    }

    public void setGeoData(AddressGeoEntry value) {
        _geoData = value;
    }

    public ModelGeoCustom setSecondaryText(String value) {
        _secondaryText = value;
        return this;
    }

    public ModelGeoCustom setTitle(String value) {
        _title = value;
        return this;
    }
}
