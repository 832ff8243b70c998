/*
 * Maps words to integer style codes, parsed from a flat JSON object through JsonHelper.toIntMap
 * and written back as one with toJObject.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EntriesPhraseStyle
{
	private final Map<String, Integer> _entries;

	public EntriesPhraseStyle()
	{
		super();
		_entries = new HashMap<>();
	}

	public int get(String sWord)
	{
		// The stored Integer is unboxed, so callers must only ask for words that are present; an
		// absent word ends in a NullPointerException.
		return _entries.get(sWord);
	}

	public void put(String key, int iStyle)
	{
		_entries.put(key, iStyle);
	}

	public JSONObject toJObject() throws JSONException
	{
		return new JSONObject(_entries);
	}

	public EntriesPhraseStyle(JSONObject jMap)
	{
		_entries = JsonHelper.toIntMap(jMap);
	}
}
