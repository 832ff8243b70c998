/*
 * Base for responses decoded with Gson into a class the caller gives, keeping the status, the body
 * and the raw header map. The static fromJson does the work, and the instance overload passes it
 * the stored body.
 */
package app.response3;

import android.text.TextUtils;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.rest.response.Response;
import app.core2.AppConfig;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public abstract class JsonResponse extends Response {

    private Map<String, List<String>> headers;

    public JsonResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, body);
        this.headers = headers;
    }

    // Deserializes the body with Gson; returns null for an empty body or on a parse failure.
    public static <T> T fromJson(Class<T> clazz, byte[] body) {
        T result = null;
        try {
            // A null body, a zero-length body and a body whose text is empty all give null without
            // calling Gson.
            if (body != null && body.length != 0) {
                String json = Response.bodyAsString(body);
                if (!TextUtils.isEmpty(json)) {
                    // The body text is logged only when the local store has logging enabled.
                    LogWriter.logErrorIf(AppConfig.getInstance().getLocalStore().isLogEnabled(), json);
                    Gson gson = new Gson();
                    result = gson.fromJson(json, clazz);
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } catch (Exception ex) {
            // On failure the body is logged again inside its own try, so an error while converting
            // it is ignored and the original exception is still logged. result stays null.
            try {
                LogWriter.logErrorMessage(String.format("JSON - %s", Response.bodyAsString(body)));
            } catch (Exception ignored) {
            }
            LogWriter.logError(ex);
        }
        return result;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public <T> T  fromJson(Class<T> clazz) {
        return fromJson(clazz, getBody());
    }
}
