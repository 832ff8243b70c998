/*
 * Holds the entries picked so far at the country, province, city and city-county levels, plus a
 * final selected entry, and converts them to and from a JSON string for bundles and result
 * intents. Levels are identified by the string codes "0" to "3", and clearBelow drops a level
 * together with everything beneath it. The inner SelectionNavigator reads the outer fields live to
 * report the deepest picked entry and the neighbouring level codes used for forward and back
 * navigation.
 */
package com.daltador.alive.travel;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.location.CityCountyEntry;
import app.location.CityEntry;
import app.location.CountryEntry;
import app.location.LocationEntry;
import app.location.ProvinceEntry;

public class TravelSelection
{

	private final UserSessionContext environment;
	private CountryEntry country;
	private ProvinceEntry province;
	private CityEntry city;
	private CityCountyEntry cityCounty;

	/**
	 * Final answer of the picker; clearSelections keeps it, unlike the four level fields.
	 */
	private LocationEntry selected;
	/**
	 * Created lazily by getNavigator.
	 */
	private SelectionNavigator navigator;

	public TravelSelection(UserSessionContext environment)
	{
		this.environment = environment;
	}

	/**
	 * Each key is optional, and a missing one leaves that level null. For "selectedEntry" the
	 * level code from LocationEntry.parseLevel picks the subclass, e.g. "2" builds a CityEntry;
	 * any other code leaves selected null. A parse error is logged, and whatever was read before
	 * it is returned.
	 */
	public static TravelSelection fromJson(UserSessionContext session, String json)
	{
		TravelSelection selection = new TravelSelection(session);

		try
		{
			JSONObject object = new JSONObject(json);

			if (object.has("country"))
			{
				JSONObject data = object.optJSONObject("country");
				selection.country = new CountryEntry(session, data);
			}

			if (object.has("province"))
			{
				JSONObject data = object.optJSONObject("province");
				selection.province = new ProvinceEntry(session, data);
			}

			if (object.has("city"))
			{
				JSONObject data = object.optJSONObject("city");
				selection.city = new CityEntry(session, data);
			}

			if (object.has("cityCounty"))
			{
				JSONObject data = object.optJSONObject("cityCounty");
				selection.cityCounty = new CityCountyEntry(session, data);
			}

			if (object.has("selectedEntry"))
			{
				JSONObject data = object.optJSONObject("selectedEntry");
				String level = LocationEntry.parseLevel(data);

				if (level.compareTo("3") == 0)
				{
					selection.selected = new CityCountyEntry(session, data);
				}
				else if (level.compareTo("2") == 0)
				{
					selection.selected = new CityEntry(session, data);
				}
				else if (level.compareTo("1") == 0)
				{
					selection.selected = new ProvinceEntry(session, data);
				}
				else if (level.compareTo("0") == 0)
				{
					selection.selected = new CountryEntry(session, data);
				}
			}
		}
		catch (JSONException e)
		{
			LogHelper.error(e);
		}
		catch (Exception e)
		{
			LogHelper.error(e);
		}

		return selection;
	}

	/**
	 * Writes only non-null fields under the keys fromJson reads; an error is logged and the keys
	 * written so far are returned.
	 */
	public static String toJson(TravelSelection selection)
	{
		JSONObject object = new JSONObject();
		try
		{
			if (selection.country != null)
			{
				object.put("country", selection.country.toJObject());
			}

			if (selection.province != null)
			{
				object.put("province", selection.province.toJObject());
			}

			if (selection.city != null)
			{
				object.put("city", selection.city.toJObject());
			}

			if (selection.cityCounty != null)
			{
				object.put("cityCounty", selection.cityCounty.toJObject());
			}

			if (selection.selected != null)
			{
				object.put("selectedEntry", selection.selected.toJObject());
			}
		}
		catch (JSONException e)
		{
			LogHelper.error(e);
		}
		catch (Exception e)
		{
			LogHelper.error(e);
		}

		return object.toString();
	}

	/**
	 * Used before returning a result so that only the selected entry remains.
	 */
	public void clearSelections()
	{
		country = null;
		province = null;
		city = null;
		cityCounty = null;
	}

	public CountryEntry getCountry()
	{
		return country;
	}

	/**
	 * Empty string when nothing is selected.
	 */
	public String getSelectedName()
	{
		return hasSelectedEntry() ? selected.getSearchLabel() : "";
	}

	public SelectionNavigator getNavigator()
	{
		if (navigator == null)
		{
			navigator = new SelectionNavigator();
		}
		return navigator;
	}

	public LocationEntry getSelectedEntry()
	{
		return selected;
	}

	public boolean hasSelectedEntry()
	{
		return (selected != null);
	}

	public void setCity(CityEntry city)
	{
		this.city = city;
	}

	public void setCityCounty(CityCountyEntry cityCounty)
	{
		this.cityCounty = cityCounty;
	}

	public void setCountry(CountryEntry country)
	{
		this.country = country;
	}

	public void setProvince(ProvinceEntry province)
	{
		this.province = province;
	}

	public void setSelectedEntry(LocationEntry item)
	{
		this.selected = item;
	}

