/*
 * Builds an autocomplete request. The text set through setInput is sent as input with a fixed
 * radius of 300, under the AUTOCOMPLETE action code.
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.alive.hp_interfaces.ProfileApi;

public class RequestGoogleGeoAutoPlaces
		extends RequestGoogleGeoPlace
{
	/**
	 * Sent on every autocomplete call; no setter changes it.
	 */
	private static final int DEFAULT_RADIUS = 300;

	private String _input;

	public RequestGoogleGeoAutoPlaces(ProfileApi profileApi)
	{
		super(profileApi);
	}

	@Override
	EActionType getActionType()
	{
		return EActionType.AUTOCOMPLETE;
	}

	@Override
	RequestGeoData getRequestData()
	{
		final RequestGeoData requestGeoData = new RequestGeoData();

		requestGeoData.setQuery(_input);
		requestGeoData.setRadius(DEFAULT_RADIUS);

		return requestGeoData;
	}

	/**
	 * Returns this so calls can chain. If input is never set, the query stays null and Gson drops
	 * it from the body.
	 */
	public RequestGoogleGeoAutoPlaces setInput(String input)
	{
		_input = input;
		return this;
	}
}
