/*
 * Base for entries that carry "amount" and "currency" strings; both are read from the JSON on
 * every call without caching.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

abstract class AmountEntry extends JsonEntry {

    AmountEntry(JSONObject source) {
        super(source);
    }

    public String getAmount(){
        return optString("amount");
    }

    public String getCurrency(){
        return optString("currency");
    }
}