	// Drops the selection at the given level and at every level below it
	public void clearBelow(String levelCode)
	{
		if (levelCode == null)
		{
			return;
		}

		// Each step clears one more level before testing the next code, e.g. "1" clears
		// cityCounty, city and province but keeps country; a code other than "0" to "3" falls
		// through and clears all four.
		if (levelCode.compareTo("3") == 0)
		{
			cityCounty = null;
			return;
		}

		cityCounty = null;

		if (levelCode.compareTo("2") == 0)
		{
			city = null;
			return;
		}

		city = null;

		if (levelCode.compareTo("1") == 0)
		{
			province = null;
			return;
		}

		province = null;

		if (levelCode.compareTo("0") == 0)
		{
			country = null;
			return;
		}

		country = null;
	}

	/**
	 * getCityName, getProvinceName and getCountryId return null when that level is not picked; the
	 * activity passes their values into area requests.
	 */
	public String getCityName()
	{
		return (city == null) ? null : city.getNameEn();
	}

	public String getCountryId()
	{
		return (country == null) ? null : country.getCode();
	}

	public String getProvinceName()
	{
		return (province == null) ? null : province.getNameEn();
	}

	/**
	 * Inner class, so it reads the current fields of its enclosing selection rather than a copy.
	 */
	public class SelectionNavigator
	{
		/**
		 * Returns the code one level below the info's level: "0" gives "1", "1" gives "2", "2"
		 * gives "3"; "3", any other code or null info give null.
		 */
		String childLevelCode(SelectionInfo info)
		{
			if (info != null)
			{
				if (info.getLevelCode().compareTo("0") == 0)
				{
					return "1";
				}
				else if (info.getLevelCode().compareTo("1") == 0)
				{
					return "2";
				}
				else if (info.getLevelCode().compareTo("2") == 0)
				{
					return "3";
				}
			}

			return null;
		}

		// Walks up past levels whose parent selections are missing
		String parentLevelCode(String levelCode)
		{
			// Example: from "3" with no city picked but province and country set, the code drops
			// to "2" and the method returns "1". From "1" it returns "0" whatever is set; "0" and
			// null give null, which makes the activity finish.
			if (levelCode != null)
			{
				if (levelCode.compareTo("3") == 0)
				{
					if (cityOf(TravelSelection.this) != null && provinceOf(TravelSelection.this) != null)
					{
						return "2";
					}
					levelCode = "2";
				}

				if (levelCode.compareTo("2") == 0)
				{
					if (provinceOf(TravelSelection.this) != null && countryOf(TravelSelection.this) != null)
					{
						return "1";
					}
					levelCode = "1";
				}

				if (levelCode.compareTo("1") == 0)
				{
					return "0";
				}

			}

			return null;
		}

		/**
		 * Checks levels deepest first, so a city-county pick wins over a city pick; null when
		 * nothing is picked. Each info receives the entry's getLevel() as its first argument and
		 * getIsBottom() as its second.
		 */
		public SelectionInfo getDeepestSelection()
		{
			if (cityCountyOf(TravelSelection.this) != null)
			{
				return new SelectionInfo(
						cityCountyOf(TravelSelection.this).getLevel(), cityCountyOf(TravelSelection.this).getIsBottom(),
						cityCountyOf(TravelSelection.this)
				);
			}

			if (cityOf(TravelSelection.this) != null)
			{
				return new SelectionInfo(
						cityOf(TravelSelection.this).getLevel(), cityOf(TravelSelection.this).getIsBottom(),
						cityOf(TravelSelection.this)
				);
			}

			if (provinceOf(TravelSelection.this) != null)
			{
				return new SelectionInfo(
						provinceOf(TravelSelection.this).getLevel(),
						provinceOf(TravelSelection.this).getIsBottom(), provinceOf(TravelSelection.this)
				);
			}

			if (countryOf(TravelSelection.this) != null)
			{
				return new SelectionInfo(
						countryOf(TravelSelection.this).getLevel(), countryOf(TravelSelection.this).getIsBottom(),
						countryOf(TravelSelection.this)
				);
			}

			return null;
		}

		/**
		 * getLevelCode returns the first constructor argument and getId the second, so for infos
		 * from getDeepestSelection getLevelCode gives the entry's level and getId its bottom flag,
		 * which isProvinceId compares with "1".
		 */
		public class SelectionInfo
		{
			final String id;
			final String levelCode;
			final LocationEntry entry;

			SelectionInfo(String id, String levelCode, LocationEntry entry)
			{
				this.id = id;
				this.levelCode = levelCode;
				this.entry = entry;
			}

			public LocationEntry getEntry()
			{
				return entry;
			}

			public String getLevelCode()
			{
				return id;
			}

			public String getId()
			{
				return levelCode;
			}

			boolean isProvinceId()
			{
				return getId().compareTo("1") == 0;
			}
		}
	}

	/**
	 * Static accessors the navigator uses to read the enclosing selection's level fields.
	 */
	static CountryEntry countryOf(TravelSelection obj)
	{
		return obj.country;
	}

	static ProvinceEntry provinceOf(TravelSelection obj)
	{
		return obj.province;
	}

	static CityEntry cityOf(TravelSelection obj)
	{
		return obj.city;
	}

	static CityCountyEntry cityCountyOf(TravelSelection obj)
	{
		return obj.cityCounty;
	}
}
