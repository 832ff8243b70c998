/*
 * Loads languages as LanguageItem entries through the CachedListLoader flow under the LANGUAGE key
 * plus path, sorts them by integer sort key and delivers them to ListCallback.onLanguages.
 */
package app.catalog2;

import app.catalog.LanguageItem;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.hp_interfaces.DefaultEndpointProvider;
import com.daltador.alive.rest.request.LanguageRequest;

import profile.ProfileKey;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

class LanguageList extends CachedListLoader {
    @Override
    protected Functions.IAction1 createCallback(final ListCallback listCallback) {
        return new Functions.IAction1() {
            @Override
            public final void invoke(Object result) {
                // The delivered object is cast to List before it reaches onLanguages.
                listCallback.onLanguages((List) result);
            }
        };
    }

    @Override
    protected void sortItems(List list) {
        Collections.sort(list, new Comparator() {
            @Override
            public final int compare(Object left, Object right) {
                return LanguageList.compareLanguages((LanguageItem) left, (LanguageItem) right);
            }
        });
    }

    @Override
    protected LanguageItem parseItem(JSONObject json) {
        return new LanguageItem(json);
    }

    LanguageList(String path, UrlProvider urlProvider) {
        super(ProfileKey.LANGUAGE, path, urlProvider);
    }

    @Override
    protected List fetchRemote(boolean useCdn) {
        // Up to three attempts against /social/v4/languages; the loader's path is sent as the
        // request's third argument.
        return new RequestRetrier(3).fetchWithRetry(new LanguageRequest(new DefaultEndpointProvider(), buildUrl(useCdn), getPath()));
    }

    private String buildUrl(boolean useCdn) {
        return resolveUrl("/social/v4/languages", useCdn);
    }

    private static int compareLanguages(LanguageItem languageItem, LanguageItem languageItem2) {
        // Subtraction orders ascending: keys 3 and 5 give -2, so the item with 3 comes first.
        return languageItem.getSortKey() - languageItem2.getSortKey();
    }
}
