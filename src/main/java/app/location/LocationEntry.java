/*
 * Base class for location records parsed from JSON and shown in a sectioned list. It reads shared
 * fields on first access and caches them: id, level, code, English name and bottom flag. It picks
 * the localized or English name from the session user's language. The first letter of the name,
 * upper-cased, serves as the list section key. The record's code is used to look the country up in
 * the session catalog once, so the country's flag or catalog image can be bound to a view.
 * Subclasses supply the display label, search label and location type.
 */
package app.location;

import android.text.TextUtils;
import android.widget.ImageView;

import app.catalog.CountryItem;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.models.ModelCatalogBase;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.ui.custom.SectionalListView;

import org.json.JSONObject;

public abstract class LocationEntry extends JsonEntry implements SectionalListView.SectionItem {
    /**
     * Each concrete subclass returns one of these from getLocationType.
     */
    public enum LocationType {
        Country,
        Province,
        City,
        CityCounty
    }

    private String initial;
    private String code;
    private String id;
    private String isBottom;
    private String level;
    private String name;
    private String nameEn;

    public LocationEntry(UserSessionContext ps, JSONObject json) {
        super(json);
        profile = ps;
    }

    private ModelCountry country;
    /**
     * Records that the lookup has already run, so a code with no catalog match is not searched
     * again. The country stays null.
     */
    private boolean countryLoaded;

    // Looks the country up by its code only once and caches the result.
    private ModelCountry loadCountry(UserSessionContext ps) {
        // Example: if the code is absent from the catalog, the first call leaves country null and
        // sets countryLoaded. Later calls then return null at once.
        if (!countryLoaded && country == null) {
            CountryItem countryEntity = ps.getCatalog().findCountry(getCode());
            if (countryEntity != null) {
                country = ModelCountry.newInstance(countryEntity, LanguageUtils.getUserLanguage(ps));
            }
            countryLoaded = true;
        }
        return country;
    }

    /**
     * Reads the level straight from raw JSON, without building an entry.
     */
    static public String parseLevel(JSONObject json) {
        return json.optString("level");
    }

    public String getId() {
        if (id == null) {
            id = optString("id");
        }
        return id;
    }

    public String getLevel() {
        if (level == null) {
            level = optString("level");
        }
        return level;
    }

    public String getNameEn() {
        if (nameEn == null) {
            nameEn = optString("name_en");
        }
        return nameEn;
    }

    public String getIsBottom() {
        if (isBottom == null) {
            isBottom = optString("isbottom");
        }
        return isBottom;
    }

    /**
     * True only when the field is exactly the text "1".
     */
    public boolean isBottom() {
        return getIsBottom().compareTo("1") == 0;
    }

    /**
     * Checked on every first read of a localized field, so the language in effect at that moment
     * is the one that gets cached.
     */
    boolean isEnglish() {
        String lang = LanguageUtils.getUserLanguage(profile);

        return lang.compareTo("en") == 0;
    }

    /**
     * Example: for a non-English user with an empty "name", the value of "name_en" is returned and
     * kept.
     */
    public String getName() {
        if (name == null) {
            if (isEnglish()) {
                name = getNameEn();
            } else {
                name = optString("name");
                if (TextUtils.isEmpty(name)) {
                    name = getNameEn();
                }
            }
        }
        return name;
    }

    protected String upperKey;

    /**
     * Example: the name "paris" gives the key "P". An empty name gives "".
     */
    @Override
    public String getUpperKey() {
        if (upperKey == null) {
            upperKey = getInitial().toUpperCase();
        }
        return upperKey;
    }

    @Override
    public boolean isPinToTop() {
        return false;
    }

    /**
     * Does nothing to the view when no catalog country matches the code.
     */
    public void bindCountryImage(ImageView countryImageView) {
        ModelCountry model = loadCountry(profile);
        if (model != null) {
            model.bindImage(countryImageView);
        }
    }

    /**
     * Uses the same cached country lookup, treated through its catalog base type.
     */
    public void bindCatalogImage(ImageView cencIV) {
        ModelCatalogBase model = loadCountry(profile);
        if (model != null) {
            model.compareAndResetView(cencIV);
        }
    }

    public String getCode() {
        if (code == null) {
            code = optString("code");
        }
        return code;
    }

    /**
     * Takes only the first char of the localized name. Any empty name yields "" rather than
     * failing on substring.
     */
    public String getInitial() {
        if (initial == null) {
            String niceName = getName();
            if (!TextUtils.isEmpty(niceName)) {
                initial = niceName.substring(0, 1);
            }
            else {
                initial = "";
            }
        }
        return initial;
    }

    public abstract String getDisplayName();
    public abstract LocationType getLocationType();
    public abstract String getSearchLabel();

    /**
     * Supplies both the user language and the catalog used for lookups.
     */
    protected final UserSessionContext profile;
}
