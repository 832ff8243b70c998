/*
 * Builds a place-details request for the id set through setPlaceID. The language defaults to "en"
 * and can be changed with setLanguage. Both setters return this, so they can be chained before the
 * request is sent.
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.alive.hp_interfaces.ProfileApi;

public class RequestGoogleGeoPlaceDetails
		extends RequestGoogleGeoPlace
{
	private String _language;
	private String _placeID;

	public RequestGoogleGeoPlaceDetails(ProfileApi profileApi)
	{
		super(profileApi);
		_language = DEFAULT_LANGUAGE;
	}

	@Override
	EActionType getActionType()
	{
		return EActionType.PLACE_DETAILS;
	}

	@Override
	RequestGeoData getRequestData()
	{
		final RequestGeoData requestGeoData = new RequestGeoData();

		// Gson leaves out a null place id rather than sending an empty value.
		requestGeoData.setPlaceId(_placeID);
		requestGeoData.setLanguage(_language);

		return requestGeoData;
	}

	public RequestGoogleGeoPlaceDetails setLanguage(String language)
	{
		_language = language;
		return this;
	}

	public RequestGoogleGeoPlaceDetails setPlaceID(String placeID)
	{
		_placeID = placeID;
		return this;
	}
}
