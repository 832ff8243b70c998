/*
 * Request body that carries one account id under the "acc_id" key.
 */
package payment;

import com.daltador.alive.common.serialization.JsonEntry;

public class AccountIdEntry extends JsonEntry{

    public void setAccountId(String accountId) {
        put("acc_id", accountId);
    }
}
