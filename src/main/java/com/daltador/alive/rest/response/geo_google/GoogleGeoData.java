/*
 * Gson-mapped holder for one geo reply. The place details, autocomplete predictions, place list
 * and status are each filled from their own JSON key.
 */
package com.daltador.alive.rest.response.geo_google;

import com.daltador.alive.rest.request.geo_google.GoogleAutoPlace;
import com.daltador.alive.rest.request.geo_google.GooglePlace;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoogleGeoData
{
	@SerializedName("result") private GooglePlace _placeDetails;
	@SerializedName("predictions") private ArrayList<GoogleAutoPlace> _autoPlaces;
	@SerializedName("results") private ArrayList<GooglePlace> _places;
	/**
	 * A key absent from the reply leaves its field null, so every getter here can return null.
	 */
	@SerializedName("status") private String _status;

	public ArrayList<GoogleAutoPlace> getAutoPlaces() { return _autoPlaces; }
	public GooglePlace getPlaceDetails() { return _placeDetails; }
	public ArrayList<GooglePlace> getPlaces() { return _places; }
	public String getStatus() { return _status; }
}
