/*
 * Reads and writes a JSON extra attached to a profile relation, which holds an alias under one
 * key. getExtras and getAlias parse the relation's data string through getModel(String), which
 * returns a model even when parsing fails. setAlias stores the value into the inherited JSON
 * entry.
 */
package com.daltador.alive.models.favorites;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.follow.ProfileRelation;
import follow.FollowListener;

public class HPExtraInfoModel extends JsonEntry {
    private static final String KEY_ALIAS = "alias";

    public static void createUpdateAlias(UserProfileData profileShort, String value, FollowListener response, UserSessionContext profileSession) {
        profileSession.getProfileId();
    }

    public static String getCommonName(UserProfileData profileShort, UserSessionContext session) {
        return profileShort.getName();
    }

    /**
     * Returns null for a missing relation or when an exception escapes getData or getModel; the
     * error is logged, not rethrown.
     */
    public static HPExtraInfoModel getExtras(ProfileRelation followRelation) {
        if (followRelation != null) {
            try {
                return getModel(followRelation.getData());
            } catch (Exception error) {
                LogHelper.error(error);
            }
        }

        return null;
    }

    public static HPExtraInfoModel getModel() {
        return new HPExtraInfoModel();
    }

    private static String getAlias(ProfileRelation relation) {
        HPExtraInfoModel model = getExtras(relation);
        return model != null ? model.getAlias() : null;
    }

    /**
     * Never returns null: null, empty or malformed data yields a model with no alias. The finally
     * block sets the alias only when parsing succeeded, and optString gives an empty string when
     * the key is absent.
     */
    public static HPExtraInfoModel getModel(String data) {
        HPExtraInfoModel model = getModel();
        if (data != null) {
            JSONObject jsonModel = null;
            try {
                if (!StringHelper.isNullOrEmpty(data)) jsonModel = new JSONObject(data);
            } catch (JSONException ex) {
                LogHelper.error(ex);
            } finally {
                if (jsonModel != null)
                    model.setAlias(jsonModel.optString(KEY_ALIAS));
            }
            return model;
        }
        return model;
    }

    public String getAlias() {
        return optString(KEY_ALIAS);
    }

    public HPExtraInfoModel setAlias(String value) {
        put(KEY_ALIAS, value);
        return this;
    }
}
