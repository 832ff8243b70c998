/*
 * Parses an error answer and maps its error code to a dialog for account recovery by email. create
 * must be used, because it fills json after construction and getError reads json; getError caches
 * the parsed error or ErrorResponse.EMPTY on first use, and showError reads that code.
 */
package app.response3;

import android.app.Activity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.ui.dialogs.Dialogs;

import java.util.Map;

import org.json.JSONObject;

public class ErrorDialogResponse extends ResponseJson {
    private ErrorResponse error;
    private JSONObject json;

    /**
     * Leaves json unset; create fills it right after this returns.
     */
    protected ErrorDialogResponse(int code, Map map, byte[] body) {
        super(code, map, body);
    }

    public static ErrorDialogResponse create(int code, Map map, byte[] body) {
        ErrorDialogResponse resp = new ErrorDialogResponse(code, map, body);
        resp.json = parseJson(body);
        return resp;
    }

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
     * Returns true after a dialog for codes 1 to 5, with 1 and 5 sharing the generic "unable to
     * complete" text, and false for any other code.
     */
    public boolean showError(Activity act) {
        switch (getError().getCode()) {
            case 1:
            case 5:
                Dialogs.createSimpleMessageDialog(act, null, ContextHelper.getString(R.string.unable_to_complete_request_now), ContextHelper.getString(R.string.ok));
                break;
            case 2:
                Dialogs.createSimpleMessageDialog(act, null, ContextHelper.getString(R.string.the_email_you_entered_doesnt_match_anu_account), ContextHelper.getString(R.string.ok));
                break;
            case 3:
                Dialogs.createSimpleMessageDialog(act, null, ContextHelper.getString(R.string.your_email_is_not_verified_use_reset_by_phone_instead), ContextHelper.getString(R.string.ok));
                break;
            case 4:
                Dialogs.createSimpleMessageDialog(act, null, ContextHelper.getString(R.string.your_email_is_not_verified_ask_support), ContextHelper.getString(R.string.ok));
                break;
            default:
                return false;
        }
        return true;
    }
}
