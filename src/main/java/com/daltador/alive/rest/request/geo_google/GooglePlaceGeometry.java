/*
 * Holds a place's geometry as Gson parses it: a point location and viewport bounds, offered to map
 * code through MapState. Either part stays null if its JSON key is missing.
 */
package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

import app.api.MapState;

public class GooglePlaceGeometry
		implements MapState
{
	@SerializedName("location")
	private GooglePlaceLocation _location;

	@SerializedName("viewport")
	private GooglePlaceViewPort _viewPort;

	@Override
	public GooglePlaceLocation getLocation()
	{
		return _location;
	}

	@Override
	public GooglePlaceViewPort getViewPort()
	{
		return _viewPort;
	}
}
