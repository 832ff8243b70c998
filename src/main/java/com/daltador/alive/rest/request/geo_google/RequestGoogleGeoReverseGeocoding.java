/*
 * Builds a reverse-geocoding request under the GEOKODE action. The coordinates from setLocation
 * are sent as latlng, with a language that defaults to "en".
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.rest.response.geo_google.GoogleGeoDataHP;

public class RequestGoogleGeoReverseGeocoding
		extends RequestGoogleGeoPlace
{
	private String _language;

	public RequestGoogleGeoReverseGeocoding(ProfileApi profileApi)
	{
		super(profileApi);
		_language = DEFAULT_LANGUAGE;
	}

	@Override
	EActionType getActionType()
	{
		return EActionType.GEOKODE;
	}

	@Override
	RequestGeoData getRequestData()
	{
		final RequestGeoData requestGeoData = new RequestGeoData();

		// The string is "lat,lng" with six decimals; for example, 52.5 and 13.4 give
		// "52.500000,13.400000".
		requestGeoData.setLatlng(getLocation());
		requestGeoData.setLanguage(_language);

		return requestGeoData;
	}

	/**
	 * Repeats the parent's override with the same GoogleGeoDataHP class, so the parsed type does
	 * not change.
	 */
	@Override
	Class<GoogleGeoDataHP> getResponseType()
	{
		return GoogleGeoDataHP.class;
	}

	public RequestGoogleGeoReverseGeocoding setLanguage(String language)
	{
		_language = language;
		return this;
	}
}
