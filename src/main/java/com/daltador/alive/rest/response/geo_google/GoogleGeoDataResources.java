package com.daltador.alive.rest.response.geo_google;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" wrapper of the server's geo response: it holds the geo data that the server fetched
 * from the geo service.
 */
public class GoogleGeoDataResources
{
	@SerializedName("resources") private GoogleGeoData _geoData;

	public GoogleGeoData getGeoData()
	{
		return _geoData;
	}
}
