/*
 * Loads the country list for a locale through the CachedListLoader flow. It sends a remote request
 * against the countries path, parses each JSON object into a CountryItem and sorts the items by
 * numeric sort key. Loaded lists reach a ListCallback through onFeatured, the method
 * DataRepository's fetchCountries overrides for countries.
 */
package app.catalog2;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.rest.request.LanguageRequest;
import com.daltador.alive.hp_interfaces.DefaultEndpointProvider;

import app.catalog.CountryItem;

import profile.ProfileKey;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

class CountryFetcher extends CachedListLoader<CountryItem> {

    CountryFetcher(String locale, UrlProvider urlProvider) {
        super(ProfileKey.COUNTRY, locale, urlProvider);
    }

    @Override
    protected Functions.IAction1<List> createCallback(ListCallback callback) {
        return callback::onFeatured;
    }

    private String buildUrl(boolean local) {
        return resolveUrl("/social/v4/countries", local);
    }

    @Override
    protected List fetchRemote(boolean local) {
        DefaultEndpointProvider provider = new DefaultEndpointProvider();
        RequestRetrier retrier = new RequestRetrier(3);
        LanguageRequest request = new LanguageRequest(provider, buildUrl(local), getPath());
        return retrier.fetchWithRetry(request);
    }

    @Override
    protected CountryItem parseItem(JSONObject object) {
        return new CountryItem(object);
    }

    /**
     * Orders items by ascending sort key. For keys 3 and 7 the result is -4, so the item with 3
     * comes first.
     */
    private static int compareByKey(CountryItem t1, CountryItem t2) {
        return t1.getSortKey() - t2.getSortKey();
    }

    @Override
    protected void sortItems(List entries) {
        Collections.sort(entries, (t1, t2) -> compareByKey((CountryItem)t1, (CountryItem)t2));
    }
}
