/*
 * Contract for the catalog store: lookups of languages, countries, interests and help nodes by
 * name or locale, access to the loaded lists and currencies, load-state checks, and registration
 * of ListCallback or CompositeListCallback listeners for results that arrive later.
 */
package app.catalog2;

import com.daltador.alive.entities.profile.UserSessionContext;

import app.catalog.CatalogNode;
import app.catalog.CountryItem;
import app.catalog.LanguageItem;
import app.catalog.StatusItem;

import java.util.List;
import java.util.Map;

public interface ContentRepository {
    LanguageItem findLanguage(String shortName);

    List findByCategory(String locale);

    List findCountries(DataSource filter);

    CountryItem findCountry(String shortName);

    List findInterests(String locale);

    StatusItem findInterest(String name);

    void fetchInto(UserSessionContext session, MapCallback mapCallback, String... username);

    List findByName(String name);

    int getLoadState();

    List getItems();

    List getMineVo();

    List getInterests();

    List getLanguages();

    CatalogNode findHelp(String name);

    List getCurrencies();

    boolean isLoaded();

    boolean isReady();

    void register(ListCallback listCallback);

    void subscribe(int flags, CompositeListCallback compositeListCallback);

    /**
     * Receives the Map produced by fetchInto.
     */
    public interface MapCallback {
        void onResult(Map map);
    }
}
