/*
 * Wraps a flag or status-data JSON entry whose icon URL is chosen by device density and tagged
 * with the configured CDN revision. Two integer switches in the entry are read as booleans. Its
 * constructors are package-private, so only classes in this package build it, as StatusItem does
 * from a JSON string.
 */
package app.catalog;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

import app.core2.AppConfig;

public class FlagItem extends JsonEntry {
    FlagItem(JSONObject source) {
        super(source);
    }
    private String image;
    private Boolean disable;
    private Boolean useInMoments;

    private static String optImageUrl(String nameForNonHd, String nameForHd, JSONObject jsonObject) {
        boolean isHD = My.Device.isHdDevice();
        // HD devices prefer the 2x key, other devices the plain one; the other key is the fallback.
        String HD = nameForHd;
        String SD = nameForNonHd;
        String primaryKey = isHD ? HD : SD;
        String fallbackKey = isHD ? SD : HD;
        String iconUrl = jsonObject.optString(primaryKey, null);
        if (iconUrl == null) {
            iconUrl = jsonObject.optString(fallbackKey, "");
        }
        // Appended even when no icon key exists, which gives just "?rev=N"; hasImage lets callers
        // check first. Example: "a.png" with revision 7 becomes "a.png?rev=7".
        String cdnRevPart = "?rev=" + AppConfig.getInstance().getCdnRevInt();
        return iconUrl + cdnRevPart;
    }

    public String getImage() {
        if (image == null) {
            image = optImageUrl("iconUrl", "iconUrl2x", toJObject());
        }
        return image;
    }

    /**
     * True when the entry names an icon under either key that getImage reads.
     */
    public boolean hasImage() {
        return hasKey("iconUrl") || hasKey("iconUrl2x");
    }

    public Boolean getDisable() {
        if (disable == null) {
            // True only when "Disable" is exactly 1. A missing key gives 0 and so false.
            disable = (optInt("Disable", 0) == 1);
        }
        return disable;
    }

    public Boolean getUseInMoments() {
        if (useInMoments == null) {
            // Same rule for "UseInMoments": only exactly 1 is true.
            useInMoments = (optInt("UseInMoments", 0) == 1);
        }
        return useInMoments;
    }

    /**
     * Builds from a JSON string. StatusItem.getData relies on the thrown JSONException to fall
     * back to an empty entry.
     */
    FlagItem(String data) throws JSONException {
        super(data);
    }
}
