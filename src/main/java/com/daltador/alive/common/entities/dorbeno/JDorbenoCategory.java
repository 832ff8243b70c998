/*
 * Reads a category's two icon keys lazily and reports itself as not a phrase. It hands out its
 * "subItems" array either raw or converted into typed objects by a creator the caller supplies.
 */
package com.daltador.alive.common.entities.dorbeno;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Category node of a dorbeno tree; its "subItems" may hold phrases or further categories.
 */
public class JDorbenoCategory extends DorbenoEntryBase {
    private String _icon;
    private String _icon2x;

    public JDorbenoCategory(JSONObject jObject) {
        super(jObject);
    }

    public String getIcon() {
        if (this._icon == null) {
            this._icon = optString("ico");
        }
        return this._icon;
    }

    public String getIcon2X() {
        if (this._icon2x == null) {
            this._icon2x = optString("ico2x");
        }
        return this._icon2x;
    }

    /**
     * Unlike the icon getters, sub-items are not cached. Each call reads the array again, and each
     * typed call converts it again.
     */
    public JSONArray getSubItems() {
        return optArray("subItems");
    }

    public <T> List<T> getSubItems(JsonEntry.IListCreator<T> creator) {
        return JsonHelper.toList(optArray("subItems"), creator);
    }

    @Override
    public boolean isPhrase() {
        return false;
    }
}
