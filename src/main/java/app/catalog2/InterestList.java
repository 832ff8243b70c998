/*
 * Loads interests as StatusItem entries through the CachedListLoader flow, caches them under the
 * INTEREST key plus path, and delivers them sorted by sort key to ListCallback.onInterests.
 */
package app.catalog2;

import app.catalog.StatusItem;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.hp_interfaces.DefaultEndpointProvider;
import com.daltador.alive.rest.request.LanguageRequest;

import profile.ProfileKey;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

class InterestList extends CachedListLoader {
    @Override
    protected Functions.IAction1 createCallback(final ListCallback listCallback) {
        return new Functions.IAction1() {
            @Override
            public final void invoke(Object result) {
                // The delivered object is cast to List before it reaches onInterests.
                listCallback.onInterests((List) result);
            }
        };
    }

    @Override
    protected void sortItems(List list) {
        Collections.sort(list, new Comparator() {
            @Override
            public final int compare(Object left, Object right) {
                return InterestList.compareInterests((StatusItem) left, (StatusItem) right);
            }
        });
    }

    @Override
    protected StatusItem parseItem(JSONObject json) {
        return new StatusItem(json);
    }

    InterestList(String path, UrlProvider urlProvider) {
        super(ProfileKey.INTEREST, path, urlProvider);
    }

    @Override
    protected List fetchRemote(boolean useCdn) {
        // Up to three attempts against /social/v4/interests; an empty outcome lets load fall back
        // on the cached body.
        return new CachedListLoader.RequestRetrier(3).fetchWithRetry(new LanguageRequest(new DefaultEndpointProvider(), buildUrl(useCdn), getPath()));
    }

    private String buildUrl(boolean useCdn) {
        return resolveUrl("/social/v4/interests", useCdn);
    }

    private static int compareInterests(StatusItem statusItem, StatusItem statusItem2) {
        // Ascending by sort key; items with equal keys keep their parsed order, since
        // Collections.sort is stable.
        return statusItem.getSortKey().compareTo(statusItem2.getSortKey());
    }
}
