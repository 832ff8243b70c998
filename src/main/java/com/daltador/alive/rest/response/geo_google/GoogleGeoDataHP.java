/*
 * Unwraps a reply whose geo payload sits under a "data" key. Each override fetches the inner
 * GoogleGeoData from the GoogleGeoDataResources once, caches it, and forwards the call to it. Any
 * of the four getters may be the first one called.
 */
package com.daltador.alive.rest.response.geo_google;

import com.daltador.alive.rest.request.geo_google.GoogleAutoPlace;
import com.daltador.alive.rest.request.geo_google.GooglePlace;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoogleGeoDataHP extends GoogleGeoDataAbstract
{
	@SerializedName("data") private GoogleGeoDataResources _geoDataBase;

	/**
	 * Cache for the inner payload, filled on first use by whichever getter runs first and reused
	 * after that.
	 */
	private GoogleGeoData _geoData;

	private GoogleGeoDataResources getGeoDataBase()
	{
		return _geoDataBase;
	}

	@Override
	public ArrayList<GoogleAutoPlace> getAutoPlaces()
	{
		// If _geoDataBase was not filled from the reply, this dereference throws
		// NullPointerException.
		if (_geoData == null)
			_geoData = getGeoDataBase().getGeoData();
		return _geoData.getAutoPlaces();
	}

	@Override
	public GooglePlace getPlaceDetails()
	{
		if (_geoData == null)
			_geoData = getGeoDataBase().getGeoData();
		return _geoData.getPlaceDetails();
	}

	@Override
	public ArrayList<GooglePlace> getPlaces()
	{
		if (_geoData == null)
			_geoData = getGeoDataBase().getGeoData();
		return _geoData.getPlaces();
	}

	@Override
	public String getStatus()
	{
		if (_geoData == null)
			_geoData = getGeoDataBase().getGeoData();
		return _geoData.getStatus();
	}
}
