/*
 * Wraps a region lookup response. The body is parsed as JSON once in the constructor. The "data"
 * object and the four region lists (countries, provinces, cities, counties) are read lazily on
 * first request and cached in fields. Each load method builds entries with the matching item
 * creator and sorts them by name. The add methods append the cached list to a list the caller
 * owns, and isSuccess checks the top-level "code" field.
 */
package app.region.data;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.profile.UserSessionContext;

import app.location.CityEntry;
import app.location.CityCountyEntry;
import app.location.CountryEntry;
import app.location.ProvinceEntry;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RegionResponse extends ResponseJson {
    /**
     * Caches the "data" object. It stays null when the body has none, so getData looks it up again
     * on every call.
     */
    private JSONObject data;
    /**
     * All four lists start null and are filled on first use. A list stays null while data is
     * missing, so a later call tries again.
     */
    private List countries;
    private List cities;
    private List provinces;
    private List counties;
    private final UserSessionContext environment;
    private final String requestKey;
    private JSONObject json;

    RegionResponse(UserSessionContext environment, String requestKey, int i, Map map, byte[] aBody) {
        super(i, map, aBody);
        this.environment = environment;
        this.requestKey = requestKey;
        // Parsed once here; getCode and getData both read from this object.
        json = ResponseJson.parseJson(aBody);
    }

    private List loadCities() {
        if (this.cities == null) {
            JSONObject data = this.getData();
            if (data != null) {
                this.cities = JsonHelper.toList(data.optJSONArray("cities"), CityAreaListResponse.itemCreator(this.environment));
                // Sorts in place with String.compareTo on getName, which is case-sensitive, so
                // "Zurich" sorts before "amsterdam". Every entry needs a non-null name.
                Collections.sort(this.cities, new Comparator<CityEntry>() {
                    @Override
                    public int compare(CityEntry cityEntry, CityEntry other) {
                        return cityEntry.getName().compareTo(other.getName());
                    }
                });
            }
        }
        return this.cities;
    }

    private List loadCounties() {
        if (this.counties == null) {
            JSONObject data = this.getData();
            if (data != null) {
                // The array key here is the singular "county", unlike the plural keys the other
                // lists use.
                this.counties = JsonHelper.toList(data.optJSONArray("county"), CityCountyAreaListResponse.itemCreator(this.environment));
                Collections.sort(this.counties, new Comparator<CityCountyEntry>() {
                    @Override
                    public int compare(CityCountyEntry cityCountyEntry, CityCountyEntry other) {
                        return cityCountyEntry.getName().compareTo(other.getName());
                    }
                });
            }
        }
        return this.counties;
    }

    private List loadCountries() {
        if (this.countries == null) {
            JSONObject data = this.getData();
            if (data != null) {
                this.countries = JsonHelper.toList(data.optJSONArray("countries"), CountryAreaListResponse.itemCreator(this.environment));
                Collections.sort(this.countries, new Comparator<CountryEntry>() {
                    @Override
                    public int compare(CountryEntry countryEntry, CountryEntry other) {
                        return countryEntry.getName().compareTo(other.getName());
                    }
                });
            }
        }
        return this.countries;
    }

    private List loadProvinces() {
        if (this.provinces == null) {
            JSONObject data = this.getData();
            if (data != null) {
                this.provinces = JsonHelper.toList(data.optJSONArray("provinces"), ProvinceAreaListResponse.itemCreator(this.environment));
                Collections.sort(this.provinces, new Comparator<ProvinceEntry>() {
                    @Override
                    public int compare(ProvinceEntry provinceEntry, ProvinceEntry other) {
                        return provinceEntry.getName().compareTo(other.getName());
                    }
                });
            }
        }
        return this.provinces;
    }

    /**
     * Appends the cached, already sorted entries to the caller's list, and adds nothing when data
     * is missing. addAll copies references, so the caller's list shares the entry objects with the
     * cache.
     */
    public void addCities(List list) {
        List<CityEntry> cities = this.loadCities();
        if (cities != null) {
            list.addAll(cities);
        }
    }

    public void addCounties(List list) {
        List<CityCountyEntry> counties = this.loadCounties();
        if (counties != null) {
            list.addAll(counties);
        }
    }

    public void addCountries(List list) {
        List<CountryEntry> countries = this.loadCountries();
        if (countries != null) {
            list.addAll(countries);
        }
    }

    public void addProvinces(List list) {
        List<ProvinceEntry> provinces = this.loadProvinces();
        if (provinces != null) {
            list.addAll(provinces);
        }
    }

    public String getCode() {
        // optString returns an empty string when "code" is absent, so isSuccess is then false.
        return this.json.optString("code");
    }

    public JSONObject getData() {
        if (this.data == null) {
            this.data = this.json.optJSONObject("data");
        }

        return this.data;
    }

    public String getRequestKey() {
        return this.requestKey;
    }

    // The server reports success with the code "000000".
    public boolean isSuccess() {
        // compareTo returns 0 only for strings that are equal character for character.
        return this.getCode().compareTo("000000") == 0;
    }
}
