package app.catalog2;

import android.net.Uri;

import com.daltador.alive.common.help_classes.StringHelper;

abstract class UrlUtils {
    // Appends a path to a base URL, dropping one leading slash from the path
    static String appendPath2(String str, String str2) {
        // A null or empty path gives null, not the base URL.
        if (StringHelper.isNullOrEmpty(str2)) {
            return null;
        }
        Uri.Builder buildUpon = Uri.parse(str).buildUpon();
        if (str2.charAt(0) == '/') {
            str2 = str2.substring(1, str2.length());
        }
        // The path is appended as already encoded, so no escaping is applied.
        buildUpon.appendEncodedPath(str2);
        return buildUpon.build().toString();
    }
}
