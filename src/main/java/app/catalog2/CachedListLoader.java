/*
 * Loads a list of catalog entries from a cached JSON string or from the network and hands the
 * result to a ListCallback. Subclasses supply the request (fetchRemote), how one JSON object
 * becomes an item (parseItem), the ordering (sortItems) and which callback method receives the
 * list (createCallback). load chooses between cache and network, while RequestRetrier writes each
 * non-empty response body back to the cache under a key built from the ProfileKey and path.
 * refresh runs load on a pool thread and posts the result through the EventHub. parseJson is the
 * single step where stored or fetched text becomes a sorted list.
 */
package app.catalog2;

import android.text.TextUtils;

import alive.dao.ConfigDao;

import app.core.AppContainer;
import app.core.ExecutorPools;
import app.core2.AppConfig;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.profile.LiveProfileSource;
import com.daltador.alive.hp_interfaces.EventHub;
import com.daltador.alive.hp_interfaces.ResultTask;
import com.daltador.alive.rest.request.GetRequest;

import profile.CachedItem;
import profile.ProfileKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class CachedListLoader<T> {
    /**
     * Store of cached response bodies; each loader reads and writes only the entry under its own
     * buildKey value.
     */
    private final ConfigDao cache = new ConfigDao(new LiveProfileSource());
    private final ProfileKey listType;
    private final String path;
    /**
     * Supplies base URLs for resolveUrl; set once in the constructor.
     */
    private UrlProvider urlProvider;

    protected abstract Functions.IAction1 createCallback(ListCallback listCallback);

    protected abstract List fetchRemote(boolean useCdn);

    protected abstract JsonEntry parseItem(JSONObject json);

    protected abstract void sortItems(List list);

    CachedListLoader(ProfileKey profileKey, String path, UrlProvider urlProvider) {
        this.listType = profileKey;
        this.urlProvider = urlProvider;
        this.path = path;
    }

    /**
     * The key combines list type and path, so loaders for different paths keep separate cache
     * entries.
     */
    private String buildKey() {
        return buildKeyFor(getListType(), getPath());
    }

    /**
     * Example: prefix "p" with suffix "en" gives "p_en"; a null or empty suffix gives just "p".
     */
    protected static String joinKey(String prefix, String suffix) {
        if (TextUtils.isEmpty(suffix)) {
            return prefix;
        }
        return prefix + "_" + suffix;
    }

    protected static String buildKeyFor(ProfileKey profileKey, String path) {
        return joinKey(profileKey.getValue(), path);
    }

    private ProfileKey getListType() {
        return this.listType;
    }

    public String getPath() {
        return this.path;
    }

    private UrlProvider getUrlProvider() {
        return this.urlProvider;
    }

    /**
     * Returns the EventHub from AppContainer; deliver posts results through it.
     */
    protected EventHub getDataSource() {
        return AppContainer.getInstance().getInterfaces();
    }

    protected CachedItem readCache() {
        return this.cache.findByKey(buildKey());
    }

    // A cached entry is fresh when it has data and is younger than the given age in milliseconds
    protected boolean isFresh(CachedItem cachedItem, long maxAgeMillis) {
        // Age is measured on the System.nanoTime clock, which matches the stamp written in
        // fetchWithRetry, so both must stay on the same clock. An entry stamped at 0 ns and
        // checked at 90,000,000,000 ns is 90,000 ms old.
        // A stamp later than the current reading means the clock restarted, so the entry is stale.
        return (cachedItem == null || TextUtils.isEmpty(cachedItem.getData()) || System.nanoTime() < cachedItem.getTime() || TimeUnit.MILLISECONDS.convert(System.nanoTime() - cachedItem.getTime(), TimeUnit.NANOSECONDS) >= maxAgeMillis) ? false : true;
    }

    /**
     * Null items from parseItem are dropped and the rest are sorted in place by the subclass.
     * Malformed JSON is logged and yields a new empty list, so callers never get null from here.
     */
    protected List parseJson(String json) {
        try {
            List items = JsonHelper.collectNonNull(new JSONArray(json), this::parseItem);
            sortItems(items);
            return items;
        } catch (JSONException e) {
            LogWriter.logError(e);
            return new ArrayList();
        }
    }

    /**
     * Blocking call that returns a list and never throws. It uses the cache when the entry is
     * under one day old (86,400,000 ms) and the mode is not FORCE_REMOTE; otherwise it goes to the
     * network. Any exception is logged and the list built so far, empty at the start, is returned.
     */
    public List load(FetchMode fetchMode) {
        List result = new ArrayList();
        try {
            CachedItem cached = readCache();
            // FORCE_LOCAL does not skip the network here: a missing or stale entry still triggers
            // fetchRemote.
            if (!isFresh(cached, TimeUnit.DAYS.toMillis(1L)) || fetchMode == FetchMode.FORCE_REMOTE) {
                // useCdn is false only for FORCE_REMOTE; if this returns null, the second call
                // passes false only for FORCE_LOCAL.
                List remote = fetchRemote(fetchMode != FetchMode.FORCE_REMOTE);
                result = remote == null ? fetchRemote(fetchMode != FetchMode.FORCE_LOCAL) : remote;
                // Example: a stale entry with all three retries empty parses and returns the old
                // cached body; with no entry at all the empty list is returned.
                if (result.isEmpty() && cached != null) {
                    result = parseJson(cached.getData());
                }
            } else {
                result = parseJson(cached.getData());
            }
        } catch (Exception e) {
            LogWriter.logError(e);
        }
        return result;
    }

    /**
     * Returns at once; loading, parsing and callback delivery happen on ExecutorPools.poolExecutor
     * and then through the EventHub task.
     */
    public void refresh(final ListCallback listCallback, final FetchMode fetchMode) {
        ExecutorPools.poolExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                CachedListLoader.this.loadInto(fetchMode, listCallback);
            }
        });
    }

    /**
     * Delegates to the UrlProvider's download URL; subclasses pass their endpoint path here.
     */
    String resolveUrl(String path, boolean useCdn) {
        return getUrlProvider().resolveDownloadUrl(path, useCdn);
    }

    /**
     * Inner class so each attempt can reach parseJson, buildKey and cache on the enclosing loader.
     */
    class RequestRetrier {
        private final int retries;

        RequestRetrier(int retries) {
            this.retries = retries;
        }

        // Tries the request up to the given number of times and caches the first non-empty result
        protected List fetchWithRetry(GetRequest getRequest) {
            List result = new ArrayList();
            // Counts down from retries: with 3 the request runs at most three times, and with 0 or
            // less it never runs and an empty list comes back.
            for (int attempts = this.retries; attempts > 0; attempts--) {
                try {
                    Response response = (ResponseJson) getRequest.execute();
                    if (response != null && response.isSuccessful()) {
                        String body = response.bodyAsString();
                        // The raw body is logged only when developer mode is on.
                        LogWriter.logErrorIf(AppConfig.getInstance().getLocalStore().isDeveloperMode(), body);
                        result = CachedListLoader.this.parseJson(body);
                        if (result != null) {
                            try {
                                // Only a non-empty parse is cached and returned; an empty but
                                // successful response leaves the previous entry in place and the
                                // loop tries again.
                                if (!result.isEmpty()) {
                                    CachedItem cachedItem = new CachedItem(-1, 0, CachedListLoader.this.buildKey(), body, System.nanoTime());
                                    CachedListLoader.this.cache.save(cachedItem);
                                    return result;
                                }
                            } catch (Exception e) {
                                LogWriter.logError(e);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogWriter.logError(e);
                }
            }
            // Reached when every attempt failed or parsed empty; returns the last parsed list,
            // which may be empty.
            return result;
        }
    }

    /**
     * Runs on the pool thread: blocks on load, then passes the list to the subclass's callback.
     */
    private void loadInto(FetchMode fetchMode, ListCallback listCallback) {
        deliver(load(fetchMode), createCallback(listCallback));
    }

    private void deliver(List list, final Functions.IAction1 callback) {
        // The list is handed over inside a ResultTask, and callback receives it in deliverResult.
        getDataSource().postTask(new ResultTask<List>(list) {
            @Override
            public void deliverResult(List delivered) {
                callback.invoke(delivered);
            }
        });
    }
}
