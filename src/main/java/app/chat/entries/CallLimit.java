/*
 * Holds a call limit record for one device: the call type, device id, limit and remaining count.
 * fromJson fills it from a JSONObject with opt defaults of 0 or "". toJObject writes all four keys
 * unconditionally. Unlike CallInfo, there is no unset marker.
 */
package app.chat.entries;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CallLimit implements JsonHelper.IJson {

    private int callType;
    private String devId;
    private int limit;
    private int rest;

    /**
     * A null json gives an instance with zero ints and a null devId; otherwise a missing dev_id
     * becomes "".
     */
    public static CallLimit fromJson(JSONObject json) {

        CallLimit result = new CallLimit();

        if (json != null) {
            result.setCallType(json.optInt("callType"));
            result.setDevId(json.optString("dev_id"));
            result.setRest(json.optInt("rest"));
            result.setLimit(json.optInt("limit"));
        }
        return result;
    }

    public int getCallType() {
        return callType;
    }

    public String getDevId() {
        return devId;
    }

    public int getLimit() {
        return limit;
    }

    public int getRest() {
        return rest;
    }

    public CallLimit setCallType(int callType) {
        this.callType = callType;
        return this;
    }

    public CallLimit setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public CallLimit setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public CallLimit setRest(int rest) {
        this.rest = rest;
        return this;
    }

    /**
     * All keys are always written, so a zero limit or rest appears as 0 in the output.
     */
    @Override
    public JSONObject toJObject() throws JSONException {

        JSONObject result = new JSONObject();

        result.put("callType", getCallType());
        result.put("dev_id", getDevId());
        result.put("rest", getRest());
        result.put("limit", getLimit());

        return result;
    }
}
