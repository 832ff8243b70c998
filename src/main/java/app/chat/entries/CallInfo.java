/*
 * Holds the details of a call event and converts them to and from org.json objects. fromJson reads
 * each key with opt defaults, and toJObject writes back only the fields that differ from the -1
 * marker or are non-empty strings. A key missing from the input is read as 0 or "" rather than -1.
 * The string fields are then omitted on output, but a zero int field is written, e.g. a missing
 * "rest" comes back out as "rest": 0.
 */
package app.chat.entries;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CallInfo implements JsonHelper.IJson {

    /**
     * The -1 defaults mark a field as unset, so toJObject leaves it out; a null JSON passed to
     * fromJson keeps all these defaults.
     */
    private int callType = -1;
    private String callerId;
    private String devId;
    private long duration = -1;
    private int errCode = -1;
    private String errMsg;
    private int missedCalls = -1;
    private int rest = -1;

    /**
     * Always returns a new instance, never null, even when json is null.
     */
    public static CallInfo fromJson(JSONObject json) {
        CallInfo result = new CallInfo();
        if (json != null) {
            // The inner optInt is the fallback: "callType" wins when present, otherwise "type" is
            // used, and 0 results when both are absent.
            result.setCallType(json.optInt("callType", json.optInt("type")));
            result.setDevId(json.optString("dev_id"));
            result.setRest(json.optInt("rest"));
            result.setDuration(json.optLong("duration"));
            result.setCallerId(json.optString("caller_id"));
            result.setMissedCalls(json.optInt("missed_calls"));
            result.setErrCode(json.optInt("errCode"));
            result.setErrMsg(json.optString("errMsg"));
        }
        return result;
    }

    public int getCallType() {
        return callType;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getDevId() {
        return devId;
    }

    public long getDuration() {
        return duration;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getMissedCalls() {
        return missedCalls;
    }

    public int getRest() {
        return rest;
    }

    public CallInfo setCallType(int callType) {
        this.callType = callType;
        return this;
    }

    public CallInfo setCallerId(String callerId) {
        this.callerId = callerId;
        return this;
    }

    public CallInfo setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public CallInfo setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public CallInfo setErrCode(int errCode) {
        this.errCode = errCode;
        return this;
    }

    public CallInfo setErrMsg(String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    public CallInfo setMissedCalls(int missedCalls) {
        this.missedCalls = missedCalls;
        return this;
    }

    public CallInfo setRest(int rest) {
        this.rest = rest;
        return this;
    }

    /**
     * Each write is guarded so that unset fields produce no key, and an all-default instance
     * serializes to {}.
     */
    @Override
    public JSONObject toJObject() throws JSONException {

        JSONObject obj = new JSONObject();

        if(getCallType() != -1) {
            // The call type is written under both "callType" and "type", matching the two names
            // fromJson accepts.
            obj.put("callType", getCallType());
            obj.put("type", getCallType());
        }
        // TextUtils.isEmpty treats both null and "" as empty, so the "" produced by optString for
        // a missing key is not written back.
        if(!TextUtils.isEmpty(getDevId())) obj.put("dev_id", getDevId());
        if(getRest() != -1) obj.put("rest", getRest());
        if(getDuration() != -1) obj.put("duration", getDuration());
        if(getMissedCalls() != -1) obj.put("missed_calls", getMissedCalls());
        if(!TextUtils.isEmpty(getCallerId())) obj.put("caller_id", getCallerId());
        if(getErrCode() != -1) obj.put("errCode", getErrCode());
        if(!TextUtils.isEmpty(getErrMsg())) obj.put("errMsg", getErrMsg());

        return obj;
    }
}
