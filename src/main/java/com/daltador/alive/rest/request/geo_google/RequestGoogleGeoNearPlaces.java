/*
 * Builds a nearby-search request that sends the location from setLocation and asks for results
 * ranked by distance.
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.alive.hp_interfaces.ProfileApi;

public class RequestGoogleGeoNearPlaces
		extends RequestGoogleGeoPlace
{
	public RequestGoogleGeoNearPlaces(ProfileApi profileApi)
	{
		super(profileApi);
	}

	@Override
	EActionType getActionType()
	{
		return EActionType.NEAR_BY_SEARCH;
	}

	@Override
	RequestGeoData getRequestData()
	{
		final RequestGeoData requestGeoData = new RequestGeoData();

		// Reads the inherited location string, which stays null unless setLocation ran first; in
		// that case the key is left out of the JSON.
		requestGeoData.setLocation(getLocation());
		requestGeoData.setRankby("distance");

		return requestGeoData;
	}
}
