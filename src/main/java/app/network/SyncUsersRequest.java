package app.network;

import com.daltador.alive.entities.profile.UserSessionContext;

import org.json.JSONArray;

import app.request2.BaseProfileRequest;

/**
 * Sends the users held back while offline, for one account, to the user list endpoint.
 */
public class SyncUsersRequest extends BaseProfileRequest {

    public SyncUsersRequest(UserSessionContext session) {
        super(session);
        putCurrentTime();
    }

    public void setAccountId(int accountId) {
        put("acc_id", accountId);
    }

    public void setUsers(JSONArray users) {
        put("us", users);
    }

    @Override
    public String getRequestType() {
        return "users";
    }

    @Override
    public String getUrl() {
        return getHPContext().getSession().getSyncUrl();
    }
}
