/*
 * Loads the country list behind the phone models for the session language, reading a local cache
 * first and fetching from the server when that fails. getReserve chains getReserveLocal and
 * getReserveRemote, caches any server array, and passes the JSON to format. format parses
 * CountryItem entries, stores them in the inherited json field and builds ModelCountryPhone
 * results, which it holds in model. createMap indexes those stored items by short name, so it
 * reflects the last format call. orderBy puts sort keys below 1000 first by key, then the rest
 * alphabetically by country translation or by name.
 */
package com.daltador.alive.help_classes.refactor.service;

import android.text.TextUtils;

import app.catalog.CountryItem;

import app.content.ChatCellLayouts;

import app.data.records.RealmDataRecord;

import com.daltador.alive.rest.request.RequestParams;

import app.search3.ListSearchResults;
import app.search3.SearchResults;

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
import com.daltador.alive.models.ModelCountryPhone;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for loading countries from server and keeping them in local cache
 */
public class PhoneService extends BaseService<ModelCountryPhone, CountryItem>
{
    @Override
    protected Map<String, CountryItem> createMap()
    {
        // Empty, not null, when no items have been loaded.
        if (json == null)
            return new HashMap<>(0);

        Map<String, CountryItem> map = new HashMap<>(ChatCellLayouts.capacity(json.size()));
        // Duplicate short names keep the last item in sort-key order.
        for (CountryItem item : json)
            map.put(item.getShortName(), item);

        return map;
    }

    @Override
    protected SearchResults format(JSONArray jsonArray)
    {
        // Sorted by raw sort key here; the models get their final order from orderBy.
        List<CountryItem> items = JsonHelper.collectNonNull(jsonArray, this::createItem);
        Collections.sort(items, (occ1, occ2) -> occ1.getSortKey() - occ2.getSortKey());

        if (items != null)
        {
            // Shared state: createMap reads this list.
            json = items;
            List<ModelCountryPhone> models = Functions.map(items, this::createModel);
            // The result is also kept in model, overwriting the previous one.
            model = new ListSearchResults(orderBy(models));
            return model;
        }

        return null;
    }

    @Override
    protected List<ModelCountryPhone> orderBy(List<ModelCountryPhone> models)
    {
        // The comparator is declared for ModelCountry, so it applies to the phone models as their
        // supertype; a new instance per call resets the flag.
        Collections.sort(models, new Comparator<ModelCountry>()
        {
            // Set on the first comparison by whether that lhs has a non-empty country translation,
            // then reused for every later pair in this sort.
            Boolean _isPriorityOrderName;

            private String getOrderName(ModelCountry model)
            {
                // The translation is taken directly from the item, not looked up by locale.
                return model.getItem().getCountryTranslation().getTranslation().getValue();
            }

            @Override
            public int compare(ModelCountry lhs, ModelCountry rhs)
            {
                if (_isPriorityOrderName == null)
                    _isPriorityOrderName = !TextUtils.isEmpty(getOrderName(lhs));

                // When both keys are 1000 or above, only text decides; for example, 'france' and
                // 'Germany' compare ignoring case, so France comes first.
                if (lhs.getSortKey() >= 1000 && rhs.getSortKey() >= 1000)
                {
                    // Falls back to the model's name when the first compared country had no
                    // translation.
                    if (_isPriorityOrderName)
                        return getOrderName(lhs).compareToIgnoreCase(getOrderName(rhs));
                    else
                        return lhs.getName().compareToIgnoreCase(rhs.getName());
                }
                else
                {
                    // When both keys are below 1000, they sort by ascending key, so 3 comes before
                    // 7.
                    if (lhs.getSortKey() < 1000 && rhs.getSortKey() < 1000)
                        return lhs.getSortKey() - rhs.getSortKey();
                    else
                    {
                        // In a mixed pair the below-1000 one is always smaller, so the result is
                        // -1 when it is lhs and 1 otherwise.
                        if (lhs.getSortKey() < rhs.getSortKey())
                            return -1;
                        else
                            return 1;
                    }
                }
            }
        });

        return models;
    }

    @Override
    protected CountryItem createItem(JSONObject jsonObject)
    {
        return new CountryItem(jsonObject);
    }

    @Override
    protected ModelCountryPhone createModel(CountryItem item)
    {
        // Null items give null models; otherwise the model is built for the current session
        // language.
        return (item == null) ? null : ModelCountryPhone.newInstance(item, LanguageUtils.getSessionLanguage());
    }

    @Override
    public void getReserve(final ICatalogsCallback callback)
    {
        // Synchronous mode is chosen when no callback is given.
        getReserveLocal(new IReserveCallback()
        {
            @Override
            public void onFailure(Throwable e)
            {
                getReserveRemote(new IReserveCallback()
                {
                    @Override
                    public void onFailure(Throwable e)
                    {
                        if (callback != null)
                            callback.onFailure(e);
                    }

                    @Override
                    public void onSuccess(JSONArray result)
                    {
                        // Server data is cached under the session language with RealmDataRecord as
                        // its record type; cached data that is read back is not saved again.
                        LocalDataHelper.saveCacheAsync(LanguageUtils.getSessionLanguage(), result.toString(), RealmDataRecord.class);
                        SearchResults model = PhoneService.this.format(result);
                        if (callback != null)
                            callback.onSuccess(model);
                    }
                });
            }

            @Override
            public void onSuccess(JSONArray result)
            {
                SearchResults model = PhoneService.this.format(result);
                if (callback != null)
                    callback.onSuccess(model);
            }
        }, callback == null);
    }

    @Override
    protected void getReserveLocal(IReserveCallback callback, boolean synchronous)
    {
        // The synchronous path uses loadCache and the other uses loadCacheIfPresent, both keyed by
        // the session language.
        if (synchronous)
            LocalDataHelper.loadCache(LanguageUtils.getSessionLanguage(), RealmDataRecord.class, callback);
        else
            LocalDataHelper.loadCacheIfPresent(LanguageUtils.getSessionLanguage(), RealmDataRecord.class, callback);
    }

    @Override
    protected void getReserveRemote(final IReserveCallback callback)
    {
        // The lng parameter requests country data for the session language.
        RequestParams requestParams = new RequestBodyBuilder().put("lng", LanguageUtils.getSessionLanguage()).build();

        RetrofitNetwork.retrofitAPI.create(API.HPApi.class)
                .countryList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CatalogsModule>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(CatalogsModule catalogsModule)
                    {
                        // Non-success responses fail with the server's message.
                        if (HttpStatusHelp.isSuccess(catalogsModule))
                        {
                            try
                            {
                                // Parsed again into a JSONArray for the callback; malformed text
                                // is reported as a failure.
                                callback.onSuccess(new JSONArray(catalogsModule.getList().toString()));
                            }
                            catch (JSONException e)
                            {
                                callback.onFailure(e);
                            }
                        }
                        else
                            callback.onFailure(new Throwable(catalogsModule.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Transport errors take the same failure route.
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }
}
