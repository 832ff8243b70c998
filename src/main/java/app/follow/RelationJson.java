/*
 * Wraps a JSON object so a relation can be sent to and read from the server. Setters write keys
 * into the object and getters read them with optString and optInt. The date lives under the key
 * "time", not "date". The ProfileRelation constructor copies users, type, uuid, prot, date, data
 * and action, but not the row id or state.
 */
package app.follow;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class RelationJson extends JsonEntry implements IEntry {
    public RelationJson(JSONObject object) {
        super(object);
    }

    public void setUserA(String userA) {
        put("userA", userA);
    }

    public void setUserB(String userB) {
        put("userB", userB);
    }

    public String getData() {
        return this.optString("data");
    }

    public String getDate() {
        return this.optString("time");
    }

    @Override
    public int getId() {
        // The JSON form has no database row, so the id is reported as -1.
        return -1;
    }

    public String getUuid() {
        return this.optString("uuid");
    }

    public void setType(int type) {
        this.put("type", type);
    }

    public void setUuid(String uuid) {
        this.put("uuid", uuid);
    }

    public int getProt(){
        return  this.optInt("prot");
    }

    public void setAction(int action) {
        this.put("action", action);
    }

    public void setData(String data) {
        this.put("data", data);
    }

    public void setDate(String date) {
        this.put("time", date);
    }

    public void setProt(int prot) {
        this.put("prot", prot);
    }

    public RelationJson(ProfileRelation relation){
        this.setUserA(relation.getUserA());
        this.setUserB(relation.getUserB());
        this.setType(relation.getType());
        this.setUuid(relation.getUuid());
        this.setProt(relation.getProt());
        this.setDate(relation.getDate());
        this.setData(relation.getData());
        this.setAction(relation.getAction());
    }
}
