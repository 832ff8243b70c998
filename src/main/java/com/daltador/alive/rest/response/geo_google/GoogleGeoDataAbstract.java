/*
 * Base for geo reply types. Subclasses override getStatus and the three data getters, and isDenied
 * and isOK judge the status that getStatus returns. Getters that are not overridden return null,
 * and the status falls back to an empty string.
 */
package com.daltador.alive.rest.response.geo_google;

import com.daltador.alive.rest.request.geo_google.GoogleAutoPlace;
import com.daltador.alive.rest.request.geo_google.GooglePlace;

import java.util.ArrayList;

public abstract class GoogleGeoDataAbstract
{
	private static final String STATUS_OK = "OK";
	private static final String STATUS_DENIED = "REQUEST_DENIED";
	private static final String STATUS_ZERO_RESULTS = "ZERO_RESULTS";

	public String getStatus()
	{
		return "";
	}

	public boolean isDenied()
	{
		String status = getStatus();
		return STATUS_DENIED.equalsIgnoreCase(status);
	}

	public boolean isOK()
	{
		String status = getStatus();
		// OK matches in any letter case, but ZERO_RESULTS matches only exactly. A reply with no
		// results still counts as OK. The default empty status makes both checks false.
		return STATUS_OK.equalsIgnoreCase(status) || STATUS_ZERO_RESULTS.equals(status);
	}

	public ArrayList<GoogleAutoPlace> getAutoPlaces() { return null; }
	public GooglePlace getPlaceDetails() { return null; }
	public ArrayList<GooglePlace> getPlaces() { return null; }
}
