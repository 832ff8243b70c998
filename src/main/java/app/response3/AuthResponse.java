/*
 * Wraps the service's JSON answer to a sign-in style request and reads its parts on demand:
 * maintenance rule, admin mode, authorization, endpoint data, phone info, external and full
 * profiles. The error, phone info and external profile are built once from the parsed json and
 * cached in fields, and setError can replace the error beforehand. showError turns the error code
 * into a dialog or toast for the given Activity and reports whether it showed anything, so callers
 * know whether to fall back to their own handling.
 */
package app.response3;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.EntityFactory;
import com.daltador.alive.entities.profile.FullProfileDetails;

import app.core2.EndpointConfig;
import app.login.UserInfoEntry;

import java.util.Map;

import org.json.JSONObject;

public class AuthResponse extends ResponseJson {
    /**
     * Cached error; once set, by setError or by the first getError, the "err" object in json is no
     * longer read.
     */
    private ErrorResponse error;
    private app.verify.AuthResponse phoneInfo;
    private UserInfoEntry externalProfile;
    /**
     * Plain caller-set marker with no link to the parsed body.
     */
    private boolean flag;
    /**
     * Parsed body that every getter reads; the string constructor sets it to an empty object, so
     * getters then return their defaults.
     */
    private JSONObject json;

    private AuthResponse(int code, Map map, byte[] body) {
        super(code, map, body);
        this.json = parseJson(body);
    }

    public AuthResponse(int code, String bodyAsString) {
        super(code, bodyAsString);
        this.json = new JSONObject();
    }

    public static AuthResponse create(int code, Map map, byte[] body) {
        return new AuthResponse(code, map, body);
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }

    /** The maintenance rule the service sent with the answer; null when it sent none. */
    public IMaintenanceRule getMaintenance() {
        // The null check lets this getter cope with a json field that was never filled; the other
        // getters use json directly.
        JSONObject rule = this.json != null ? this.json.optJSONObject("maintenance") : null;
        if (rule == null) return null;
        try {
            return new MaintenanceRule(rule.toString());
        } catch (Exception e) {
            LogWriter.logError(e);
            return null;
        }
    }

    /**
     * optInt gives 0 when "adminMode" is missing or not a number.
     */
    public int getAdminMode() {
        return this.json.optInt("adminMode", 0);
    }

    /**
     * optString gives an empty string, not null, when "authorization" is missing.
     */
    public String getAuthorization() {
        return this.json.optString("authorization");
    }

    public EndpointConfig getEndpointData() {
        return EndpointConfig.fromJson(this.json.optJSONObject("endpointData"));
    }

    /**
     * Lazily built; with no "err" object the shared ErrorResponse.EMPTY is cached, so callers
     * never get null.
     */
    public ErrorResponse getError() {
        if (this.error == null) {
            JSONObject errorJson = this.json.optJSONObject("err");
            if (errorJson != null) {
                this.error = new ErrorResponse(errorJson);
            } else {
                this.error = ErrorResponse.EMPTY;
            }
        }
        return this.error;
    }

    /**
     * Only a found profile is cached, so when "externalProfile" is absent each call reads json
     * again and returns null.
     */
    public UserInfoEntry getExternalProfile() {
        if (this.externalProfile == null) {
            JSONObject profileJson = this.json.optJSONObject("externalProfile");
            if (profileJson != null) {
                this.externalProfile = new UserInfoEntry(profileJson);
            }
        }
        return this.externalProfile;
    }

    /**
     * Same caching as the external profile: null is not cached and is looked up again next time.
     */
    public app.verify.AuthResponse getPhoneInfo() {
        if (this.phoneInfo == null) {
            JSONObject phoneJson = this.json.optJSONObject("phoneInfo");
            if (phoneJson != null) {
                this.phoneInfo = new app.verify.AuthResponse(phoneJson);
            }
        }
        return this.phoneInfo;
    }

    public int getRevision() {
        return this.json.optInt("revision");
    }

    /**
     * has() only checks the key exists; if its value is not an object, optJSONObject passes null
     * to EntityFactory.
     */
    public FullProfileDetails getUserProfile() {
        if (this.json.has("userProfile")) {
            return EntityFactory.fromJson(this.json.optJSONObject("userProfile"));
        }
        return null;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Returns true when a dialog or toast was shown and false when the caller must handle the
     * error itself; isPhoneLogin only picks the wording for code 2.
     */
    public boolean showError(Activity activity, boolean isPhoneLogin) {
        int code = getError().getCode();
        // Code 1 shows the server's own message text in the dialog.
        if (code == 1) {
            Dialogs.createSimpleMessageDialog(activity, null, getError().getMessage(), ContextHelper.getString(R.string.ok));
            return true;
        } else if (code == 2) {
            if (isPhoneLogin) {
                Dialogs.createSimpleMessageDialog(activity, null, ContextHelper.getString(R.string.phone_or_password_incorrect), ContextHelper.getString(R.string.ok));
            } else {
                Dialogs.createSimpleMessageDialog(activity, null, ContextHelper.getString(R.string.email_or_password_incorrect), ContextHelper.getString(R.string.ok));
            }
            return true;
        } else if (code != 4) {
            // Codes 5 and 8 skip the switch and reach the toast below; for example code 8 with an
            // empty message shows nothing and returns false.
            if (code != 5 && code != 8) {
                switch (code) {
                    case 6:
                        Dialogs.createSimpleMessageDialog(activity, ContextHelper.getString(R.string.incorrect_email), ContextHelper.getString(R.string.email_appear_belong_to_account), ContextHelper.getString(R.string.ok));
                        return true;
                    case 7:
                        Dialogs.createSimpleMessageDialog(activity, null, ContextHelper.getString(R.string.this_email_is_taken_by_another_account), ContextHelper.getString(R.string.ok));
                        return true;
                    default:
                        switch (code) {
                            case 9:
                                Dialogs.createSimpleMessageDialog(activity, null, ContextHelper.getString(R.string.this_app_version_incompatible_with_your_account), ContextHelper.getString(R.string.ok));
                                return true;
                            case 10:
                                Dialogs.createSimpleMessageDialog(activity, null, ContextHelper.getString(R.string.unable_to_complete_request_now), ContextHelper.getString(R.string.ok));
                                return true;
                            case 11:
                                Dialogs.createSimpleMessageDialog(activity, null, ContextHelper.getString(R.string.this_phone_is_taken_by_another_account), ContextHelper.getString(R.string.ok));
                                return true;
                            case 12:
                                Dialogs.createSimpleMessageDialog(activity, null, ContextHelper.getString(R.string.your_profile_was_reviewed_by_admin), ContextHelper.getString(R.string.ok));
                                return true;
                            default:
                                switch (code) {
                                    // Code 14 prefers the server's message and only falls back to
                                    // the banned-word text when that message is empty.
                                    case 14:
                                        String message = getError().getMessage();
                                        if (TextUtils.isEmpty(message)) {
                                            message = ContextHelper.getString(R.string.name_contains_banned_word);
                                        }
                                        Dialogs.createSimpleMessageDialog(activity, null, message, ContextHelper.getString(R.string.ok));
                                        return true;
                                    default:
                                        // Any code not matched, such as 3 or 13, shows nothing and
                                        // returns false.
                                        return false;
                                }
                        }
                }
            }
            String message = getError().getMessage();
            if (!TextUtils.isEmpty(message)) {
                ContextHelper.makeToast(activity, message, Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        } else {
            Dialogs.createSimpleMessageDialog(activity, null, ContextHelper.getString(R.string.email_is_attached_to_existing_account), ContextHelper.getString(R.string.ok));
            return true;
        }
    }
}
