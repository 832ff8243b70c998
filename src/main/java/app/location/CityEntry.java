/*
 * Wraps one city location record held as JSON and builds two labels from it. The display label
 * joins the name, province and country in the user's language, using the English field when the
 * localized one is empty or the user is English. The search label joins the English fields in the
 * same order. Each field is read on first use and kept.
 */
package app.location;

import android.text.TextUtils;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.custom.SectionalListView;

import org.json.JSONObject;

public class CityEntry extends LocationEntry implements SectionalListView.SectionItem {
    public CityEntry(UserSessionContext ps, JSONObject json) {
        super(ps, json);
    }

    @Override
    public String getDisplayName() {
        String city = getName();
        String country = getCountryName();
        String province = getProvince();
        // Empty province or country parts are left out with their separator. For example, name
        // "A", empty province and country "C" give "A / C".
        StringBuilder sb = new StringBuilder();
        sb.append(city);

        if (!TextUtils.isEmpty(province)) {
            sb.append(String.format(" / %s", province));
        }

        if (!TextUtils.isEmpty(country)) {
            sb.append(String.format(" / %s", country));
        }

        return sb.toString();
    }

    @Override
    public LocationType getLocationType() {
        return LocationType.City;
    }

    /**
     * Uses "country", or "country_en" when the user is English or the localized value is empty.
     * The result is fixed after the first call.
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

    public String getCountryNameEn() {
        if (countryNameEn == null) {
            countryNameEn = optString("country_en");
        }
        return countryNameEn;
    }

    /**
     * Kept separately from provinceName so the search label stays in English even after the
     * localized name has been cached.
     */
    public String getProvinceNameEn() {
        if (provinceNameEn == null) {
            provinceNameEn = optString("province_en");
        }
        return provinceNameEn;
    }

    @Override
    public String getHeaderText() {
        // Returns no section header text for this item.
        return null;
    }

    public String getProvince() {
        if (provinceName == null) {
            if (isEnglish()) {
                provinceName = getProvinceNameEn();
            }
            else {
                provinceName = optString("province");
                if (TextUtils.isEmpty(provinceName)) {
                    provinceName = getProvinceNameEn();
                }
            }
        }
        return provinceName;
    }

    @Override
    public boolean isPinToTop() {
        return false;
    }

    @Override
    public String getSearchLabel() {
        // Built only from English fields, so search matches the same way in any UI language.
        String city = getNameEn();
        String country = getCountryNameEn();
        String province = getProvinceNameEn();
        StringBuilder sb = new StringBuilder();
        sb.append(city);

        if (!TextUtils.isEmpty(province)) {
            sb.append(String.format(" / %s", province));
        }

        if (!TextUtils.isEmpty(country)) {
            sb.append(String.format(" / %s", country));
        }

        return sb.toString();
    }

    private String provinceNameEn;
    private String countryNameEn;
    private String countryName;
    private String provinceName;
}
