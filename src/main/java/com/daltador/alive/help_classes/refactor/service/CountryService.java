/*
 * Loads the country catalog for the session language, first from a local cache and otherwise from
 * the server, and turns it into sorted ModelCountry search results. getReserve drives the flow: it
 * calls getReserveLocal, and if that fails it calls getReserveRemote, whose raw array is written
 * back to the cache. Both successful paths pass the array to format. format stores the parsed
 * CountryItem list in the inherited json field and the built results in the inherited model field,
 * so createMap yields entries only after a format call. orderBy puts the device's own country
 * first, then ranks items by sort key or by name.
 */
package com.daltador.alive.help_classes.refactor.service;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.CatalogsModule;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.models.ModelCountry;

import app.catalog.CountryItem;

import app.data.records.RealmDataRecord;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import app.content.ChatCellLayouts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.daltador.alive.rest.request.RequestParams;

import app.search3.SearchResults;
import app.search3.ListSearchResults;

public class CountryService extends BaseService<ModelCountry, CountryItem> {

    /**
     * Builds a lookup from short name to item out of the list that format last stored. Before any
     * format call json is null and an empty map is returned. If two items share a short name, the
     * later one in the list replaces the earlier. The initial capacity comes from
     * ChatCellLayouts.capacity applied to the item count.
     */
    @Override
    protected Map<String, CountryItem> createMap() {

        if (json == null) {
            return new HashMap<>(0);
        }

        HashMap<String, CountryItem> map = new HashMap<>(ChatCellLayouts.capacity(json.size()));
        for (CountryItem item : json) {
            map.put(item.getShortName(), item);
        }
        return map;
    }

    @Override
    protected SearchResults format(JSONArray array) {

        // Elements that createItem turns into null are dropped, so the list holds only parsed
        // CountryItem objects.
        List<CountryItem> newList = JsonHelper.collectNonNull(array, this::createItem);

        // Pre-sorts by integer sort key, ascending: keys 30 and 4 give 26, which places 4 first.
        // orderBy later re-sorts the models with its own rules.
        Collections.sort(newList, (CountryItem item, CountryItem other) -> item.getSortKey() - other.getSortKey());

        if (newList != null) {

            // Both inherited fields are replaced together, so createMap and the returned results
            // describe the same list.
            json = newList;
            model = new ListSearchResults(orderBy(Functions.map(newList, this::createModel)));
            return model;
        }

        return null;
    }

