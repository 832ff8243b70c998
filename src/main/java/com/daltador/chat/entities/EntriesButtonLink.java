/*
 * Keeps lists of button descriptions per key, parsed from a JSON object whose values are arrays of
 * button objects and written back in the same shape. Parsing goes through JsonHelper.toArrayMap
 * with two factories: ItemFactory turns each named array into a list, and ButtonFactory wraps each
 * array element in a ButtonLink. Each ButtonLink keeps the JSONObject it was built from, reads
 * fields from it lazily and writes setter values back into it. Because serialization emits those
 * same objects, edits made through the setters show up in toJObject.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.serialization.models.EntriesText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntriesButtonLink
{
	/**
	 * Stateless factories shared by every instance; ItemFactory uses BUTTON_FACTORY for the
	 * elements of each array.
	 */
	private static final ItemFactory FACTORY = new ItemFactory();
	private static final ButtonFactory BUTTON_FACTORY = new ButtonFactory();
	private final Map<String, List<ButtonLink>> _entries;

	public EntriesButtonLink()
	{
		super();
		_entries = new HashMap<>();
	}

	public List<ButtonLink> get(String key)
	{
		return _entries.get(key);
	}

	public List<ButtonLink> getDefault()
	{
		// A missing default gives a new empty list that is not stored, so adding to it does not
		// change this map; use putDefault to store one.
		List<ButtonLink> links = get(getDefaultKey());
		return null == links ? new ArrayList<>() : links;
	}

	protected String getDefaultKey()
	{
		return "def";
	}

	public void put(String key, List<ButtonLink> eLinks)
	{
		_entries.put(key, eLinks);
	}

	public void putDefault(List<ButtonLink> eLinks)
	{
		put(getDefaultKey(), eLinks);
	}

	/**
	 * Keys holding a null list are left out of the output.
	 */
	public JSONObject toJObject() throws JSONException
	{
		JSONObject jObj = new JSONObject();
		for (Map.Entry<String, List<ButtonLink>> entry : _entries.entrySet()) {
			List<ButtonLink> links = entry.getValue();
			if (links == null) {
				continue;
			}
			JSONArray jButtons = new JSONArray();
			for (ButtonLink link : links) {
				// Emits the button's own backing JSONObject, including any values written by its
				// setters.
				jButtons.put(link == null ? null : link._object);
			}
			jObj.put(entry.getKey(), jButtons);
		}
		return jObj;
	}

	/**
	 * Builds the map from JSON instead of starting empty; the factory drops keys whose value is
	 * not an array.
	 */
	public EntriesButtonLink(JSONObject jLinks)
	{
		_entries = JsonHelper.toArrayMap(jLinks, FACTORY);
	}

	private static class ButtonFactory implements JsonEntry.IListCreator<ButtonLink>
	{
		@Override
		public List<ButtonLink> newList()
		{
			return new ArrayList<>();
		}

		@Override
		public ButtonLink newItem(String sName, JSONObject jButton)
		{
			return new ButtonLink(jButton);
		}
	}

	private static class ItemFactory implements JsonEntry.IMapArrayCreator<String, List<ButtonLink>>
	{
		@Override
		public Map<String, List<ButtonLink>> newMap()
		{
			return new HashMap<>();
		}

		@Override
		public void newEntry(Map<String, List<ButtonLink>> map, String sName, JSONArray jButtons)
		{
			// A null array adds no key, so get returns null for it instead of an empty list.
			if (jButtons != null) {
				map.put(sName, JsonHelper.toList(jButtons, BUTTON_FACTORY));
			}
		}
	}

	/**
	 * One button, read lazily from a backing JSONObject. Each getter caches its first read, and
	 * each setter writes to the object before updating the cache.
	 */
	public static class ButtonLink
	{
		public static final int ButtonStyleDefault = 0;
		public static final int ButtonStyleImportant = 1;
		public static final int ButtonOsAll = 0;
		public static final int ButtonOsIos = 1;
		public static final int ButtonOsAndroid = 2;
		public static final int ButtonTypeDefault = 0;
		public static final int ButtonTypeStore = 1;
		/**
		 * The backing object is held by reference, so outside changes to it after a field is
		 * cached are not seen by that getter.
		 */
		private final JSONObject _object;
		private String _link;
		private Integer _os;
		private EntriesText _storeLink;
		private Integer _style;
		private String _text;
		private Integer _type;

		public ButtonLink(JSONObject object)
		{
			_object = object;
		}

		/**
		 * optString gives "" when "link" is absent, so this caches a non-null value on the first
		 * call.
		 */
		public String getLink() throws Exception
		{
			if (_link == null) {
				_link = _object.optString("link");
			}

			return _link;
		}

		public int getOs()
		{
			if (_os == null) {
				_os = _object.optInt("os");
			}

			return _os;
		}

		/**
		 * Reads the same "link" key as getLink, but as an object; if that value is not an object,
		 * optJSONObject yields null and that null is passed to EntriesText.
		 */
		public EntriesText getStoreLinks() throws Exception
		{
			if (_storeLink == null) {
				_storeLink = new EntriesText(_object.optJSONObject("link"));
			}

			return _storeLink;
		}

		public int getStyle()
		{
			if (_style == null) {
				_style = _object.optInt("style");
			}

			return _style;
		}

		public String getText()
		{
			if (_text == null) {
				_text = _object.optString("text");
			}

			return _text;
		}

		public int getType()
		{
			if (_type == null) {
				_type = _object.optInt("type");
			}

			return _type;
		}

		/**
		 * A missing "os" reads as 0 (ButtonOsAll), so such a button counts as supported; for
		 * example, os 2 gives true and os 1 (ButtonOsIos) gives false.
		 */
		public boolean isOsSupported()
		{
			int os = getOs();
			return os == ButtonOsAll || os == ButtonOsAndroid;
		}

		public void setLink(String sAct)
		{
			try {
				// The cache is only updated after put succeeds, so a failed put leaves the getter
				// and the JSON in agreement.
				_object.put("link", sAct);
				_link = sAct;
			} catch (JSONException e) {
				LogWriter.logDebugMessage(e.getLocalizedMessage());
			}
		}

		public void setOs(int iOs)
		{
			try {
				_object.put("os", iOs);
				_os = iOs;
			} catch (JSONException e) {
				LogWriter.logDebugMessage(e.getLocalizedMessage());
			}
		}

		public void setStoreLink(EntriesText eTxt)
		{
			try {
				_object.put("link", eTxt);
				_storeLink = eTxt;
			} catch (JSONException e) {
				LogWriter.logDebugMessage(e.getLocalizedMessage());
			}
		}

		public void setStyle(int iStyle)
		{
			try {
				_object.put("style", iStyle);
				_style = iStyle;
			} catch (JSONException e) {
				LogWriter.logDebugMessage(e.getLocalizedMessage());
			}
		}

		public void setText(String sTxt)
		{
			try {
				_object.put("text", sTxt);
				_text = sTxt;
			} catch (JSONException e) {
				LogWriter.logDebugMessage(e.getLocalizedMessage());
			}
		}

		public void setType(int iType)
		{
			try {
				_object.put("type", iType);
				_type = iType;
			} catch (JSONException e) {
				LogWriter.logDebugMessage(e.getLocalizedMessage());
			}
		}

		@Override
		public String toString()
		{
			return _object.toString();
		}
	}
}
