/*
 * Shared URL joining for the URL providers in this package.
 */
package app.core;

import android.net.Uri;

import com.daltador.alive.common.help_classes.StringHelper;

abstract class TouchUtils {
    // Appends a path (without leading slash, lower-cased) to a base URL.
    static String joinUrl(String baseUrl, String path) {
        // An empty path yields null, not the bare base URL.
        if (StringHelper.isEmpty(path)) {
            return null;
        } else {
            Uri uri = Uri.parse(baseUrl);
            String result = uri.getPath();
            Uri.Builder builder = uri.buildUpon();
            // Only one leading slash is dropped, because the builder adds its own separator. For
            // example, base path /media with path /Avatars/A.png gives /media/avatars/a.png.
            if (path.charAt(0) == '/') {
                path = path.substring(1, path.length());
            }

            // Lower-cases the whole path and appends it without further encoding.
            builder.appendEncodedPath(path.toLowerCase());
            result = builder.build().toString();
            return result;
        }
    }
}
