/*
 * Read-only view over the "order" object of a payment reply, as returned by PayResponse.getOrder,
 * with typed getters for its date, id, pay type, status and amount.
 */
package payment;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class OrderInfo extends JsonEntry{

    public OrderInfo(JSONObject source) {
        super(source);
    }

    public String getDateString() {
        return optString("date");
    }

    public String getOrderId() {
        return optString("order_id");
    }

    public int getPayType() {
        return optInt("pay_tp");
    }

    public int getStatus() {
        return optInt("status");
    }

    /**
     * Unlike the other getters, this one passes "0" as the fallback value for a missing amount.
     */
    public String getPayAmount() {
        return optStringSafe("pay_amount", "0");
    }
}
