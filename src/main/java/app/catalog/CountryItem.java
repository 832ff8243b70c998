/*
 * Wraps a country JSON entry with lazy, cached getters for name, short name, sort key, icon, first
 * translation and nested data. The icon is chosen by device density: HD devices use the 2x key and
 * fall back to the plain one, and other devices do the reverse. When the caller asks for it, a
 * China-specific icon pack is tried before the general icon. Getters that parse nested JSON never
 * return null; they substitute empty objects when the data is missing or malformed.
 */
package app.catalog;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.IRequestParameter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.servers.web.entities.JCountryData;
import com.daltador.alive.common.servers.web.entities.JCountryTranslation;
import com.daltador.alive.models.ICatalogItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryItem extends JsonEntry implements IRequestParameter, ICatalogItem {

    public CountryItem(JSONObject source) {
        super(source);
    }
    private String name;
    private String shortName;
    private int sortKey = -1;
    private String image;
    private JCountryTranslation translation;
    private JCountryData countryData;

    /**
     * Returns "" when neither key exists. Example: on an HD device with only iconUrl present,
     * iconUrl2x is missing, so the iconUrl value is returned.
     */
    private static String optLocalizedString(String nameForNonHd, String nameForHd, JSONObject jsonObject) {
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
        return iconUrl;
    }

    @Override
    public String getImage(boolean isCountryChina) {
        // The first call fixes the result, so later calls return the cached image whatever flag
        // they pass.
        if (image == null) {
            String _iconData;
            // "iconData" holds a JSON string with its own icon keys. A parse failure leaves image
            // null, so the general icon below is used.
            if (isCountryChina && (_iconData = optString("iconData")) != null) {
                try {
                    JSONObject iconPack = new JSONObject(_iconData);
                    image = optLocalizedString("iconChina", "iconChina2x", iconPack);
                } catch (JSONException e) {
                }
            }
            // Also reached when the China pack parsed but had neither key and yielded "".
            if (StringHelper.isNullOrEmpty(image)) {
                image = optLocalizedString("iconUrl", "iconUrl2x", toJObject());
            }
        }
        return image;
    }

    public String getName() {
        if (name == null) {
            name = optString("name", "");
        }
        return name;
    }

    public int getSortKey() {
        // -1 marks "not yet read". A missing key gives 0, which is then cached.
        if (sortKey < 0) {
            sortKey = optInt("sortKey", 0);
        }
        return sortKey;
    }

    /**
     * Read on every call without caching; any exception yields "".
     */
    public String getFlagCircle() {
        String result = "";
        try {
            result = optString("flag_circle", "");
        } catch (Exception e) {
            result = "";
        }
        return result;
    }


    public JCountryTranslation getCountryTranslation(){
        if (this.translation == null) {
            // Only the first element of "countryTranslations" is used.
            JSONArray translations = optArray("countryTranslations");
            if (translations != null && translations.length() > 0) {
                try {
                    this.translation = new JCountryTranslation(translations.getJSONObject(0));
                } catch (Exception ignore) {
                }
            }
            // An absent, empty or unparsable array leaves an empty translation, so callers always
            // get an object.
            if (this.translation == null) {
                this.translation = new JCountryTranslation();
            }
        }
        return this.translation;
    }

    public JCountryData getCountryData() {
        if (countryData == null) {
            try {
                // The "data" field is a JSON string, not a nested object. If building from it
                // throws, an empty object is wrapped instead.
                countryData = new JCountryData(optString("data", ""));
            } catch (Exception exception) {
                countryData = new JCountryData(new JSONObject());
            }
        }
        return countryData;
    }

    public String getShortName() {
        if (shortName == null) {
            shortName = optString("shortName", "");
        }
        return shortName;
    }
}
