package app.common;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.serialization.models.EntriesText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Map of text entries indexed by type name
 */
public class EntriesTextMap {

	private final Map entries;

	/* The map creator for deserialization of json to entries */
	private static final JsonEntry.IMapCreator mapCreator = new JsonEntry.IMapCreator() {

		public Map newMap() {
			return new HashMap();
		}

		// A repeated type replaces the earlier entry.
		public void addEntry(Map map, String type, JSONObject json) {
			map.put(type, new EntriesText(json));
		}

		public void newEntry(Map entries, Object key, JSONObject json) {
			// The key must be a String, or the cast throws ClassCastException.
			addEntry(entries, (String) key, json);
		}
	};

	/**
	 * Constructor that constructs a new object from json
	 * @param json The json object to parse
	 */
	public EntriesTextMap(JSONObject json) {
		entries = JsonHelper.toEntryMap(json, mapCreator);
	}

	/**
	 * Gets the entry for a type
	 * @param type The type to get the entry for
	 * @return The entry stored for the type
	 */
	public EntriesText getEntry(String type) {
		// Returns null for a type that was not in the json.
		return (EntriesText)entries.get(type);
	}
}
