/*
 * Keeps lists of images per key, parsed from a JSON object whose values are arrays of
 * {"url","w","h"} objects. ItemFactory turns each named array into a list through
 * JsonHelper.toList, and ImageFactory turns each element into an Image. Unlike EntriesButtonLink,
 * each Image copies its three fields at parse time, and toJObject rebuilds fresh JSON from them.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntriesImageLinks
{
	private static final ItemFactory FACTORY = new ItemFactory();
	private static final ImageFactory IMAGE_FACTORY = new ImageFactory();
	private final Map<String, List<Image>> _entries;

	public EntriesImageLinks()
	{
		super();
		_entries = new HashMap<>();
	}

	public List<Image> get(String key)
	{
		return _entries.get(key);
	}

	public List<Image> getDefault()
	{
		// A missing default gives a new empty list that is not stored, so changes to it are lost.
		List<Image> links = get(getDefaultKey());
		return null == links ? new ArrayList<>() : links;
	}

	protected String getDefaultKey()
	{
		return "def";
	}

	public void put(String key, List<Image> eLinks)
	{
		_entries.put(key, eLinks);
	}

	public JSONObject toJObject() throws JSONException
	{
		JSONObject jLinks = new JSONObject();
		for (Map.Entry<String, List<Image>> entry : _entries.entrySet()) {
			if (null == entry.getValue()) {
				continue;
			}
			JSONArray jImages = new JSONArray();
			for (Image image : entry.getValue()) {
				// A null image becomes JSONObject.NULL so positions in the array are kept; a null
				// list is skipped entirely.
				if (null == image) {
					jImages.put(JSONObject.NULL);
					continue;
				}
				JSONObject jImage = new JSONObject();
				jImage.put("url", image.getUrl());
				jImage.put("w", image.getWidth());
				jImage.put("h", image.getHeight());
				jImages.put(jImage);
			}
			jLinks.put(entry.getKey(), jImages);
		}
		return jLinks;
	}

	/**
	 * For example, {"def":[{"url":"a","w":10,"h":20}]} gives a "def" list holding one Image with
	 * width 10 and height 20.
	 */
	public EntriesImageLinks(JSONObject jLinks)
	{
		_entries = JsonHelper.toArrayMap(jLinks, FACTORY);
	}

	private static class ImageFactory implements JsonEntry.IListCreator<Image>
	{
		@Override
		public List<Image> newList()
		{
			return new ArrayList<>();
		}

		@Override
		public Image newItem(String sName, JSONObject jImage)
		{
			return Image.fromJson(jImage);
		}
	}

	private static class ItemFactory implements JsonEntry.IMapArrayCreator<String, List<Image>>
	{
		@Override
		public Map<String, List<Image>> newMap()
		{
			return new HashMap<>();
		}

		@Override
		public void newEntry(Map<String, List<Image>> map, String sName, JSONArray array)
		{
			if (null != array) {
				map.put(sName, JsonHelper.toList(array, IMAGE_FACTORY));
			}
		}
	}

	public static class Image
	{
		private String _url;
		private int _width;
		private int _height;

		/**
		 * Throws JSONException when the text does not parse as a JSON object.
		 */
		public static Image fromJson(String jImage) throws JSONException
		{
			return fromJson(new JSONObject(jImage));
		}

		/**
		 * Missing fields become "" for the url and 0 for width and height, via the optString and
		 * optInt defaults.
		 */
		public static Image fromJson(JSONObject jImage)
		{
			Image image = new Image();
			image._url = jImage.optString("url");
			image._width = jImage.optInt("w");
			image._height = jImage.optInt("h");
			return image;
		}

		public int getHeight()
		{
			return _height;
		}

		public String getUrl()
		{
			return _url;
		}

		public int getWidth()
		{
			return _width;
		}
	}
}
