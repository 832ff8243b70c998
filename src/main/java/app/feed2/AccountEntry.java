/*
 * Wraps an account JSON object. Getters read "uid" and "crdate" on first call and cache them in
 * fields. Setters write the JSON key and the field together, so a later getUserId returns the
 * value just set.
 */
package app.feed2;

import app.model2.IEditableUser;
import app.model2.IUserIdentity;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class AccountEntry extends JsonEntry implements IUserIdentity, IEditableUser {

    private String uid;
    private Integer status;
    private String creationDate;

    public AccountEntry(){super();}

    @Override
    public String getDisplayName() {
        // The value is cached after the first read, so later changes to "crdate" in the underlying
        // JSON are not seen here.
        if(creationDate == null)
            creationDate = optString("crdate");
        return creationDate;
    }

    @Override
    public void setNickname(String value) {

        put("uid", this.uid = value);
    }

    @Override
    public String getUserId() {
        if(uid == null)
            uid = optString("uid");
        return uid;
    }

    @Override
    public void setLevel(int value){
        put("st", this.status = value);
    }

    public AccountEntry(JSONObject source) {
        super(source);
    }
}
