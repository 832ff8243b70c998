package com.daltador.alive.common.entities.products;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.models.EntriesText;

import org.json.JSONObject;

/**
 * Header parsed from JSON. The type decides whether it is a category or a dorbeno.
 */
public class DorbenoHeader {
    private static final int CATEGORY_TYPE = 2;
    private static final String ID = "id";
    private static final int DORBENO_TYPE = 1;
    private static final String TEXTS = "texts";
    private static final String TYPE = "type";
    private final int _id;
    private final int _type;
    private final EntriesText _texts;
    
    public DorbenoHeader(JSONObject json) {
        // optInt yields 0 for a missing id or type, and 0 matches neither isCategory nor
        // isDorbeno.
        _id = json.optInt(ID);
        _type = json.optInt(TYPE);
        _texts = checkEntriesText(new EntriesText(json.optJSONObject(TEXTS)));
    }
    
    /**
     * When the "en" text is non-empty it becomes the default text; otherwise the entries are left
     * as parsed.
     */
    private EntriesText checkEntriesText(EntriesText entries) {
        String defaultText = entries.getText("en");
        if(!TextUtils.isEmpty(defaultText))
            entries.setDefaultText(defaultText);
        return entries;
    }
    
    public int getId() {
        return _id;
    }
    
    public EntriesText getTexts() {
        return _texts;
    }
    
    public int getType() {
        return _type;
    }
    
    public boolean isCategory() {
        return _type == CATEGORY_TYPE;
    }

    public boolean isDorbeno() {
        return _type == DORBENO_TYPE;
    }
}
