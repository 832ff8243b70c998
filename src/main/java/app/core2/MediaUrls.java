/*
 * Builds relative media paths with Uri.Builder from a lower-cased id. A null argument throws
 * NullPointerException.
 */
package app.core2;

import android.net.Uri;

import com.daltador.alive.common.help_classes.config.UrlsHolder;

public abstract class MediaUrls extends UrlsHolder {
    /**
     * For guid "AB12" the result is "chatmedia/ab12". appendPath percent-encodes reserved
     * characters, so a slash inside the guid becomes %2F.
     */
    public static String getChatMediaUrl(String guid) {
        Uri.Builder path = Uri.parse("").buildUpon();
        path = path.path("chatmedia");
        path = path.appendPath(guid.toLowerCase());
        return path.build().toString();
    }

    /**
     * encodedPath takes the lower-cased text as already encoded, so slashes and escapes pass
     * through unchanged.
     */
    public static String buildEncodedPath(String guid) {
        Uri.Builder path = Uri.parse("").buildUpon();
        path = path.encodedPath(guid.toLowerCase());
        return path.build().toString();
    }

    public static String getUserMediaUrl(String avatar) {
        Uri.Builder path = Uri.parse("").buildUpon();
        path = path.path("usermedia");
        path = path.appendPath(avatar.toLowerCase());

        return path.build().toString();
    }

}
