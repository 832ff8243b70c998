/*
 * Collects the parameters for the data object of a geo request. Each request subclass calls only
 * the setters its action needs. By default Gson omits null fields, so unset strings do not appear
 * in the JSON. Radius is a primitive, so it is always written, as 0 when not set.
 */
package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

public class RequestGeoData
{
	@SerializedName("language")
	private String _language;

	/**
	 * Receives the same "lat,lng" string format that location gets, for reverse geocoding.
	 */
	@SerializedName("latlng")
	private String _latlng;

	@SerializedName("location")
	private String location;

	@SerializedName("placeid")
	private String _placeId;

	@SerializedName("input")
	private String _query;

	@SerializedName("radius")
	private int _radius;

	@SerializedName("rankby")
	private String _rankby;

	public RequestGeoData()
	{
	}

	public void setLanguage(String language)
	{
		_language = language;
	}

	public void setLatlng(String latlng)
	{
		_latlng = latlng;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	public void setPlaceId(String placeId)
	{
		_placeId = placeId;
	}

	public void setQuery(String query)
	{
		_query = query;
	}

	public void setRadius(int radius)
	{
		_radius = radius;
	}

	public void setRankby(String rankby)
	{
		_rankby = rankby;
	}
}
