/*
 * Holds one autocomplete prediction parsed by Gson and presents it through IGooglePlace, so it can
 * sit beside GooglePlace in the same code. Only the description, place id, structured formatting
 * and types come from JSON. The address, formatted address, geometry and vicinity getters return
 * null, and the UTC offset returns 0. isAutoPlace returns true so callers can tell it apart from a
 * full place.
 */
package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoogleAutoPlace
		implements IGooglePlace
{
	@SerializedName("description")
	private String _description;

	@SerializedName("place_id")
	private String _placeID;

	@SerializedName("structured_formatting")
	private GoogleStructuredFormatting _structuredFormatting;

	@SerializedName("types")
	private ArrayList<String> _types;

	@Override
	public ArrayList<GoogleAddressComponent> getAddressComponents()
	{
		return null;
	}

	@Override
	public String getFormattedAddress()
	{
		return null;
	}

	@Override
	public GooglePlaceGeometry getGeometry()
	{
		return null;
	}

	@Override
	public String getPlaceID()
	{
		return _placeID;
	}

	@Override
	public String getSecondaryText()
	{
		// Falls back to an empty string, not null, when the JSON has no structured_formatting
		// object.
		return _structuredFormatting == null ? "" : _structuredFormatting.getSecondaryName();
	}

	public GoogleStructuredFormatting getStructuredFormatting()
	{
		return _structuredFormatting;
	}

	@Override
	public String getTitle()
	{
		return _description;
	}

	@Override
	public ArrayList<String> getTypes()
	{
		return _types;
	}

	@Override
	public int getUtcOffset()
	{
		return 0;
	}

	@Override
	public String getVicinity()
	{
		return null;
	}

	@Override
	public boolean isAutoPlace()
	{
		return true;
	}
}
