/*
 * JSON-backed PaymentInfo. Getters read the keys on every call and setters write them directly,
 * with no cached fields.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class PaymentInfoEntry extends JsonEntry implements PaymentInfo{

    public PaymentInfoEntry(){}

    @Override
    public int getProvider(){
        // Returns -1 when "provider" is absent; getFinAccState uses the same default.
        return optInt("provider", -1);
    }

    @Override
    public int getFinAccState(){
        return optInt("finaccstate", -1);
    }

    @Override
    public boolean isGift(){
        // Only the value 1 counts as a gift; 0, 2 or a missing key all give false.
        return optInt("giftst", 0) == 1;
    }

    public void setProvider(int value){put("provider", value);}
    public void setFinAccState(int value){put("finaccstate", value);}
    public void setRevision(int value){put("revision", value);}
    public void setGift(int value){put("giftst", value);}

    public PaymentInfoEntry(JSONObject source){super(source);}
}
