/*
 * Loads the currency list for a locale through CachedListLoader. It requests the currencies path
 * with a language-and-revision request, parses each JSON object into a TextItem and sorts the
 * items by text. Loaded lists reach a ListCallback through onTrending, the method DataRepository's
 * fetchCurrencies listens on.
 */
package app.catalog2;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.rest.request.LanguageRevisionRequest;
import com.daltador.alive.hp_interfaces.DefaultEndpointProvider;

import app.catalog.TextItem;

import profile.ProfileKey;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class CurrencyFetcher extends CachedListLoader<TextItem> {

    CurrencyFetcher(String locale, UrlProvider urlProvider) {
        super(ProfileKey.CURRENCIES, locale, urlProvider);
    }

    @Override
    protected Functions.IAction1<List> createCallback(ListCallback callback) {
        // Currencies are routed to onTrending, matching the override in fetchCurrencies.
        return callback::onTrending;
    }

    private String buildUrl(boolean local) {
        return resolveUrl("/social/v4/currencies", local);
    }

    @Override
    protected List fetchRemote(boolean local) {
        DefaultEndpointProvider provider = new DefaultEndpointProvider();
        RequestRetrier retrier = new RequestRetrier(3);
        LanguageRevisionRequest request = new LanguageRevisionRequest(provider, buildUrl(local), getPath());
        return retrier.fetchWithRetry(request);
    }

    @Override
    protected TextItem parseItem(JSONObject object) {
        return new TextItem(object);
    }

    /**
     * Both branches compare by text, so items come out in plain ascending text order whatever
     * their sort keys. An item whose sort key is null is ordered by its text like any other.
     */
    private static int compareByText(TextItem t1, TextItem t2) {
        boolean hasOrder = t1.getSortKey() != null && t2.getSortKey() != null;
        int result;
        if(hasOrder) {
            result = t1.getText().compareTo(t2.getText());
        } else {
            result = 0;
        }
        if(result == 0) {
            result = t1.getText().compareTo(t2.getText());
        }
        return result;
    }

    @Override
    protected void sortItems(List entries) {
        Collections.sort(entries, (t1, t2) -> compareByText((TextItem)t1, (TextItem)t2));
    }
}
