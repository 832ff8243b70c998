/*
 * User reference with "uid", "objectUserName", "type" and "id" keys. Setters write the JSON and a
 * field together, and the uid and name getters read their keys once and cache them.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class UserEntry extends JsonEntry {

    private String uid;
    private String objectUserName;
    private Integer type;
    private Long id;

    public UserEntry(){}

    public void setType(int value){
        this.type = value;
        put("type", value);
    }

    public String getUid() {
        // While uid is null, the key is read again on each call.
        if(uid == null)
            uid = optString("uid");
        return uid;
    }

    public String getObjectUserName(){
        if(objectUserName == null)
            objectUserName = optString("objectUserName");
        return objectUserName;
    }

    public void setId(long value) {
        put("id", this.id = value);
    }

    public void setUid(String value) {
        put("uid", this.uid = value);
    }

    public void setObjectUserName(String value) {
        put("objectUserName", this.objectUserName = value);
    }

    public UserEntry(JSONObject source){super(source);}
}
