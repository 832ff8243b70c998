/*
 * Turns profile JSON into a JsonUserProfile and hands it back under three return types; every
 * entry point ends in JsonUserProfile.fromJsonObject. Text input is parsed first, and malformed
 * text is logged and gives null instead of throwing.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public abstract class EntityFactory {

    public static FullProfileDetails fromString(String text) {
        return parseSafe(text);
    }

    public static FullProfileDetails fromJson(JSONObject root) {
        return parseJson(root);
    }

    static JsonUserProfile parseSafe(String json) {
        try {
            JSONObject root = new JSONObject(json);
            return parseJson(root);
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return null;
    }

    private static JsonUserProfile parseJson(JSONObject root) {
        return JsonUserProfile.fromJsonObject(root);
    }

    public static UserProfileData fromJsonSettings(JSONObject root) {
        return parseJson(root);
    }
}
