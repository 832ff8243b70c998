/*
 * JSON record of one message under short keys: icid for chat id, msg for text, uid for user, tp,
 * tp2 and tp3 for types, role, tid for thread, time, guid, data, id, am for amount and msg_number.
 * Absent keys read as -1 for msg_number and role, 0 for am and an empty string for guid.
 * ChatUpdate builds one for each element of its "m" array.
 */
package chat.message;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class MessageEntry extends JsonEntry {
    public MessageEntry() {
        this(new JSONObject());
    }

    public MessageEntry(JSONObject jsonObject) {
        super(jsonObject);
    }

    public int getMsgNumber() {
        return optInt("msg_number", -1);
    }

    public void setChatId(String icid) {
        put("icid", icid);
    }

    public void setData(String data) {
        put("data", data);
    }

    public void setGuid(String guid) {
        put("guid", guid);
    }

    public void setRoleId(int role) {
        put("role", role);
    }

    public void setThreadId(int tid) {
        put("tid", tid);
    }

    public void setText(String msg) {
        put("msg", msg);
    }

    public void setTime(String time) {
        put("time", time);
    }

    public void setType2(int tp2) {
        put("tp2", tp2);
    }

    public void setType3(int tp3) {
        put("tp3", tp3);
    }

    public void setUserId(String uid) {
        put("uid", uid);
    }

    public String getChatId() {
        return optString("icid");
    }

    public String getData() {
        return optString("data");
    }

    public int getRoleId() {
        return optInt("role", -1);
    }

    public String getText() {
        return optString("msg");
    }

    public int getType() {
        return optInt("tp");
    }

    public int getType2() {
        return optInt("tp2");
    }

    public int getType3() {
        return optInt("tp3");
    }

    public String getUserId() {
        return optString("uid");
    }

    public void setType(int type) {
        put("tp", type);
    }

    public int getAmount() {
        return optInt("am", 0);
    }

    public String getGuid() {
        return optString("guid", "");
    }

    public Integer getId() {
        // Returned boxed; ChatMessage.IdComparator calls intValue on it to sort entries by id.
        return optInt("id");
    }

    public int getThreadId() {
        return optInt("tid");
    }

    public String getTime() {
        return optString("time");
    }
}
