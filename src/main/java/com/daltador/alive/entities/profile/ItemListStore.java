package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stores a list of profile links under the "hs" key.
 */
public class ItemListStore implements EntryListProvider {
    private List items;
    private JSONObject json = new JSONObject();

    /**
     * @param linksString - the store as a JSON string
     * @return null if linksString is empty or invalid, a new instance of ItemListStore, otherwise
     */
    public static ItemListStore fromJson(String linksString) {
        // Returns null instead of throwing, both for empty input and for invalid JSON.
        if (TextUtils.isEmpty(linksString)) {
            return null;
        }
        try {
            JSONObject linksJson = new JSONObject(linksString);
            return new ItemListStore(linksJson);
        } catch (Exception exc) {
            return null;
        }
    }

    private JsonEntry.IListCreator createItemCreator() {
        return new JsonEntry.IListCreator() {
            @Override
            public ProfileLink newItem(String key, JSONObject obj) {
                return new ProfileLink(obj);
            }

            @Override
            public List newList() {
                return new ArrayList();
            }
        };
    }

    @Override
    public List getItems() {
        // A store built with a null object returns null here, even after addItem.
        if (json == null) {
            return null;
        }
        // Items are parsed once and cached. A parse failure is logged and leaves items null, so
        // the next call parses again.
        if (items == null) {
            try {
                items = json.has("hs") ? JsonHelper.toList(json.getJSONArray("hs"), createItemCreator()) : null;
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }
        return items;
    }

    /**
     * Reads the "hs" entries from json first if they have not been read yet, so the new item is
     * appended to them.
     */
    public void addItem(ProfileLink item) {
        getItems();
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }

    /**
     * Writes only "hs" from the current items; other keys in the source object are not carried
     * over. Returns null if building the array fails.
     */
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try {
            getItems();
            data.put("hs", JsonHelper.toJsonArray(items));
        } catch (Exception ex) {
            data = null;
            LogHelper.error(ex);
        }
        return data;
    }

    public ItemListStore(JSONObject json) {
        this.json = json;
    }

    public ItemListStore() {
    }
}
