/*
 * Reads a user-id reply, parsed in the constructor, into a plain UserInfo holder. parseUserInfo
 * calls four private getters in turn. Each one wraps its read in a try that logs and falls back,
 * so a missing json or missing field gives a default instead of an exception.
 */
package app.response3;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserIdResponse extends ResponseJson {

    private JSONObject json;

    public UserIdResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
        try {
            json = getJsonBody();
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private int getErrorCode() {
        int errorCode = 0;
        try {
            // A missing err object throws inside the try and gives 0, the same as an explicit code
            // of 0.
            errorCode = json.optJSONObject("err").optInt("code", 0);
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return errorCode;
    }

    private List getSuggestions() {
        List result = new ArrayList<>();
        try {
            // Always a one-element list; an absent suggestion gives a list holding "" rather than
            // an empty list.
            result = Collections.singletonList(json.optString("suggestion"));
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return result;
    }


    private JSONObject getUserProfile() {
        JSONObject profile = new JSONObject();
        try {
            // optJSONObject returns null for a missing key, so the empty-object fallback only
            // survives when json itself is null.
            profile = json.optJSONObject("userProfile");
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return profile;
    }

    private String getUserId() {
        String id = "";
        try {
            id = json.optString("userID");
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return id;
    }


    public UserInfo parseUserInfo() {
        UserInfo info = new UserInfo();
        info.userId = getUserId();
        info.errorCode = getErrorCode();
        info.profile = getUserProfile();
        info.suggestions = getSuggestions();
        return info;
    }

    public static class UserInfo {

        public String userId;

        public int errorCode;

        public JSONObject profile;

        public List suggestions;

    }

}
