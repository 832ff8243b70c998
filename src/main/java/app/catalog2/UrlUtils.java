package app.catalog2;

import android.net.Uri;

import com.daltador.alive.common.help_classes.StringHelper;

abstract class UrlUtils {
    // Appends a path to a base URL, dropping one leading slash from the path
    static String appendPath(String baseUrl, String path) {
        // A null or empty path gives null, not the base URL.
        if (StringHelper.isNullOrEmpty(path)) {
            return null;
        }
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        if (path.charAt(0) == '/') {
            path = path.substring(1, path.length());
        }
        // The path is appended as already encoded, so no escaping is applied.
        builder.appendEncodedPath(path);
        return builder.build().toString();
    }
}
