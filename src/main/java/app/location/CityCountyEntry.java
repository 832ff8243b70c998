/*
 * Wraps one city-county location record held as JSON and builds two labels from it. The display
 * label joins the entry's name with its city, province and country in the user's language. The
 * search label joins the same parts, always in English. Each localized getter reads its field on
 * first call and keeps it. For English users it reads the English field directly. For other users
 * it reads the localized field and uses the English one when that is empty.
 */
package app.location;

import android.text.TextUtils;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.custom.SectionalListView;

import org.json.JSONObject;

public class CityCountyEntry extends LocationEntry implements SectionalListView.SectionItem {

    public CityCountyEntry(UserSessionContext ps, JSONObject json) {
        super(ps, json);
    }

    @Override
    public String getDisplayName() {
        String city = getName();
        String country = getCountryName();
        String province = getProvince();
        String town = getCity();
        // Parts are joined with " / ", and any empty part is skipped. For example, name "A", city
        // "B", no province and country "C" give "A / B / C".
        StringBuilder sb = new StringBuilder();
        sb.append(city);
        if (!TextUtils.isEmpty(town)) {
            sb.append(String.format(" / %s", town));
        }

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
        return LocationType.CityCounty;
    }

    public String getCityNameEn() {
        if (cityNameEn == null) {
            cityNameEn = optString("city_en");
        }
        return cityNameEn;
    }

    /**
     * Resolved once and then served from the field, so a later change of user language does not
     * change a name already read.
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

    public String getProvinceNameEn() {
        if (provinceNameEn == null) {
            provinceNameEn = optString("province_en");
        }
        return provinceNameEn;
    }

    /**
     * Follows the same rule as getCountryName, using "city" with "city_en" as the fallback.
     */
    public String getCity() {
        if (cityName == null) {
            if (isEnglish()) {
                cityName = getCityNameEn();
            }
            else {
                cityName = optString("city");
                if (TextUtils.isEmpty(cityName)) {
                    cityName = getCityNameEn();
                }
            }
        }
        return cityName;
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
        // Reads only the English fields, so search text is the same whatever the user's language.
        String city = getNameEn();
        String country = getCountryNameEn();
        String province = getProvinceNameEn();
        String town = getCityNameEn();
        StringBuilder sb = new StringBuilder();
        sb.append(city);
        if (!TextUtils.isEmpty(town)) {
            sb.append(String.format(" / %s", town));
        }

        if (!TextUtils.isEmpty(province)) {
            sb.append(String.format(" / %s", province));
        }

        if (!TextUtils.isEmpty(country)) {
            sb.append(String.format(" / %s", country));
        }

        return sb.toString();
    }

    /**
     * A null value means the field has not been read yet.
     */
    private String cityNameEn;
    private String provinceNameEn;
    private String countryNameEn;
    private String provinceName;
    private String cityName;
    private String countryName;
}
