/*
 * Parses a reply about a user identifier: email, id, marker, an identifier type bit mask and an
 * err object. The body is parsed in the constructor, and each getter reads its field on first use
 * and caches it. isSuccessful also requires a parsed body. showError maps known error codes to a
 * toast or a message dialog on the given activity.
 */
package app.response3;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.ui.dialogs.Dialogs;

import java.util.Map;

import org.json.JSONObject;

public class UserIdentifierResponse extends ResponseJson {

    private String email;
    private String id;
    private String marker;
    /**
     * Boxed so that null can mean not read yet, because 0 is a real value here.
     */
    private Integer identifierType;
    private ErrorResponse error;
    private JSONObject json;

    public UserIdentifierResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
        try {
            json = getJsonBody();
        } catch (Exception e) {
            LogWriter.logError(e);
        }
    }

    // The identifier type is a bit mask; each check requires all bits of its mask.
    private boolean isTypeOne() {
        // For type 7 (binary 111) the masked value is 3, so this is true; for 5 (101) it is 1, so
        // this is false.
        return (getIdentifierType() & 0x03) == 3;
    }

    private boolean isTypeTwo() {
        // Mask 0x0A needs bits 1 and 3: types 10 and 11 pass, while 8 masks to 8 and fails.
        return (getIdentifierType() & 0x0A) == 10;
    }

    private boolean isTypeThree() {
        // Mask 0x06 needs bits 1 and 2: types 6 and 7 pass, while 2 masks to 2 and fails.
        return (getIdentifierType() & 0x06) == 6;
    }

    public String getEmail() {
        if (email == null) {
            email = json.optString("email");
        }
        return email;
    }

    public ErrorResponse getError() {
        if (error == null) {
            JSONObject data = json.optJSONObject("err");
            if (data != null) {
                error = new ErrorResponse(data);
            } else {
                error = ErrorResponse.EMPTY;
            }
        }
        return error;
    }

    public String getId() {
        if (id == null) {
            id = json.optString("id");
        }
        return id;
    }

    public String getMarker() {
        if (marker == null) {
            marker = json.optString("marker");
        }
        return marker;
    }

    @Override
    public boolean isSuccessful() {
        return super.isSuccessful() && json != null;
    }

    public int getIdentifierType() {
        if (identifierType == null) {
            // Gives 0 when the key is missing, and isIdentified counts that as unidentified.
            identifierType = json.optInt("userIdentifierType", 0);
        }
        return identifierType;
    }

    public boolean isIdentified() {
        // Any positive type counts, even one such as 1 that matches none of the masks hasAnyType
        // checks.
        return this.getIdentifierType() > 0;
    }

    public boolean hasAnyType() {
        return this.isTypeOne() || this.isTypeThree() || this.isTypeTwo();
    }

    public boolean showError(final Activity activity) {
        // Only codes 1 to 5 are handled here, with no case for 6, so any other code returns false.
        switch (getError().getCode()) {
            case 0x01: {
                String errorMessage = getError().getMessage();
                // An empty server message shows nothing and returns false.
                if (!TextUtils.isEmpty(errorMessage)) {
                    ContextHelper.makeToast(activity, errorMessage, Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }
            case 0x02: {
                Dialogs.createSimpleMessageDialog(activity, null,
                        ContextHelper.getString(R.string.incorrect_email),
                        ContextHelper.getString(R.string.ok));
                return true;
            }
            case 0x03: {
                Dialogs.createSimpleMessageDialog(activity, null,
                        ContextHelper.getString(R.string.email_or_password_incorrect),
                        ContextHelper.getString(R.string.ok));
                return true;
            }
            case 0x04: {
                Dialogs.createSimpleMessageDialog(activity, null,
                        ContextHelper.getString(R.string.already_have_bans),
                        ContextHelper.getString(R.string.ok));
                return true;
            }
            case 0x05: {
                Dialogs.createSimpleMessageDialog(activity, null,
                        ContextHelper.getString(R.string.already_have_bans),
                        ContextHelper.getString(R.string.ok));
                return true;
            }
        }
        return false;
    }
}
