/*
 * Wraps a raw HTTP reply and builds a typed geo object from its body with fromJson on first use.
 * The class passed to the constructor picks that type, so one response class serves both flat and
 * "data"-wrapped replies. Success needs both the base check and an OK or ZERO_RESULTS status.
 */
package com.daltador.alive.rest.response.geo_google;

import com.daltador.alive.rest.request.geo_google.GoogleAutoPlace;
import com.daltador.alive.rest.request.geo_google.GooglePlace;

import app.response3.JsonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResponseGoogleGeo<T extends GoogleGeoDataAbstract> extends JsonResponse
{
	private final Class<T> _aClass;
	private GoogleGeoDataAbstract _members;

	public ResponseGoogleGeo(Class<T> aClass, int responseCode, Map<String, List<String>> headers, byte[] body)
	{
		super(responseCode, headers, body);
		_aClass = aClass;
	}

	private GoogleGeoDataAbstract getMembers()
	{
		// The parsed object is kept, so later getters reuse it instead of converting the body
		// again.
		if (_members == null)
			_members = fromJson(_aClass);
		return _members;
	}

	@Override
	public boolean isSuccessful()
	{
		// The && short-circuits, so the body is never parsed when the base check already fails.
		return super.isSuccessful() && getMembers().isOK();
	}

	public ArrayList<GoogleAutoPlace> getAutoPlaces()
	{
		return getMembers().getAutoPlaces();
	}

	public GooglePlace getPlaceDetails()
	{
		return getMembers().getPlaceDetails();
	}

	public ArrayList<GooglePlace> getPlaces()
	{
		return getMembers().getPlaces();
	}
}
