package payment;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

/**
 * The payment of a transfer message as a notification carries it: type, amount and currency,
 * under the keys of the payment entry.
 */
public class PaymentFields extends JsonEntry {
    private static final String PAY_TYPE = "pay_tp";
    private static final String AMOUNT = "pay_amount";
    private static final String CURRENCY = "pay_currency";

    public PaymentFields() {
        super();
    }

    /** A missing object gives empty fields. */
    public PaymentFields(JSONObject json) {
        super(json);
    }

    /**
     * Copies the given keys that the source has, each under the name the mapper gives for it.
     */
    public void addMany(JSONObject source, String[] names, Functions.IF1<String, String> keyMapper) {
        if (source == null) {
            return;
        }
        for (String name : names) {
            if (source.has(name)) {
                put(keyMapper.call(name), source.opt(name));
            }
        }
    }

    public int getPaymentType() {
        return optInt(PAY_TYPE);
    }

    public String getAmount() {
        return optString(AMOUNT);
    }

    public String getCurrency() {
        return optString(CURRENCY);
    }
}
