/*
 * Parses the pbType number out of a JSON text, and falls back to 0 when the text is empty,
 * malformed or lacks the key.
 */
package com.daltador.alive.common.entities.dorbeno;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogWriter;

import org.json.JSONObject;

/**
 * Holds the dorbeno type parsed from the "data" text.
 */
public class DorbenoData {
    private final int _pbType;

    public DorbenoData(int pbType) {
        this._pbType = pbType;
    }

    public static DorbenoData fromJson(String json) {
        if (StringHelper.isEmpty(json)) {
            return new DorbenoData(0);
        }
        try {
            return new DorbenoData(new JSONObject(json).optInt("pbType", 0));
        } catch (Exception e) {
            LogWriter.logError(e);
            return new DorbenoData(0);
        }
    }

    public int getPbType() {
        return this._pbType;
    }
}
