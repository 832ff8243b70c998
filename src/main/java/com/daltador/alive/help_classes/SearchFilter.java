/*
 * Wraps a search filter stored as JSON, with an optional "address" string and a "fltr" object
 * parsed into a UserProfile. The profile is parsed lazily and cached; the tag, label, place and
 * location setters change only that cached object. The changes reach the JSON under "fltr" only
 * when toJObject runs, and an empty profile removes the key. Address edits, by contrast, are
 * written into the JSON at once. copy round-trips through JSON text, and equalsFilter compares
 * only tags, labels, geolocation and the first place.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonEntry;

import app.feed2.AddressGeoEntry;
import app.feed2.UserProfile;
import app.feed2.Venue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchFilter extends JsonEntry
{

    private SearchFilter(JSONObject json)
    {
        super(json);
    }

    /**
     * Order-sensitive element-by-element String comparison; both lists must be non-null, and every
     * element of list1 must be a non-null String.
     */
    private boolean listsEqual(List list1, List list2)
    {
        if(list1.size() == list2.size())
        {
            for(int i = 0; i < list1.size(); i++)
                if(!((String)list1.get(i)).equals(list2.get(i)))
                    return false;

            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Two nulls count as equal. Otherwise both coordinates must match exactly under ==, so nearly
     * equal lat/lon values differ.
     */
    private boolean locationsEqual(AddressGeoEntry location1, AddressGeoEntry location2)
    {
        boolean equal = false;
        if(location1 != null && location2 != null)
            if(location1.getLat() == location2.getLat() && location1.getLon() == location2.getLon())
                equal = true;
            else
                equal = false;
        else
        if(location1 == null && location2 == null)
            equal = true;
        else
            equal = false;
        return equal;
    }

    /**
     * Compared by pid alone; place1's pid must be non-null when both places are present.
     */
    private boolean placesEqual(Venue place1, Venue place2)
    {
        boolean equal = false;
        if(place1 != null && place2 != null)
            if(place1.getPid().equals(place2.getPid()))
                equal = true;
            else
                equal = false;
        else
        if(place1 == null && place2 == null)
            equal = true;
        else
            equal = false;
        return equal;
    }

    /**
     * Removing the key when the profile is empty keeps an unset filter out of the serialized JSON
     * instead of storing an empty object.
     */
    private void setFilter(UserProfile _filter)
    {
        filter = _filter;
        if(filter.isEmpty())
            remove("fltr");
        else
            put("fltr", filter);
    }

    public static SearchFilter createEmpty()
    {
        return fromJson(new JSONObject());
    }

    public static SearchFilter fromJson(JSONObject json)
    {
        return new SearchFilter(json);
    }

    public List getFilterTags()
    {
        return getFilter().getCats();
    }

    /**
     * Parse errors are swallowed and an empty UserProfile is used instead, so callers never get
     * null. Setters mutate this returned instance.
     */
    public UserProfile getFilter()
    {
        if(filter == null) {
            try {
                if(hasKey("fltr")) {
                    JSONObject filterJson = optJObject("fltr");
                    if (filterJson != null)
                        filter = new UserProfile(filterJson);
                }
            } catch(Exception e)
            {}
            if(filter == null)
                filter = new UserProfile();
        }
        return filter;
    }

    public List getFilterLabels()
    {
        return getFilter().getLangs();
    }

    public Venue getFirstPlace()
    {
        List places = getFilter().getLocations();
        if(places != null && !places.isEmpty())
            return (Venue)places.get(0);
        else
            return null;
    }

    public AddressGeoEntry getFilterLocation()
    {
        return getFilter().getGeolocation();
    }

    public void setAddress(String _address)
    {
        address = _address;
        if(TextUtils.isEmpty(address))
            remove("address");
        else
            put("address", address);
    }

    public void setFilterTags(List value)
    {
        getFilter().setCats(value);
    }

    public void setFilterLabels(List value)
    {
        getFilter().setLangs(value);
    }

    /**
     * Replaces the whole location list: a null value clears it, and any other value leaves exactly
     * one entry.
     */
    public void setPlace(Venue value)
    {
        UserProfile filter = getFilter();
        List places = new ArrayList();
        if(value != null)
            places.add(value);
        filter.setLocations(places);
    }

    public void setLocation(AddressGeoEntry value)
    {
        getFilter().setGeolocation(value);
    }

    /**
     * The cached profile is written back first; without this step, edits made through the setters
     * would be missing from the returned JSON.
     */
    public JSONObject toJObject()
    {
        setFilter(getFilter());
        return super.toJObject();
    }

    /**
     * Round-trips through JSON text so the copy shares no objects with this filter; if that text
     * fails to parse, an empty filter is returned.
     */
    public SearchFilter copy()
    {
        try
        {
            return fromJson(new JSONObject(toJObject().toString()));
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        return createEmpty();
    }

    public boolean equalsFilter(SearchFilter searchFilter)
    {
        return listsEqual(getFilterTags(), searchFilter.getFilterTags()) && listsEqual(getFilterLabels(), searchFilter.getFilterLabels()) && locationsEqual(getFilterLocation(), searchFilter.getFilterLocation()) && placesEqual(getFirstPlace(), searchFilter.getFirstPlace());
    }

    public String getAddress()
    {
        // The JSON value is read once; after a non-null value is cached, only setAddress changes
        // what this returns.
        if(address == null)
            address = optString("address");
        return address;
    }

    private String address;
    private UserProfile filter;
}
