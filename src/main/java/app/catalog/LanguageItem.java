/*
 * Wraps a language JSON entry with lazy, cached getters, plus a constructor that sets name, short
 * name and image directly. Icons are chosen by device density, and an optional China-specific icon
 * pack is tried first, the same way as for countries. Translations come from the
 * "languageTranslations" array. They are either read into a map keyed by locale or scanned again
 * for a title, and a failure on a single entry is logged and skipped.
 */
package app.catalog;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.IRequestParameter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.servers.web.entities.JLanguageData;
import com.daltador.alive.common.servers.web.entities.JLanguageTranslation;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.models.ICatalogItem;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageItem extends JsonEntry implements IRequestParameter, ICatalogItem {

    public LanguageItem(JSONObject source) {
        super(source);
    }

    /**
     * Presets the cached fields, so getName, getShortName and getImage return these values instead
     * of reading JSON. A null argument still makes that getter read from JSON.
     */
    public LanguageItem(String name, String shortName, String image) {
        super();
        this.name = name;
        this.shortName = shortName;
        this.image = image;
    }

    private String name;
    private String shortName;
    private int sortKey = -1;
    private JLanguageData data;
    private String image;
    private String iconUrl;
    private String iconUrl2x;
    /**
     * Raw map filled with JLanguageTranslation values keyed by locale string.
     */
    private Map translations;

    /**
     * Returns "" when neither key exists. For example, a non-HD device with only the 2x key gets
     * the 2x value.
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
    public Map getTranslations(){
        // Built once; later calls return the same map, without the entries skipped on the first
        // pass.
        if(translations == null){
            translations = new HashMap<String, JLanguageTranslation>();
            JSONArray _translations = optArray( "languageTranslations");
            if(_translations !=null){
                for(int i = 0; i<_translations.length(); i++){
                    try {
                        JLanguageTranslation t = new JLanguageTranslation(_translations.getJSONObject(i));
                        // Entries without a locale are dropped, and a later entry with the same
                        // locale replaces an earlier one.
                        if(!TextUtils.isEmpty(t.getLocale())){
                            translations.put(t.getLocale(), t);
                        }
                    } catch (Exception ignore){
                        LogHelper.error(ignore);
                    }
                }
            }
        }

        return translations;
    }
    public String getShortName() {
        if (shortName == null) {
            shortName = optString("shortName", "");
        }
        return shortName;
    }
    @Override
    public String getImage(boolean isCountryChina) {
        // The first call fixes the result for later calls, whatever flag they pass.
        if (image == null) {
            String _iconData;
            // A parse failure of "iconData" leaves image null, so the general icon below is used.
            if (isCountryChina && (_iconData = optString("iconData")) != null) {
                try {
                    JSONObject iconPack = new JSONObject(_iconData);

                    image = optLocalizedString("iconChina", "iconChina2x", iconPack);
                } catch (JSONException e) {

                }
            }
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
        // -1 marks "not yet read"; a missing key gives 0.
        if (sortKey < 0) {
            sortKey = optInt("sortKey", 0);
        }
        return sortKey;
    }


    public JLanguageData getData() {

        if (data == null) {
            try {
                // "data" is a JSON string. Any failure wraps an empty object, so the result is
                // never null.
                data = new JLanguageData(optString("data", ""));
            } catch (Exception e) {
                data = new JLanguageData(new JSONObject());
            }
        }
        return data;
    }

    /**
     * Raw value, without the density choice or the China pack that getImage applies.
     */
    public String getIconUrl() {
        if (iconUrl == null) {
            iconUrl = optString("iconUrl", "");
        }
        return iconUrl;
    }


    public String getIconUrl2x() {
        if (iconUrl2x == null) {
            iconUrl2x = optString("iconUrl2x", "");
        }
        return iconUrl2x;
    }


    public String getLocalizedTitle(boolean isUseSpoken) {

        // Reads the array on each call rather than using the translations map.
        JSONArray translations = optArray("languageTranslations");
        if (translations != null) {
            for (int i = 0; i < translations.length(); i++) {
                try {
                    JLanguageTranslation translation = new JLanguageTranslation(translations.getJSONObject(i));
                    // Returns from the first element that parses, whatever its locale. Later
                    // elements are tried only after an exception.
                    return isUseSpoken ? translation.getTitleSpoken() : translation.getTitle();
                } catch (Exception ignore) {
                    LogHelper.error(ignore);
                }
            }
        }
        // Returns "" when the array is absent or no element parses.
        return "";
    }

    public String getFirstLanguageName(){
        JSONArray translations = optArray("languageTranslations");
        String language = "";
        if (translations != null) {
            for (int i = 0; i < translations.length(); i++) {
                try {
                    JLanguageTranslation translation = new JLanguageTranslation(translations.getJSONObject(i));
                    language = translation.getTitleShort();
                    // Skips empty short titles and the literal text "null" and moves to the next
                    // element.
                    if(!TextUtils.isEmpty(language) && !language.equals("null")) return language;
                } catch (Exception ignore) {
                    LogHelper.error(ignore);
                }
            }
        }
        // With no match this is the last short title read, which may be empty or "null", or ""
        // when the array is absent.
        return language;
    }


}
