/*
 * Serves as a shared base that fixes the parsed response type to GoogleGeoDataHP, so each subclass
 * only supplies its action code and data object.
 */
package com.daltador.alive.rest.request.geo_google;

import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.rest.response.geo_google.GoogleGeoDataHP;

abstract class RequestGoogleGeoPlace
		extends RequestHPGeo<GoogleGeoDataHP>
{
	RequestGoogleGeoPlace(ProfileApi profileApi)
	{
		super(profileApi);
	}

	@Override
	Class<GoogleGeoDataHP> getResponseType()
	{
		return GoogleGeoDataHP.class;
	}
}
