/*
 * Runs the load pipeline shared by every search source. It fetches items from a repository,
 * converts each with createItem, sorts them, wraps them as SearchResults, stores the result and
 * hands it to the listener. A source bound to a session reads that session's repository at each
 * load; otherwise it uses the repository given at construction. loadInBackground queues the load
 * on getExecutor, which is the pool by default, while getOrLoad returns the stored result at once
 * and starts a load only when none is stored.
 */
package app.search3;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import app.search.SearchView;

import app.core.ExecutorPools;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.catalog2.ContentRepository;

import app.minevo.ItemConsumer;

import catalog.CatalogItem;

public abstract class SearchSourceBase implements SearchSource, SearchView {

    /**
     * A single thread shared by every instance, used by subclasses that override getExecutor to
     * return it.
     */
    static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Written by the loading thread and read by callers. It stays null until a load produces
     * results, and a later load that fetches nothing keeps the earlier value.
     */
    private SearchResults result;
    private final String key;
    private ContentRepository dataSource;
    private UserSessionContext profile;

    private ContentRepository getDataSource() {
        return dataSource;
    }

    private void load(UserSessionContext session, ItemConsumer listener) {
        try {
            // The session takes precedence, and the constructor-given repository is used only when
            // there is no session.
            ContentRepository source = session == null ? getDataSource() : session.getContentRepository();
            if (source == null) {
                return;
            }

            List items = fetchItems(source);

            // A missing or empty fetch leaves the stored result as it was.
            if (Functions.isEmpty(items)) {
                return;
            }

            // Order matters: items are converted first, then sorted, then wrapped, so sortItems
            // and createResults only see createItem's output; the entries it leaves out (null) are dropped.
            items = Functions.mapNotNull(items, this::createItem);
            items = sortItems(items);
            result = createResults(items);
        } catch (Exception ex) {
            // Failures are logged and not rethrown.
            LogHelper.error(ex);
        } finally {
            // the listener is notified on every path, with the last known result
            if (listener != null) {
                listener.accept(result);
            }
        }
    }

    protected abstract List fetchItems(ContentRepository source);

    protected abstract List sortItems(List items);

    protected abstract CatalogItem createItem(Object o);

    protected abstract SearchResults createResults(List items);

    protected UserSessionContext getProfile() {
        return profile;
    }

    protected ExecutorService getExecutor() {
        return ExecutorPools.poolExecutor;
    }

    protected String getKey() {
        return key;
    }

    @Override
    public final void loadInBackground(ItemConsumer source) {
        // The profile is read on the calling thread before the task is queued.
        UserSessionContext p = getProfile();
        getExecutor().execute(() -> load(p, source));
    }

    @Override
    public SearchResults getOrLoad(ItemConsumer listener) {
        SearchResults result = getResult();
        // Every call made while no result is stored queues another load, so two quick calls each
        // start a load.
        if (result == null) {
            loadInBackground(listener);
        }

        return result;
    }

    public SearchResults getResult() {
        return result;
    }

    SearchSourceBase(UserSessionContext profile, String key) {
        this.profile = profile;
        this.key = key;
    }

    SearchSourceBase(ContentRepository source, String key) {
        this.dataSource = source;
        this.key = key;
    }

    @Override
    public Iterable getSearchData() {
        // Reads items from the stored result, so a load must have finished first.
        return getResult().getItems();
    }

    @Override
    public void putSearchResult(List items) {

    }

    /**
     * Same as getOrLoad: the finished results, or null while a load runs for the listener.
     */
    public SearchResults load(ItemConsumer listener) {
        return getOrLoad(listener);
    }
}
