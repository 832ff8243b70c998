/*
 * Keeps the recent search list for one search place and records new queries. loadSearches runs a
 * SearchTask on the pool executor, which calls back onSearchCompleted; that replaces the list and
 * refills the adapter. writeNew saves in the background and reloads when done. Without a session
 * context no DAO is created, so loading and writing both do nothing. getAdapter must be called
 * before results arrive, because updateAdapter uses the adapter without a null check.
 */
package com.daltador.alive.models;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.daltador.alive.adapters.AdapterSearch;
import com.daltador.alive.common.entities.ISearchItem;
import com.daltador.alive.common.entities.SearchItem;
import com.daltador.alive.common.models.ISearchResultListener;
import com.daltador.alive.entities.profile.UserSessionContext;

import alive.dao.LastSearchesDao;

import app.core.ExecutorPools;

import app.search2.SearchTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModelSearch implements ISearchResultListener {

    public static final int NONE = -1;
    public static final int SEARCH_PALS = 0;
    public static final int SEARCH_PHRASES = 1;
    public static final int SEARCH_CHATS = 2;
    public static final int SEARCH_INTERESTS = 3;
    public static final int SEARCH_LOCATIONS = 4;

    private UserSessionContext _environment;
    private final int _place;
    private List<ISearchItem> _searches = new ArrayList<>();
    private ArrayAdapter<ISearchItem> _adapter;
    private LastSearchesDao _provider;

    public ModelSearch(int place, UserSessionContext environment) {
        _place = place;
        _environment = environment;
        if (environment != null) {
            _provider = new LastSearchesDao(environment.getDatabaseHost());
        }
    }

    private List<ISearchItem> getSearches() {
        return _searches;
    }

    private void setSearches(List<ISearchItem> searches) {
        _searches = searches;
    }

    private void updateAdapter() {
        _adapter.clear();
        _adapter.addAll(getSearches());
        _adapter.notifyDataSetChanged();
    }

    public ArrayAdapter<ISearchItem> getAdapter(Context context) {
        if (_adapter == null) {
            _adapter = new AdapterSearch(context);
        }
        return _adapter;
    }

    public UserSessionContext getEnvironment() {
        return _environment;
    }

    public int getPlace() {
        return _place;
    }

    public void loadSearches() {
        if (_provider == null) return;
        new SearchTask(this, _provider, _place).executeOnExecutor(ExecutorPools.poolExecutor);
    }

    @Override
    public void onSearchCompleted(List searches) {
        // The delivered list becomes the working list that writeNew later changes, so the adapter
        // is refilled from it.
        setSearches(searches);
        updateAdapter();
    }

    public void writeNew(final String newText) {
        // Null, empty and whitespace-only text is ignored.
        if (_provider == null || TextUtils.isEmpty(newText) || TextUtils.isEmpty(newText.trim())) return;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                List<ISearchItem> searches = getSearches();
                // The current list is saved first when it is non-empty, and then the new query is
                // placed on top.
                if (searches.size() > 0) {
                    _provider.saveAll(searches);
                }
                SearchItem searchItem = new SearchItem(newText, getPlace());
                // A query already present by SearchItem equality is removed first, so it reappears
                // only at the front.
                if (searches.contains(searchItem)) {
                    searches.remove(searchItem);
                }
                searches.add(0, searchItem);
                // At most the first 10 items are kept, and reversing hands them to saveEach oldest
                // first. For example, with 12 items only indexes 0 to 9 are saved, starting from
                // index 9 and ending with the new query.
                List<ISearchItem> toSave = new ArrayList<>(searches.size() > 10 ? searches.subList(0, 10) : searches);
                Collections.reverse(toSave);
                _provider.saveEach(toSave);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // onPostExecute runs on the main thread after saving, so the reload shows the
                // stored order.
                loadSearches();
            }
        }.executeOnExecutor(ExecutorPools.poolExecutor);
    }
}
