/*
 * Request body for a payment order. The receiver, fee, limit, amount, description, details and pay
 * type are each stored as a flat key. The currency is the exception: it is nested inside a
 * serialized "data" string.
 */
package payment;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderRequest extends JsonEntry{

    public PayOrderRequest(JSONObject source) {
        super(source);
    }

    public PayOrderRequest() {

    }

    public void setReceiverUid(String uid) {
        put("receiver_uid", uid);
    }

    public void setFee(String fee) {
        put("fee", fee);
    }

    public void setLimit(String limit) {
        put("limit", limit);
    }

    /**
     * The currency goes into its own JSON object, and that object's text form is stored under
     * "data". The server therefore receives a string, not a nested object, and each call replaces
     * any earlier "data" value.
     */
    public void setPayCurrency(String currency) {
        try {
            JSONObject data = new JSONObject();
            data.put("pay_currency", currency);
            put("data", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setPayAmount(String amount) {
        put("pay_amount", amount);
    }

    public void setPayDesc(String desc) {
        put("pay_desc", desc);
    }

    public void setPayDetails(String details) {
        put("pay_details", details);
    }

    public void setPayType(int type) {
        put("pay_tp", type);
    }


}
