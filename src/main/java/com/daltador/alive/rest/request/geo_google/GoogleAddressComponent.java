/*
 * Holds one address component that Gson fills from long_name, short_name and types, and exposes it
 * through PlaceInfo. A field stays null when its JSON key is absent.
 */
package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.api.PlaceInfo;

public class GoogleAddressComponent
		implements PlaceInfo
{
	@SerializedName("long_name")
	private String _longName;

	@SerializedName("short_name")
	private String _shortName;

	@SerializedName("types")
	private ArrayList<String> _types;

	@Override
	public String getLongName()
	{
		return _longName;
	}

	@Override
	public String getShortName()
	{
		return _shortName;
	}

	@Override
	public ArrayList<String> getTypes()
	{
		return _types;
	}
}
