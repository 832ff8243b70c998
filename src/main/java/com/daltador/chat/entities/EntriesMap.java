/*
 * Base for name-keyed maps of JSON-serializable entries. A JSON object is parsed by passing this
 * instance to JsonHelper.toEntryMap as the map creator. That routes each member through newEntry
 * and into the subclass's createEntry. Subclasses choose the default key and, optionally, a
 * fallback value for getDefault.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EntriesMap<T extends JsonHelper.IJson> implements JsonHelper.IJson, JsonEntry.IMapCreator<String, T>
{
	private Map<String, T> _entries;

	public EntriesMap()
	{
		super();
		_entries = new HashMap<>();
	}

	public EntriesMap(String sJson) throws JSONException {
		this(new JSONObject(sJson));
	}

	public EntriesMap(JSONObject jObject) {
		super();

		if (null != jObject) {
			// This runs inside the constructor, before any subclass fields are set, so createEntry
			// implementations must not rely on subclass instance state.
			_entries = JsonHelper.toEntryMap(jObject, this);
		}
		else {
			_entries = new HashMap<>();
		}
	}

	protected abstract T createEntry(JSONObject object);

	protected abstract String getDefaultKey();


	public T get(String key)
	{
		return _entries.get(key);
	}


	public T getDefault()
	{
		T object = get(getDefaultKey());
		// Falls back to creteDefault, which is null unless a subclass overrides it.
		return null == object ? creteDefault() : object;
	}


	public Map<String, T> getMap()
	{
		// Returns the live backing map, so changes made through it affect this object directly.
		return _entries;
	}


	@Override
	public Map<String, T> newMap()
	{
		return new HashMap<>();
	}


	protected T creteDefault()
	{
		return null;
	}


	public void put(String key, T object)
	{
		_entries.put(key, object);
	}


	public void putDefault(T object)
	{
		put(getDefaultKey(), object);
	}


	@Override
	public JSONObject toJObject() throws JSONException
	{
		return JsonHelper.mapToJsonObject(_entries);
	}


	@Override
	public void newEntry(Map<String, T> map, String sName, JSONObject jEntry)
	{
		// Members for which createEntry returns null are dropped rather than stored.
		T obj = createEntry(jEntry);
		if (null != obj) {
			map.put(sName, obj);
		}
	}
}
