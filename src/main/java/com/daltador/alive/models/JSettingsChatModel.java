/*
 * JSON-backed chat settings that hold a list of country strings under the countriesArray key,
 * built either from a JSON string or from an empty object.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSettingsChatModel extends JsonEntry
{
	private static final String COUNTRIES_ARRAY = "countriesArray";

	public JSettingsChatModel(String jsonStr)
	{
		super(jsonStr);
	}

	public JSettingsChatModel()
	{
		super(new JSONObject());
	}

	public List<String> getCountries()
	{
		return JsonHelper.toStringList(optJArray(COUNTRIES_ARRAY));
	}

	public void setCountriesArray(List<String> value)
	{
		try
		{
			// Any exception while building or storing the array is logged and swallowed, so
			// callers get no failure signal.
			put(COUNTRIES_ARRAY, new JSONArray(value));
		}
		catch (Exception e)
		{
			LogHelper.error(e);
		}
	}
}
