/*
 * Message and integer code pair that round-trips through JSON under the short keys m and r.
 * MAP_CREATOR lets a JsonEntry map reader build PayloadEntry values keyed by their JSON index
 * through fromJson.
 */
package com.daltador.alive.common.payloads;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

	public class PayloadEntry {

	public static final JsonEntry.IMapCreator MAP_CREATOR = new JsonEntry.IMapCreator<String, PayloadEntry>() {
		
		@Override
		public Map newMap() {
			return new HashMap();
		}

		@Override
		public void newEntry(Map map, String index, JSONObject json) {
			map.put(index, fromJson(json));
		}
	};
	
	private String _message = "";
	private int _code;

	public PayloadEntry() {
	}
	
	/**
	 * Copies both fields into a new instance; Strings are immutable, so sharing _message is
	 * enough.
	 */
	@Override
	public PayloadEntry clone() {
		PayloadEntry entry = new PayloadEntry();
		
		entry._message = _message;
		entry._code = _code;
		
		return entry;
	}

	public PayloadEntry(String message, int code) {
		_code = code;
		_message = message;
	}
	
	public String getMessage() {
		return _message;
	}

	public int getCode() {
		return _code;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		
		json.put("m", getMessage());
		json.put("r", getCode());
		
		return json;
	}
	
	/**
	 * Missing keys fall back to optString's empty string and optInt's 0.
	 */
	public static PayloadEntry fromJson(JSONObject json) {
		return new PayloadEntry(json.optString("m"), json.optInt("r"));
	}
}
