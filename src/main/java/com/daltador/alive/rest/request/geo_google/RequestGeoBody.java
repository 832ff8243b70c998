/*
 * Forms the top-level JSON body that Gson writes for each geo request: the integer action code,
 * the ct token and the nested data object. RequestHPGeo.getBody sets all three before each
 * serialization.
 */
package com.daltador.alive.rest.request.geo_google;

import com.google.gson.annotations.SerializedName;

public class RequestGeoBody
{
	@SerializedName("action")
	private int _action;

	@SerializedName("ct")
	private String _chatToken;

	@SerializedName("data")
	private RequestGeoData _data;

	public RequestGeoBody()
	{
	}

	public void setAction(int action)
	{
		_action = action;
	}

	public void setChatToken(String chatToken)
	{
		_chatToken = chatToken;
	}

	public void setData(RequestGeoData data)
	{
		_data = data;
	}
}
