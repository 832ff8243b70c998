/*
 * Holds one message carried by a push notification and converts it to and from JSON using short
 * keys. newInstance and toJObject read and write the same ten keys: msg, time, tp2, mid, mnum,
 * pmid, pmnum, sstl, vstl and transfer_info. Parsing can start from a JSONObject or from raw text.
 * Missing keys fall back to empty strings or zero. Errors in either direction are logged and not
 * rethrown.
 */
package com.daltador.alive.servers.push;

import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogHelper;

import payment.PaymentFields;

import org.json.JSONObject;

public class NotificationEntry implements JsonHelper.IJson {
    /**
     * The empty-string defaults mean a newly constructed entry returns non-null text, although the
     * setters can still store null.
     */
    private String _message = "";
    private String _time = "";
    private int _type2;
    private int _messageId;
    private int _messageNumber;
    private int _parentMessageId;
    private int _parentMessageNumber;
    private int _senderStyle;
    private int _visibleStyle;
    private PaymentFields _transferInfo;

    /**
     * These three getters are private, so parent message id, sender style and visible style are
     * read back only by toJObject.
     */
    private int getParentMessageId() {
        return _parentMessageId;
    }

    private int getSenderStyle() {
        return _senderStyle;
    }

    private int getVisibleStyle() {
        return _visibleStyle;
    }

    /**
     * Missing keys give 0 or an empty string. For example, {"mid":7} yields message id 7 and 0 for
     * every other number. transfer_info is always wrapped in a new PaymentFields, even when the
     * key is absent and optJSONObject hands the constructor null.
     */
    public static NotificationEntry newInstance(JSONObject q) {
        NotificationEntry entry = new NotificationEntry();
        entry.setMessage(q.optString("msg", ""));
        entry.setTime(q.optString("time", ""));
        entry.setType2(q.optInt("tp2", 0));
        entry.setMessageId(q.optInt("mid", 0));
        entry.setMessageNumber(q.optInt("mnum", 0));
        entry.setParentMessageId(q.optInt("pmid", 0));
        entry.setParentMessageNumber(q.optInt("pmnum", 0));
        entry.setSenderStyle(q.optInt("sstl"));
        entry.setVisibleStyle(q.optInt("vstl"));
        entry.setTransferInfo(new PaymentFields(q.optJSONObject("transfer_info")));
        return entry;
    }

    /**
     * Returns null instead of throwing when the text cannot be parsed, so callers must check the
     * result before using it.
     */
    public static NotificationEntry newInstance(String q) {
        try {
            return newInstance(new JSONObject(q));
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
        return null;
    }

    public String getMessage() {
        return _message;
    }

    public int getMessageId() {
        return _messageId;
    }

    public int getMessageNumber() {
        return _messageNumber;
    }

    public int getParentMessageNumber() {
        return _parentMessageNumber;
    }

    public String getTime() {
        return _time;
    }

    public PaymentFields getTransferInfo() {
        return _transferInfo;
    }

    public int getType2() {
        return _type2;
    }

    public void setMessage(String q) {
        _message = q;
    }

    public void setMessageId(int q) {
        _messageId = q;
    }

    public void setMessageNumber(int q) {
        _messageNumber = q;
    }

    public void setParentMessageId(int q) {
        _parentMessageId = q;
    }

    public void setParentMessageNumber(int q) {
        _parentMessageNumber = q;
    }

    public void setSenderStyle(int q) {
        _senderStyle = q;
    }

    public void setTime(String q) {
        _time = q;
    }

    public void setTransferInfo(PaymentFields q) {
        _transferInfo = q;
    }

    public void setType2(int q) {
        _type2 = q;
    }

    public void setVisibleStyle(int q) {
        _visibleStyle = q;
    }

    /**
     * Writes the same keys that newInstance reads, so this output can be parsed back into an
     * equivalent entry. If a put throws, the error is logged and the object is returned holding
     * only the keys written before the failure.
     */
    @Override
    public JSONObject toJObject() {
        JSONObject result = new JSONObject();
        try {
            JsonHelper.putString(result, "msg", getMessage());
            JsonHelper.putString(result, "time", getTime());
            JsonHelper.putInteger(result, "tp2", getType2());
            JsonHelper.putInteger(result, "mid", getMessageId());
            JsonHelper.putInteger(result, "mnum", getMessageNumber());
            JsonHelper.putInteger(result, "pmid", getParentMessageId());
            JsonHelper.putInteger(result, "pmnum", getParentMessageNumber());
            JsonHelper.putInteger(result, "sstl", getSenderStyle());
            JsonHelper.putInteger(result, "vstl", getVisibleStyle());
            JsonHelper.putEntry(result, "transfer_info", getTransferInfo());
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
        return result;
    }
}