    // Tries the local cache first and falls back to the server, caching its response.
    @Override
    public void getReserve(ICatalogsCallback callback) {

        // needWait is callback == null, so a call without a callback uses loadCache and a call
        // with one uses loadCacheIfPresent. Every successful load runs format, so json and model
        // are refreshed even when no callback is given.
        getReserveLocal(new CountryService.IReserveCallback() {

            @Override
            public void onSuccess(JSONArray array) {
                SearchResults results = format(array);

                if (callback != null) {
                    callback.onSuccess(results);
                }
            }

            @Override
            public void onFailure(Throwable e) {

                // Reached only when the local load fails. The server array is cached under the
                // session language before it is formatted, so a later call can be served locally.
                getReserveRemote(new CountryService.IReserveCallback() {
                    @Override
                    public void onSuccess(JSONArray array) {
                        LocalDataHelper.saveCacheAsync(LanguageUtils.getSessionLanguage(),
                                                       array.toString(),
                                                       RealmDataRecord.class);
                        SearchResults results = format(array);

                        if (callback != null) {
                            callback.onSuccess(results);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Only the server failure is passed on; the earlier cache failure is not
                        // reported.
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
                });
            }
        }, (callback == null));
    }

    /**
     * Cache entries are keyed by the session language and the RealmDataRecord class, the same pair
     * that getReserve writes with saveCacheAsync.
     */
    @Override
    protected void getReserveLocal(final CountryService.IReserveCallback callback, boolean needWait) {

        if (needWait) {
            LocalDataHelper.loadCache(LanguageUtils.getSessionLanguage(),
                                      RealmDataRecord.class,
                                      callback);
        } else {
            LocalDataHelper.loadCacheIfPresent(LanguageUtils.getSessionLanguage(),
                    RealmDataRecord.class,
                    callback);
        }
    }

    @Override
    protected void getReserveRemote(final CountryService.IReserveCallback callback) {

        // The request carries only the session language, under "lng".
        RequestParams params = new RequestBodyBuilder()
                .put("lng", LanguageUtils.getSessionLanguage())
                .build();

        API.HPApi api = RetrofitNetwork.retrofitAPI.create(API.HPApi.class);
        Observable<CatalogsModule> observable = api.countryList(params);

        // The request runs on the io scheduler and results are delivered on the Android main
        // thread, so every IReserveCallback method runs on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CatalogsModule>() {

                    @Override public void onSubscribe(Disposable d) {}
                    @Override public void onComplete() {}

                    @Override
                    public void onNext(CatalogsModule t) {

                        // For a successful status the list is re-serialized and parsed into a
                        // JSONArray, and a parse error goes to onFailure instead of onSuccess. Any
                        // other status is reported as a plain Throwable carrying the server
                        // message.
                        if (HttpStatusHelp.isSuccess(t)) {
                            try {
                                JSONArray array = new JSONArray(t.getList().toString());
                                callback.onSuccess(array);
                            } catch (JSONException e) {
                                callback.onFailure(e);
                            }
                        } else {
                            callback.onFailure(new Throwable(t.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors reach the same onFailure path as a bad status, which
                        // ends the chain in getReserve.
                        callback.onFailure(e);
                    }
                });
    }

    @Override
    protected CountryItem createItem(JSONObject object) {
        return new CountryItem(object);
    }

    @Override
    protected List<ModelCountry> orderBy(List<ModelCountry> list) {

        // getISO3Country throws MissingResourceException when the default locale has no
        // three-letter country code. The empty string used instead turns off the own-country rule
        // below.
        String iso3;
        try {
            iso3 = Locale.getDefault().getISO3Country();
        } catch (MissingResourceException e) {
            iso3 = "";
        }
        final String cc = iso3;

        Collections.sort(list, new Comparator<ModelCountry>() {

            // Set on the first comparison from whether o1 has a non-empty translated name, then
            // kept for the rest of this sort. Each orderBy call creates a fresh comparator, so the
            // choice is made again on every call.
            Boolean _isPriorityOrderName;

            private String getOrderName(ModelCountry it) {
                return it.getItem().getCountryTranslation().getTranslation().getValue();
            }

            @Override
            public int compare(ModelCountry o1, ModelCountry o2) {

                if (_isPriorityOrderName == null) {
                    _isPriorityOrderName = !TextUtils.isEmpty(getOrderName(o1));
                }

                // The device's own country always comes first.
                if (!TextUtils.isEmpty(cc)) {
                    // Items are matched against the default locale's ISO 3166 alpha-3 code. If
                    // neither item matches, the comparison falls through to the sort-key rules.
                    if (cc.equals(o1.getCountryCode())) {
                        return -1;
                    }

                    if (cc.equals(o2.getCountryCode())) {
                        return 1;
                    }
                }

                // Sort keys of 1000 and above are ordered by name, lower ones by key.
                if (o1.getSortKey() >= 1000 && o2.getSortKey() >= 1000) {
                    return _isPriorityOrderName ?
                            getOrderName(o1).compareToIgnoreCase(getOrderName(o2)) :
                            o1.getName().compareToIgnoreCase(o2.getName());
                }

                // For example, keys 12 and 40 give -28, so 12 comes first.
                if (o1.getSortKey() < 1000 && o2.getSortKey() < 1000) {
                    return o1.getSortKey() - o2.getSortKey();
                }

                // In a mixed pair, the item under 1000 always comes first: 999 against 1000 gives
                // -1.
                return o1.getSortKey() < o2.getSortKey() ? -1 : 1;
            }
        });

        return list;
    }

    @Override
    protected ModelCountry createModel(CountryItem it) {
        // A null item gives a null model. Any other item is built for the session language.
        return it == null ? null : ModelCountry.newInstance(it, LanguageUtils.getSessionLanguage());
    }
}
