/*
 * Read-only view over one account object from a payment reply, with each JSON field read through a
 * typed getter. PayResponse.getAccounts builds one of these for each element of its "accs" array.
 */
package payment;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class AccountInfo extends JsonEntry {

    public AccountInfo(JSONObject source) {
        super(source);
    }

    public String getLimitTransfer() {
        return optString("limit_transfer");
    }

    public String getAmount() {
        return optString("amount");
    }

    public String getCurrency() {
        return optString("currency");
    }

    /**
     * Reads the key exactly as it is spelled here, which differs from the getter name, so any
     * rename must keep the key string as it is.
     */
    public String getConvRate() {
        return optString("conv_rate_uuuustttd");
    }

    public int getDecimalPlaces() {
        return optInt("decimalplaces");
    }

    public String getFee() {
        return optString("fee");
    }

    public String getAccId() {
        return optString("acc_id");
    }

    public String getLimitRedpacket() {
        return optString("limit_redpacket");
    }
}
