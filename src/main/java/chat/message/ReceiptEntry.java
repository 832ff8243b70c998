/*
 * One receipt from a ReceiptMap: its map key, plus guid and lvi read from JSON. chatId and userId
 * are plain fields that stay 0 until set and are never written into the JSON.
 */
package chat.message;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class ReceiptEntry extends JsonEntry {
    private final String key;
    private int chatId;
    private int userId;

    public ReceiptEntry(String key, JSONObject jsonObject) {
        super(jsonObject);

        this.key = key;
    }

    public int getChatId() {
        return chatId;
    }

    public int getUserId() {
        return userId;
    }

    public String getGuid() {
        return optString("guid");
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getKey() {
        return key;
    }

    public int getLastViewId() {
        return optInt("lvi");
    }
}
