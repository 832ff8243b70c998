/*
 * Currency and amount pair stored as strings under "currency" and "amount" and read back on every
 * call without caching.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class PriceEntry extends JsonEntry {

    PriceEntry(String currency, String amount){

        put("currency", currency);
        put("amount", amount);
    }

    public String getAmount(){
        return optString("amount");
    }

    public String getCurrency(){
        return optString("currency");
    }

    public PriceEntry(JSONObject source) {
        super(source);
    }
}
