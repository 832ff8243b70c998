/*
 * Plain audio entry with a url, duration and hash, read from and written to JSON. The url is
 * stored under the "link" key. newInstance fills a fresh entry through the setters, and toJObject
 * writes the three values back under the same keys. EMPTY is handed out as a shared fallback, and
 * because its setters do nothing its getters keep the defaults 0, null and null.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.AppLog;

public class EntryAudio implements JsonHelper.IJson
{
	// Shared placeholder instance; its setters ignore all values
	public static final EntryAudio EMPTY = new EntryAudio()
	{
		@Override
		public void setDuration(int duration)
		{
		}

		@Override
		public void setUrl(String url)
		{
		}

		@Override
		public void setHash(String hash)
		{
		}
	};
	
	private static final String KeyDuration = "duration";
	private static final String KeyHash = "hash";
	private static final String KeyLink = "link";
	private int _duration;
	private String _hash;
	private String _url;

	/**
	 * Never returns null: a null object gives a blank entry. Missing keys become "" for link and
	 * hash and 0 for duration.
	 */
	public static EntryAudio newInstance(JSONObject object)
	{
		EntryAudio entry = new EntryAudio();
		if (null != object) {
			entry.setUrl(object.optString(KeyLink, ""));
			entry.setDuration(object.optInt(KeyDuration));
			entry.setHash(object.optString(KeyHash));
		}

		return entry;
	}

	public int getDuration()
	{
		return _duration;
	}

	public String getHash()
	{
		return _hash;
	}

	public String getUrl()
	{
		return _url;
	}

	public void setDuration(int duration)
	{
		_duration = duration;
	}

	public void setHash(String hash)
	{
		_hash = hash;
	}

	public void setUrl(String url)
	{
		_url = url;
	}

	@Override
	public JSONObject toJObject() throws JSONException
	{
		JSONObject object = new JSONObject();
		// Any failure is logged rather than thrown, and the object is returned with whatever keys
		// were written before the failure.
		try {
			object.put(KeyLink, getUrl());
			object.put(KeyDuration, getDuration());
			object.put(KeyHash, getHash());
		}
		catch (Exception e) {
			AppLog.logException(e);
		}

		return object;
	}
}
