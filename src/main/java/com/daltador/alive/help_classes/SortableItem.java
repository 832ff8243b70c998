/*
 * Holds one rateable entry keyed by locale, with rating, type, sort, date and data values that
 * round-trip through fromJson and toJson under the same keys. Two raw comparators order lists of
 * these items, and equality looks only at the locale.
 */
package com.daltador.alive.help_classes;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class SortableItem {

    /**
     * Orders by rating descending, then by sort ascending. For example, ratings 5 and 3 give 3 - 5
     * = -2, so the 5 comes first; equal ratings with sort 1 and 4 give -3, putting sort 1 first.
     */
    public static final Comparator ratingComparator = (object, other) -> compareByRating(((SortableItem) object), (SortableItem) other);
    /**
     * Orders by sort ascending only, ignoring rating.
     */
    public static final Comparator sortComparator = (object, other) -> compareBySort(((SortableItem) object), (SortableItem) other);

    private String locale = "";
    private int rating = 0;
    private int type = 0;
    private int sort = 0;
    private String date = "";
    private String data = "";

    public static SortableItem createDefault() {
        SortableItem instance = new SortableItem();
        instance.locale = "";
        instance.rating = 0;
        instance.type = 0;
        instance.sort = 0;
        instance.date = "";
        instance.data = "";
        return instance;
    }

    /**
     * Any missing key falls back to the same empty or zero value that createDefault uses.
     */
    public static SortableItem fromJson(JSONObject json) {
        SortableItem rating = new SortableItem();
        rating.locale = json.optString("locale", "");
        rating.rating = json.optInt("rating", 0);
        rating.type = json.optInt("type", 0);
        rating.sort = json.optInt("sort", 0);
        rating.date = json.optString("date", "");
        rating.data = json.optString("data", "");
        return rating;
    }

    private static int compareByRating(SortableItem lhs, SortableItem rhs) {
        int result = rhs.getRating() - lhs.getRating();
        if (result == 0) {
            result = lhs.getSort() - rhs.getSort();
        }

        return result;
    }

    private static int compareBySort(SortableItem lhs, SortableItem rhs) {
        return lhs.getSort() - rhs.getSort();
    }

    @Override
    public SortableItem clone() {
        SortableItem instance = new SortableItem();
        instance.locale = locale;
        instance.rating = rating;
        instance.type = type;
        instance.sort = sort;
        instance.date = date;
        instance.data = data;
        return instance;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject instanceof SortableItem) {
            SortableItem otherItem = ((SortableItem) otherObject);
            return locale.equals(otherItem.locale);
        }

        return super.equals(otherObject);
    }

    public String getLocale() { return locale; }
    public int getRating() { return rating; }
    public int getSort() { return sort; }

    /**
     * Setters return this so calls can be chained.
     */
    public SortableItem setLocale(String newLocale) {
        locale = newLocale;
        return this;
    }

    public SortableItem setRating(int newRating) {
        rating = newRating;
        return this;
    }

    public SortableItem setType(int newType) {
        type = newType;
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("locale", locale);
        object.put("rating", rating);
        object.put("type", type);
        object.put("sort", sort);
        object.put("date", date);
        object.put("data", data);
        return object;
    }
}
