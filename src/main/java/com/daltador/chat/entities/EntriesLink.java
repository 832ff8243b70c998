/*
 * Maps keys to Link objects, each of which maps words to link strings parsed from a nested JSON
 * object. A Link can build one regex that matches any of its words. A match's text can then be
 * passed to getLink to get its target. Parsing goes through JsonHelper.toEntryMap with
 * ItemFactory, and toJObject writes each Link's word map back as a nested object.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class EntriesLink
{
	private static final ItemFactory FACTORY = new ItemFactory();
	private final Map<String, Link> _entries;

	public EntriesLink()
	{
		super();
		_entries = new HashMap<>();
	}

	public Link get(String key)
	{
		return _entries.get(key);
	}

	public Link getDefault()
	{
		// Unlike the list-based entry classes, this returns null when no default is stored.
		return get(getDefaultKey());
	}

	protected String getDefaultKey()
	{
		return "def";
	}

	public void put(String key, Link eLinks)
	{
		_entries.put(key, eLinks);
	}

	public void putDefault(Link eLinks)
	{
		put(getDefaultKey(), eLinks);
	}

	public JSONObject toJObject() throws JSONException
	{
		JSONObject jLinks = new JSONObject();
		for (Map.Entry<String, Link> e : _entries.entrySet()) {
			if (e.getValue() != null) {
				// Null Links are skipped, so their keys vanish on a round trip.
				jLinks.put(e.getKey(), new JSONObject(e.getValue()._mapLinks));
			}
		}
		return jLinks;
	}

	public EntriesLink(JSONObject jLinks)
	{
		_entries = JsonHelper.toEntryMap(jLinks, FACTORY);
	}

	private static class ItemFactory implements JsonEntry.IMapCreator<String, Link>
	{
		@Override
		public Map<String, Link> newMap()
		{
			return new HashMap<>();
		}

		@Override
		public void newEntry(Map<String, Link> map, String sName, JSONObject jLink)
		{
			// A null nested object adds no key.
			if (jLink != null) {
				map.put(sName, new Link(jLink));
			}
		}
	}

	public static class Link
	{
		private final Map<String, String> _mapLinks;
		private Pattern _pattern;

		public Link(JSONObject jMap)
		{
			super();
			_mapLinks = JsonHelper.toStringMap(jMap);
		}

		/**
		 * Keeps the given map by reference rather than copying it.
		 */
		public Link(Map<String, String> map)
		{
			super();
			_mapLinks = map;
		}

		// Builds an alternation group "(key1|key2|...)" from all link keys
		private Pattern createPattern()
		{
			// Each key is quoted, so characters like '.' match literally; an empty key set gives
			// "()", which matches the empty string everywhere.
			StringBuilder sb = new StringBuilder();
			sb.append("(");
			Set<String> items = _mapLinks.keySet();
			int iSize = items.size();
			// HashMap key order is unspecified, so the alternation order is too; when one key is a
			// prefix of another, such as "a" and "ab", which one matches first depends on that
			// order.
			for (String s : items) {
				sb.append(Pattern.quote(s));
				// The countdown puts "|" between keys but not after the last: for keys {"x","y"},
				// iSize goes 2→1 (append "|") then 1→0 (none), giving (\Qx\E|\Qy\E).
				--iSize;
				if (0 != iSize) {
					sb.append("|");
				}
			}
			sb.append(")");
			return Pattern.compile(sb.toString());
		}

		public String getLink(String sWord)
		{
			// Looks up exact text, so it matches the group text found by getPattern.
			return _mapLinks.get(sWord);
		}

		public Pattern getPattern()
		{
			// The pattern is built on first use and then reused; words added to the backing map
			// afterwards are not in it.
			if (null == _pattern) {
				_pattern = createPattern();
			}

			return _pattern;
		}
	}
}
