/*
 * Base for catalog services that hold a SearchResults model and search its items. Subclasses
 * supply local and remote loading, JSON parsing, model building, ordering and the key map.
 * applyFilter queues a filter on a search engine created on first use. This object acts as that
 * engine's SearchView: it supplies items through getSearchData and receives matches through
 * putSearchResult, which forwards them to the callback set by setSearchResultCallback.
 */
package com.daltador.alive.help_classes.refactor;

import com.daltador.alive.common.help_classes.functions.Functions;

import app.search.SearchExecutor;
import app.search.SearchQueue;
import app.search.SearchView;

import app.search3.SearchResults;

import catalog.CatalogItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseService<TModel, TJson> implements SearchView {
    protected List<TJson> json;
    protected SearchResults model;
    protected Map<String, TJson> map;
    protected Set<String> filter;
    private SearchQueue searchEngine;
    private ICatalogFilterCallback filterCallback;

    public TJson getJson(String key) {
        // Rebuilds the map through createMap on every lookup and keeps it in the field. An unknown
        // key yields null.
        this.map = createMap();
        return this.map.get(key);
    }

    private SearchQueue createFilter() {
        return new SearchExecutor(this);
    }

    public void applyFilter(Functions.IF1<CatalogItem, CatalogItem> filterFactory) {
        // Filters are ignored until setSearchResultCallback has set a callback, and no search
        // engine is created before then.
        if (this.filterCallback == null) {
            return;
        }
        // The engine is created once and reused for all later filters.
        if (this.searchEngine == null) {
            this.searchEngine = createFilter();
        }
        this.searchEngine.enqueue(filterFactory);
    }

    public SearchResults getModel() {
        return this.model;
    }

    public abstract void getReserve(ICatalogsCallback callback);

    protected abstract List<TModel> orderBy(List<TModel> list);

    protected abstract TJson createItem(JSONObject itemJson);

    protected abstract TModel createModel(TJson item);

    protected abstract Map<String, TJson> createMap();

    protected abstract void getReserveLocal(IReserveCallback callback, boolean needWait);

    protected abstract void getReserveRemote(IReserveCallback callback);

    @Override
    public Iterable<CatalogItem> getSearchData()
    {
        // Before a model is loaded, searches get an empty list instead of null.
        if (getModel() == null) {
            return new ArrayList<>();
        }
        return getModel().getItems();
    }

    @Override
    public void putSearchResult(List filteredCatalogItems) {
        // Results that arrive after the callback is cleared to null are dropped.
        if (this.filterCallback != null) {
            this.filterCallback.filteredResult(filteredCatalogItems);
        }
    }

    public void setSearchResultCallback(ICatalogFilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    public SearchResults getModel(ICatalogsCallback callback)
    {
        // Returns null while nothing is loaded. In that case it also starts getReserve with the
        // given callback.
        SearchResults current = getModel();
        if (current == null) {
            getReserve(callback);
        }
        return current;
    }

    protected abstract SearchResults format(JSONArray response);

    public interface IReserveCallback
    {
        void onSuccess(JSONArray response);

        void onFailure(Throwable error);
    }

    public interface ICatalogsCallback
    {
        void onSuccess(SearchResults results);

        void onFailure(Throwable error);
    }

    public interface ICatalogFilterCallback {
        void filteredResult(List<CatalogItem> filteredCatalogItems);
    }
}
