/*
 * Extracts a URL from the data object of a JSON body that is parsed in the constructor.
 */
package app.response3;

import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class UrlResponse extends JsonResponse2 {

    private JSONObject json;
    private JSONObject data;
    private String url;

    protected UrlResponse(int statusCode, byte[] body) {
        super(statusCode, body);
        try {
            // Any failure here is logged and leaves data null, and json too when parsing itself
            // threw.
            json = super.parseBody();
            data = json.optJSONObject("data");
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public static UrlResponse create(int statusCode, byte[] body) {
        return new UrlResponse(statusCode, body);
    }

    public String getUrl() {
        // Caches an empty string when data or its url key is missing, so the result is never null.
        if (url == null) {
            if (data != null) {
                url = data.optString("url", "");
            } else {
                url = "";
            }
        }
        return url;
    }
}
