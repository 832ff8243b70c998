/*
 * Holds a point parsed by Gson from lat and lng and exposes it as a GeoPoint. As primitives, both
 * values read 0.0 when a key is missing.
 */
package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

import app.api.GeoPoint;

public class GooglePlaceLocation
		implements GeoPoint
{
	@SerializedName("lat")
	private double _latitude;

	@SerializedName("lng")
	private double _longitude;

	@Override
	public double getLatitude()
	{
		return _latitude;
	}

	@Override
	public double getLongitude()
	{
		return _longitude;
	}
}
