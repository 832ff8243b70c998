/*
 * Read-only view of a role record stored as JSON in the JsonEntry base class. Each getter reads
 * one key through the base class's optString, optInt or optArray. getTitles turns the "titles"
 * array of arrays into a jagged String array.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageRole extends JsonEntry {

    public MessageRole(String data) {
        super(data);
    }

    public MessageRole(JSONObject data) {
        super(data);
    }

    public String getAvatar() {
        return optString("avatar");
    }

    public String getAvatar2x() {
        return optString("avatar2x");
    }

    public String getAvatar2xHash() {
        return optString("avatar2xHash");
    }

    public String getAvatarHash() {
        return optString("avatarHash");
    }

    public int getId() {
        return optInt("id");
    }

    public String getName() {
        return optString("name");
    }

    public String getText() {
        return optString("text");
    }

    /**
     * Returns null when optArray gives no "titles" array. An element that is not an array becomes
     * a null row, and inner values go through optString. For example [["a","b"],5] gives rows
     * {"a","b"} and null.
     */
    public String[][] getTitles() {
        String[][] result = null;

        final JSONArray array = optArray("titles");

        if (array != null) {
            final int length1 = array.length();

            result = new String[length1][];

            for (int i = 0; i < length1; i++) {
                String[] subItems = null;
                JSONArray subarray = array.optJSONArray(i);

                if (subarray != null) {
                    int length2 = subarray.length();

                    subItems = new String[length2];

                    for (int j = 0; j < length2; j++) {
                        subItems[j] = subarray.optString(j);
                    }
                }

                result[i] = subItems;
            }
        }

        return result;
    }

}
