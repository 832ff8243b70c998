/*
 * Holds bounds parsed by Gson as a north-east corner and a south-west corner, each a
 * GooglePlaceLocation, and exposes them through GeoBounds. A missing corner stays null.
 */
package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

import app.api.GeoBounds;

public class GooglePlaceViewPort
		implements GeoBounds
{
	@SerializedName("northeast")
	private GooglePlaceLocation _northEast;

	@SerializedName("southwest")
	private GooglePlaceLocation _southWest;

	@Override
	public GooglePlaceLocation getNorthEast()
	{
		return _northEast;
	}

	@Override
	public GooglePlaceLocation getSouthWest()
	{
		return _southWest;
	}
}
