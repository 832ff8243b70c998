/*
 * Request body for acting on an order. It stores an integer action code, free-text details and the
 * target order id, each under its own key.
 */
package payment;

import com.daltador.alive.common.serialization.JsonEntry;

public class OrderActionRequest extends JsonEntry {

    public void setAction(int action) {
        put("action", action);
    }

    public void setActionDetails(String details) {
        put("action_details", details);
    }

    public void setOrderId(String orderId) {
        put("order_id", orderId);
    }
}
