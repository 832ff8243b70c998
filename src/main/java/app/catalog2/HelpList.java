/*
 * Loads help sections as CatalogNode items through the CachedListLoader flow and delivers them to
 * ListCallback.onMineVo. Each JSON object becomes one CatalogNode, and the list is sorted by
 * compareSections before it is returned to load or cached.
 */
package app.catalog2;

import app.catalog.CatalogNode;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.hp_interfaces.DefaultEndpointProvider;
import com.daltador.alive.rest.request.LanguageRequest;

import profile.ProfileKey;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * Help sections are fetched from the minevo endpoint and cached under the HELPS key plus the
 * path.
 */
public class HelpList extends CachedListLoader {
    @Override
    protected Functions.IAction1 createCallback(final ListCallback listCallback) {
        return new Functions.IAction1() {
            @Override
            public final void invoke(Object result) {
                // The delivered object is cast to List before being handed to onMineVo.
                listCallback.onMineVo((List) result);
            }
        };
    }

    @Override
    protected void sortItems(List list) {
        Collections.sort(list, new Comparator() {
            @Override
            public final int compare(Object left, Object right) {
                return HelpList.compareSections((CatalogNode) left, (CatalogNode) right);
            }
        });
    }

    @Override
    protected CatalogNode parseItem(JSONObject json) {
        return new CatalogNode(json);
    }

    HelpList(String path, UrlProvider urlProvider) {
        super(ProfileKey.HELPS, path, urlProvider);
    }

    @Override
    protected List fetchRemote(boolean useCdn) {
        // Up to three attempts; the path goes into the cache key and is also passed as the
        // request's third argument.
        return new CachedListLoader.RequestRetrier(3).fetchWithRetry(new LanguageRequest(new DefaultEndpointProvider(), buildUrl(useCdn), getPath()));
    }

    private String buildUrl(boolean useCdn) {
        // The endpoint path is resolved by the loader's UrlProvider, with useCdn passed through
        // unchanged.
        return resolveUrl("/social/v4/minevo", useCdn);
    }

    // Orders by sort key, then by text
    private static int compareSections(CatalogNode catalogNode, CatalogNode catalogNode2) {
        int compareTo = catalogNode.getSortKey().compareTo(catalogNode2.getSortKey());
        // Ties on sort key are broken by text, so entries sharing a key are ordered by text rather
        // than by arrival order.
        return compareTo == 0 ? catalogNode.getText().compareTo(catalogNode2.getText()) : compareTo;
    }
}
