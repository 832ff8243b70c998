/*
 * Base response that turns a byte body into a JSONObject and can keep the headers. parseJson
 * treats an empty body or empty text as no JSON and returns null, and logs the text when the local
 * store enables logging. If parsing fails it logs the text and the error, then tries again on new
 * String(body); a second failure escapes as an unchecked throw via sneakyThrow.
 */
package app.response3;

import android.text.TextUtils;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.rest.response.Response;

import java.util.Map;

import org.json.JSONObject;

import app.core2.AppConfig;

public abstract class JsonResponse2 extends Response {
    private Map headers;

    protected JsonResponse2(int code, byte[] body) {
        super(code, body);
    }

    /**
     * Static, so subclasses and callers can parse any byte array, not only this response's body.
     */
    public static JSONObject parseJson(byte[] body) {
        String bodyAsString;
        try {
            // A null body throws here; the outer catch rethrows that unchecked.
            if (body.length == 0) {
                return null;
            }
            try {
                String bodyString = Response.bodyAsString(body);
                if (TextUtils.isEmpty(bodyString)) {
                    return null;
                }
                LogWriter.logErrorIf(AppConfig.getInstance().getLocalStore().isLogEnabled(), bodyString);
                return new JSONObject(bodyString);
            } catch (Exception e) {
                try {
                    bodyAsString = Response.bodyAsString(body);
                    LogWriter.logErrorMessage(String.format("JSON - %s", bodyAsString));
                } catch (Exception ignored) {
                }
                LogWriter.logError(e);
                // Second attempt uses the platform default charset; if it fails too, the exception
                // reaches the outer catch.
                return new JSONObject(new String(body));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public JSONObject parseBody() {
        return parseJson(getBody());
    }

    /**
     * Only this constructor stores the headers; the other two leave the field null.
     */
    protected JsonResponse2(int code, Map headers, byte[] body) {
        super(code, body);
        this.headers = headers;
    }

    protected JsonResponse2(int code, String bodyString) {
        super(code, bodyString);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
