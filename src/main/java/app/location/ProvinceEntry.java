/*
 * A province-level location whose display label is its localized name followed by its country, and
 * whose search label uses the English name and English country. Both country variants are read
 * from the JSON on first use and cached.
 */
package app.location;

import android.text.TextUtils;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.custom.SectionalListView;

import org.json.JSONObject;

public class ProvinceEntry extends LocationEntry implements SectionalListView.SectionItem {
    public ProvinceEntry(UserSessionContext ps, JSONObject json) {
        super(ps, json);
    }

    private String countryNameEn;

    /**
     * Private here, unlike the public country getters on the city entries.
     */
    private String getCountryNameEn() {
        if (countryNameEn == null) {
            countryNameEn = optString("country_en");
        }
        return countryNameEn;
    }

    @Override
    public String getDisplayName() {
        // Example: province "A" with country "C" gives "A / C". With an empty country it gives
        // just "A".
        String province = getName();
        String country = getCountryName();
        StringBuilder sb = new StringBuilder();
        sb.append(province);

        if (!TextUtils.isEmpty(country)) {
            sb.append(String.format(" / %s", country));
        }

        return sb.toString();
    }

    @Override
    public LocationType getLocationType() {
        return LocationType.Province;
    }

    private String countryName;

    /**
     * Uses "country", or "country_en" when the user is English or the localized value is empty.
     * The value is cached on the first call.
     */
    public String getCountryName() {
        if (countryName == null) {
            if (isEnglish()) {
                countryName = getCountryNameEn();
            }
            else {
                countryName = optString("country");
                if (TextUtils.isEmpty(countryName)) {
                    countryName = getCountryNameEn();
                }
            }
        }
        return countryName;
    }

    @Override
    public String getHeaderText() {
        return null;
    }

    @Override
    public boolean isPinToTop() {
        return false;
    }

    @Override
    public String getSearchLabel() {
        // Built only from English fields, so the search text does not depend on the user's
        // language.
        String province = getNameEn();
        String country = getCountryNameEn();
        StringBuilder sb = new StringBuilder();
        sb.append(province);

        if (!TextUtils.isEmpty(country)) {
            sb.append(String.format(" / %s", country));
        }

        return sb.toString();
    }
}
