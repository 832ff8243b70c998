/*
 * Parses a reply whose useful part is an err object and turns known error codes into feedback for
 * the user. create builds the instance and parses the body into json. getError wraps the err
 * object once, and showError switches on its code to show a toast or a simple message dialog on
 * the given activity. The boolean result tells the caller whether anything was shown.
 */
package app.response3;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.ui.dialogs.Dialogs;

import java.util.Map;

import org.json.JSONObject;

public class ErrorHandlingResponse extends ResponseJson {

    private ErrorResponse error;
    private JSONObject json;

    protected ErrorHandlingResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
    }

    /**
     * json is set only here, and getError reads it, so instances must come from this factory.
     */
    public static ErrorHandlingResponse create(int statusCode, Map headers, byte[] body) {
        ErrorHandlingResponse response = new ErrorHandlingResponse(statusCode, headers, body);
        response.json = ResponseJson.parseJson(body);
        return response;
    }

    public ErrorResponse getError() {
        if (error == null) {
            // When there is no err object, ErrorResponse.EMPTY is cached, so later calls neither
            // parse again nor return null.
            JSONObject data = json.optJSONObject("err");
            if (data != null) {
                error = new ErrorResponse(data);
            } else {
                error = ErrorResponse.EMPTY;
            }
        }
        return error;
    }

    public boolean showError(final Activity activity) {
        // Codes 1 to 6 are handled; any other code falls through to return false.
        switch (getError().getCode()) {
            case 0x01: {
                String errorMessage = getError().getMessage();
                // Code 1 shows the server's own message as a short toast, but only when it is not
                // empty. An empty message returns false, meaning nothing was shown.
                if (!TextUtils.isEmpty(errorMessage)) {
                    ContextHelper.makeToast(activity, errorMessage, Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }
            case 0x02: {
                Dialogs.createSimpleMessageDialog(activity, null,
                        ContextHelper.getString(R.string.incorrect_email), ContextHelper.getString(R.string.ok));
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
            // Codes 4 and 5 show the same message.
            case 0x05: {
                Dialogs.createSimpleMessageDialog(activity, null,
                        ContextHelper.getString(R.string.already_have_bans),
                        ContextHelper.getString(R.string.ok));
                return true;
            }
            case 0x06: {
                Dialogs.createSimpleMessageDialog(activity, null,
                        ContextHelper.getString(R.string.profile_not_valid),
                        ContextHelper.getString(R.string.ok));
                return true;
            }
        }
        return false;
    }
}
