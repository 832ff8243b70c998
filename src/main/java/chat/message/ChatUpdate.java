/*
 * Carries a chat's sync fields under short keys: last view id lvi, read id lri, last position lpi,
 * guid cguid, start number stmn, limit limn, last id lid, last item text lit and time lvd, last
 * view number lvmn, delete point delto, state data and parameters prm. ChatEntry.toChatUpdate
 * fills these and ChatEntry.applyUpdate reads them. It also carries messages under "m" built as
 * MessageEntry objects, users under "us" and receipts under "rguid". The user id set is kept only
 * in memory.
 */
package chat.message;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatUpdate extends JsonEntry implements JsonEntry.IListCreator {
    /**
     * Held as a plain field and never written into the JSON.
     */
    private Set userIds;

    public ChatUpdate() {
    }

    public ChatUpdate(JSONObject jsonObject) {
        super(jsonObject);
    }

    public String getParameters() {
        return optString("prm");
    }

    public String getUserUid() {
        return optString("u");
    }

    public ReceiptMap getReceipts() {
        JSONObject rguid = optObject("rguid");
        // Never null: a missing "rguid" gives an empty ReceiptMap.
        return ((rguid != null) ? new ReceiptMap(rguid) :
                new ReceiptMap());
    }

    public Integer getType() {
        return optInt("tp");
    }

    public String getType2() {
        return optString("tp2");
    }

    public List getUsers() {
        return getFromArray("us");
    }

    public boolean hasVersion() {
        return hasKey("v");
    }

    /**
     * Called for each element of "m" when getMessages passes this object as list creator; the name
     * is not used.
     */
    public MessageEntry newItem(String name, JSONObject jsonObject) {
        return new MessageEntry(jsonObject);
    }

    public void setChatId(String icid) {
        put("icid", icid);
    }

    public int getLastPosition() {
        return optInt("lpi", 0);
    }

    public void setChatGuid(String cguid) {
        put("cguid", cguid);
    }

    public void setData(String data) {
        put("data", data);
    }

    public void setDeleteTo(int dto) {
        put("delto", dto);
    }

    public void setStartMessageNumber(int start) {
        put("stmn", start);
    }

    public String getLastItemText() {
        return optString("lit", "");
    }

    public void setLastId(int lid) {
        put("lid", lid);
    }

    public void setLimitNumber(int limn) {
        put("limn", limn);
    }

    public void setLastItemText(String lit) {
        put("lit", lit);
    }

    public void setLastPosition(int lpi) {
        put("lpi", lpi);
    }

    public void setReadId(Integer lri) {
        put("lri", lri);
    }

    public void setLastViewNumber(int lvmn) {
        put("lvmn", lvmn);
    }

    public void setLastItemTime(String lvd) {
        put("lvd", lvd);
    }

    public void setLastViewId(Integer lvi) {
        put("lvi", lvi);
    }

    public void setUserIds(Set userIds) {
        this.userIds = userIds;
    }

    public void setStartNumber(int number) {
        put("start_mn", number);
    }

    public void setEndNumber(int number) {
        put("end_mn", number);
    }

    public void setParameters(String prm) {
        put("prm", prm);
    }

    /**
     * Returns -1 when absent, and ChatEntry.updateLastId then keeps its value, since it only
     * raises.
     */
    public int getLastId() {
        return optInt("lid", -1);
    }

    public String getChatId() {
        return optString("icid");
    }

    public String getData() {
        return optString("data");
    }

    public String getDate() {
        return optString("dt");
    }

    public String getVersion() {
        return optString("v");
    }

    public int getDeleteTo() {
        return optInt("delto");
    }

    public List newList() {
        return new ArrayList();
    }

    public int getLimitNumber() {
        return optInt("limn", -1);
    }

    public int getLastViewNumber() {
        return optInt("lvmn", -1);
    }

    public int getStartMessageNumber() {
        // Returns -1 when absent, which setStep ignores because it accepts only values above 0.
        return optInt("stmn", -1);
    }

    public void setReceipt(String key, String receipt)
            throws JSONException {
        JSONObject rguid = optObject("rguid");
        if (rguid == null)
            rguid = new JSONObject();
        rguid.put(key, receipt);
        put("rguid", rguid);
    }

    public String getLastItemTime() {
        return optString("lvd", "");
    }

    public String getChatGuid() {
        return optString("cguid");
    }

    public int getReadId() {
        // Returns 0 when absent, unlike the -1 defaults of lid, limn, lvmn and stmn.
        return optInt("lri", 0);
    }

    public Integer getLastViewId() {
        return optInt("lvi");
    }

    public Set getUserIds() {
        return userIds;
    }

    public List getMessages() {
        return getFromArray("m", this);
    }
}
