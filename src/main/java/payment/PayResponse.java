/*
 * Parsed reply of a payment call that also serves as a gifts SendResult. Success means status_code
 * is 0. Accounts are read from the "accs" array inside "data", and the order is read from the
 * top-level "order" object.
 */
package payment;

import app.gifts.SendResult;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.List;

import org.json.JSONObject;

public class PayResponse extends JsonEntry implements SendResult {

    public PayResponse(JSONObject source) {
        super(source);
    }

    private JSONObject getData(){
        return optJObject("data");
    }

    @Override
    public boolean isSuccess() {
        return getStatusCode() == 0;
    }

    public List getAccounts() {
        // Each element of data.accs is wrapped by the AccountInfo constructor.
        return JsonHelper.collectNonNull(getData().optJSONArray("accs"), AccountInfo::new);
    }

    public OrderInfo getOrder() {
        return new OrderInfo(optJObject("order"));
    }

    public String getSign() {
        return optString("sign");
    }

    public int getStatusCode() {
        // A missing status_code defaults to 0, so a reply without that key counts as a success.
        return optInt("status_code", 0);
    }

    /**
     * Package-private, so only classes in the payment package, such as ErrorPayResponse, can set
     * the code.
     */
    void setStatusCode(int code){
        put("status_code", code);
    }
}
