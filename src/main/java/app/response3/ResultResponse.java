package app.response3;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.Map;

import org.json.JSONObject;

public class ResultResponse extends ResponseJson {

    private JSONObject json;
    private ErrorResponse error;

    /**
     * A parse failure leaves json null; getError then gives ErrorResponse.EMPTY and
     * isSuccessful reports false.
     */
    public ResultResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
        try {
            json = getJsonBody();
        } catch (Exception e) {
            LogWriter.logError(e);
        }
    }

    /**
     * Cached; an absent err gives ErrorResponse.EMPTY rather than null.
     */
    public ErrorResponse getError() {
        if (error == null) {
            JSONObject data = json != null ? json.optJSONObject("err") : null;
            if (data != null) {
                error = new ErrorResponse(data);
            } else {
                error = ErrorResponse.EMPTY;
            }
        }
        return error;
    }

    // Success is decided by the error code in the body only.
    @Override
    public boolean isSuccessful() {
        return json != null && getError().getCode() == 0;
    }
}
