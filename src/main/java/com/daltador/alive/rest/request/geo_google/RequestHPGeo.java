/*
 * Base POST request for the geo actions. Each getBody call asks the subclass for its action code
 * and data, adds the device id as the chat token, and serializes the result with Gson into UTF-8
 * JSON. The URL is the server URL from the profile's URL set. Responses are wrapped in
 * ResponseGoogleGeo and parsed into the subclass's response type.
 */
package com.daltador.alive.rest.request.geo_google;

import android.net.Uri;

import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.rest.request.JsonPostRequest;
import com.daltador.alive.rest.response.geo_google.GoogleGeoDataAbstract;
import com.daltador.alive.rest.response.geo_google.ResponseGoogleGeo;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

abstract class RequestHPGeo<T extends GoogleGeoDataAbstract>
		extends JsonPostRequest
{
	static final String DEFAULT_LANGUAGE = "en";

	private String _location;
	/**
	 * One body object is reused and overwritten by each getBody call, so it always holds the
	 * values from the latest call.
	 */
	private RequestGeoBody _requestGeoBody = new RequestGeoBody();

	RequestHPGeo(ProfileApi session)
	{
		super(session);
	}

	private String getBaseApiUrl()
	{
		return ((ProfileApi) getHPContext()).getUrlSet().getServerUrl();
	}

	@Override
	public byte[] getBody()
	{
		_requestGeoBody.setAction(getActionType()._type);
		_requestGeoBody.setChatToken(((ProfileApi)getHPContext()).getDeviceId());
		_requestGeoBody.setData(getRequestData());

		final Gson gson = new Gson();
		final String json = gson.toJson(_requestGeoBody, RequestGeoBody.class);

		return json.getBytes(StandardCharsets.UTF_8);
	}

	String getLocation()
	{
		return _location;
	}

	@Override
	public String getUrl()
	{
		return Uri.parse(getBaseApiUrl()).toString();
	}

	public void setLocation(double latitude, double longitude)
	{
		// Locale.US keeps a dot as the decimal separator whatever the device locale is. %f gives
		// six decimals, so 48.8566 and 2.3522 become "48.856600,2.352200".
		_location = String.format(Locale.US, "%f,%f", latitude, longitude);
	}

	@Override
	protected ResponseGoogleGeo<T> createResponse(
			int statusCode, Map<String, List<String>> headers, byte[] response)
	{
		return new ResponseGoogleGeo<>(
				getResponseType(), statusCode, headers, response);
	}

	@Override
	protected ResponseGoogleGeo<T> createWithError(
			int statusCode, String errorBody)
	{
		// The error body is dropped. The response gets an empty header map and a null body, and
		// keeps only the status code.
		return new ResponseGoogleGeo<>(
				getResponseType(), statusCode, new HashMap<>(), null);
	}

	abstract EActionType getActionType();

	abstract RequestGeoData getRequestData();

	abstract Class<T> getResponseType();
}
