/*
 * Loads the interest catalog for the session language, trying the local cache first and then the
 * server, and builds ModelInterest search results from its StatusItem entries. getReserve chains
 * getReserveLocal to getReserveRemote, saves any array that comes from the server to the cache,
 * and passes whichever array it obtained to format. format keeps the parsed items in the inherited
 * json field, which createMap later keys by item code, and keeps the results in model. orderBy
 * lists main interests before the others.
 */
package com.daltador.alive.help_classes.refactor.service;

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
import com.daltador.alive.models.ModelInterest;

import app.catalog.StatusItem;

import app.data.records.RealmDataRecordV2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.content.ChatCellLayouts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.daltador.alive.rest.request.RequestParams;

import app.search3.SearchResults;
import app.search3.ListSearchResults;

public class InterestsService extends BaseService<ModelInterest, StatusItem> {

    /**
     * Maps each stored item's code to the item, and returns an empty map if format has not yet
     * run. When a code repeats, the last item with that code wins.
     */
    @Override
    protected Map<String, StatusItem> createMap() {

        if (json == null) {
            return new HashMap<>(0);
        }

        HashMap<String, StatusItem> map = new HashMap<>(ChatCellLayouts.capacity(json.size()));
        for (StatusItem item : json) {
            map.put(item.getCode(), item);
        }
        return map;
    }

    @Override
    protected SearchResults format(JSONArray array) {

        // Items that createItem turns into null are skipped.
        List<StatusItem> newList = JsonHelper.collectNonNull(array, this::createItem);

        // Here sort keys are strings compared without regard to case. Collections.sort is stable,
        // so keys differing only in case, such as "b" and "B", keep their input order.
        Collections.sort(newList, (StatusItem item, StatusItem other) -> item.getSortKey().compareToIgnoreCase(other.getSortKey()));

        if (newList != null) {

            // json and model are set together, so createMap and the returned results stay in step.
            json = newList;
            model = new ListSearchResults(orderBy(Functions.map(newList, this::createModel)));
            return model;
        }

        return null;
    }

    // Tries the local cache first and falls back to the server, caching its response.
    @Override
    public void getReserve(ICatalogsCallback callback) {

        // callback == null selects the waiting loadCache path; otherwise loadCacheIfPresent is
        // used. A failed local load falls through to the server request.
        getReserveLocal(new IReserveCallback() {

            @Override
            public void onSuccess(JSONArray array) {
                SearchResults results = format(array);

                if (callback != null) {
                    callback.onSuccess(results);
                }
            }

            @Override
            public void onFailure(Throwable e) {

                getReserveRemote(new IReserveCallback() {
                    @Override
                    public void onSuccess(JSONArray array) {
                        // The server array is cached under the session language with
                        // RealmDataRecordV2, the same key that getReserveLocal reads.
                        LocalDataHelper.saveCacheAsync(LanguageUtils.getSessionLanguage(),
                                                       array.toString(),
                                                       RealmDataRecordV2.class);
                        SearchResults results = format(array);

                        if (callback != null) {
                            callback.onSuccess(results);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The caller sees only the server failure; the cache failure that led here
                        // is dropped.
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
                });
            }
        }, (callback == null));
    }

    @Override
    protected void getReserveLocal(final IReserveCallback callback, boolean needWait) {

        // Reads RealmDataRecordV2, which keeps interest data apart from the RealmDataRecord and
        // RealmDataRecordV3 entries used by the country and language services.
        if (needWait) {
            LocalDataHelper.loadCache(LanguageUtils.getSessionLanguage(),
                                      RealmDataRecordV2.class,
                                      callback);
        } else {
            LocalDataHelper.loadCacheIfPresent(LanguageUtils.getSessionLanguage(),
                    RealmDataRecordV2.class,
                    callback);
        }
    }

    @Override
    protected void getReserveRemote(final IReserveCallback callback) {

        RequestParams params = new RequestBodyBuilder()
                .put("lng", LanguageUtils.getSessionLanguage())
                .build();

        API.HPApi api = RetrofitNetwork.retrofitAPI.create(API.HPApi.class);
        Observable<CatalogsModule> observable = api.interestList(params);

        // The subscription runs on the io scheduler and delivers on the main thread, so the
        // IReserveCallback methods run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CatalogsModule>() {

                    @Override public void onSubscribe(Disposable d) {}
                    @Override public void onComplete() {}

                    @Override
                    public void onNext(CatalogsModule t) {

                        // A successful status leads to parsing the list into a JSONArray, and a
                        // parse error is routed to onFailure. Otherwise the server message becomes
                        // the failure.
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
                        // Transport errors go to the same onFailure path as a bad status.
                        callback.onFailure(e);
                    }
                });
    }

    @Override
    protected StatusItem createItem(JSONObject object) {
        return new StatusItem(object);
    }

    @Override
    protected List<ModelInterest> orderBy(List<ModelInterest> list) {

        // Main interests come first, each group ordered alphabetically.
        Collections.sort(list, (ModelInterest o1, ModelInterest o2) -> {

            // Within the same group, items are ordered by string sort key without regard to case.
            // Across groups, a main item against a non-main one gives -1, so main items come
            // first.
            if (o1.isMain() == o2.isMain()) {
                 return o1.getItem().getSortKey().compareToIgnoreCase(o2.getItem().getSortKey());
            }

            return o1.isMain() ? -1 : 1;
        });

        return list;
    }

    @Override
    protected ModelInterest createModel(StatusItem it) {
        // A null item gives a null model. Any other item is built for the session language.
        return it == null ? null : new ModelInterest(it, LanguageUtils.getSessionLanguage());
    }
}
