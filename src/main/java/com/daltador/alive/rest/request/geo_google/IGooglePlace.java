package com.daltador.alive.rest.request.geo_google;

import java.util.List;

/**
 * A place of the Google geocoding services: a full place or an autocomplete suggestion.
 */
public interface IGooglePlace {

    List<GoogleAddressComponent> getAddressComponents();

    String getFormattedAddress();

    GooglePlaceGeometry getGeometry();

    String getPlaceID();

    String getSecondaryText();

    String getTitle();

    List<String> getTypes();

    int getUtcOffset();

    String getVicinity();

    boolean isAutoPlace();
}
