/*
 * Holds a full place parsed by Gson, with its address components, formatted address, geometry,
 * name, id, types, UTC offset and vicinity, and exposes it through IGooglePlace. isAutoPlace
 * returns false to set it apart from GoogleAutoPlace. The two setters let code replace the address
 * data after parsing.
 */
package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

import java.util.AbstractList;
import java.util.ArrayList;

public class GooglePlace
		implements IGooglePlace
{
	@SerializedName("address_components")
	private ArrayList<GoogleAddressComponent> _addressComponents;

	@SerializedName("formatted_address")
	private String _formattedAddress;

	@SerializedName("geometry")
	private GooglePlaceGeometry _geometry;

	@SerializedName("name")
	private String _name;

	@SerializedName("place_id")
	private String _placeID;

	@SerializedName("types")
	private ArrayList<String> _types;

	/**
	 * Primitive, so it reads 0 when the JSON lacks utc_offset.
	 */
	@SerializedName("utc_offset")
	private int _utcOffset;

	@SerializedName("vicinity")
	private String _vicinity;

	@Override
	public ArrayList<GoogleAddressComponent> getAddressComponents()
	{
		return _addressComponents;
	}

	@Override
	public String getFormattedAddress()
	{
		return _formattedAddress;
	}

	@Override
	public GooglePlaceGeometry getGeometry()
	{
		return _geometry;
	}

	@Override
	public String getPlaceID()
	{
		return _placeID;
	}

	/**
	 * Vicinity serves as the secondary text, so getSecondaryText and getVicinity return the same
	 * value.
	 */
	@Override
	public String getSecondaryText()
	{
		return _vicinity;
	}

	@Override
	public String getTitle()
	{
		return _name;
	}

	/**
	 * Declared as AbstractList here while GoogleAutoPlace declares ArrayList for the same
	 * override. The value returned is still the parsed ArrayList.
	 */
	@Override
	public AbstractList<String> getTypes()
	{
		return _types;
	}

	@Override
	public int getUtcOffset()
	{
		return _utcOffset;
	}

	@Override
	public String getVicinity()
	{
		return _vicinity;
	}

	public void setAddressComponents(
			ArrayList<GoogleAddressComponent> addressComponents)
	{
		_addressComponents = addressComponents;
	}

	public void setFormattedAddress(String formattedAddress)
	{
		_formattedAddress = formattedAddress;
	}

	@Override
	public boolean isAutoPlace()
	{
		return false;
	}
}
