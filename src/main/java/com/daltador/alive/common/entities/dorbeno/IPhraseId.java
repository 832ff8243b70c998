package com.daltador.alive.common.entities.dorbeno;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Identifies a phrase by its own id, its category and its dorbeno.
 */
public interface IPhraseId extends IEntry, JsonHelper.IJson {
    int getCategoryId();

    @Override
    int getId();

    int getPhraseId();

    int getDorbenoId();

    @Override
    JSONObject toJObject() throws JSONException;
}
