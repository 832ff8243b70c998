/*
 * Adds gift fields to a payment order: target id and type and a message text. It also reads back
 * the fee, amount and currency from the order's JSON. Quantity is kept only in a Java field and is
 * never written into the JSON.
 */
package app.gifts;

import com.daltador.alive.help_classes.LogHelper;

import payment.PayOrderRequest;

import org.json.JSONObject;

/**
 * Extended payment order request for gift transactions.
 * Adds targeting and quantity information.
 */
public class GiftOrder extends PayOrderRequest {
    private int quantity;

    public int getQuantity() {
        return quantity;
    }

    public String getFee() {
        return optString("fee", "0");
    }

    /**
     * Reads the "data" object, adds "txt" and stores it back under "data" as a JSON string. Any
     * exception is logged and swallowed, and the order keeps its old data.
     */
    public void setMessage(String txt) {
        try {
            JSONObject data = optJObject("data");
            data.put("txt", txt);
            put("data", data.toString());
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public void setQuantity(int value) {
        quantity = value;
    }

    public void setTargetId(long targetChat) {
        put("target_id", targetChat);
    }

    public void setTargetType(int type) {
        put("target_type", type);
    }

    public String getAmount() {
        return optString("pay_amount", "0");
    }

    public String getCurrency() {
        return optJObject("data").optString("pay_currency");
    }
}
