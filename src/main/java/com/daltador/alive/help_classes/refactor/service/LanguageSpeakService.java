/*
 * Loads the list of spoken languages for the session language, preferring a local cache and
 * falling back to the server, and turns the raw JSON into sorted ModelLanguage results. getReserve
 * drives the flow: it calls getReserveLocal first, and on failure getReserveRemote, whose raw
 * array is cached before both paths meet in format. format keeps the parsed items in the inherited
 * json field and the result in model, so createMap reflects only the most recent format call.
 * orderBy puts items with sort keys under 1000 first by key, then the rest alphabetically.
 */
package com.daltador.alive.help_classes.refactor.service;

import android.text.TextUtils;

import app.catalog.LanguageItem;

import app.content.ChatCellLayouts;

import app.data.records.RealmDataRecordV3;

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
import com.daltador.alive.common.servers.web.entities.JLanguageTranslation;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.models.ModelLanguage;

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
 * Responsible for loading languages from server and keeping them in local cache
 */
public class LanguageSpeakService extends BaseService<ModelLanguage, LanguageItem>
{
    @Override
    protected Map<String, LanguageItem> createMap()
    {
        // With no items loaded yet (json null), an empty map is returned rather than null.
        if (json == null)
            return new HashMap<>(0);

        Map<String, LanguageItem> map = new HashMap<>(ChatCellLayouts.capacity(json.size()));
        // Keyed by short name; if two items share one, the later item in sort-key order wins.
        for (LanguageItem item : json)
            map.put(item.getShortName(), item);

        return map;
    }

    @Override
    protected SearchResults format(JSONArray jsonArray)
    {
        // Items are first sorted by raw sort key; orderBy below then gives the models their final
        // order.
        List<LanguageItem> items = JsonHelper.collectNonNull(jsonArray, this::createItem);
        Collections.sort(items, (occ1, occ2) -> occ1.getSortKey() - occ2.getSortKey());

        if (items != null)
        {
            // Kept so createMap indexes the same items that back the returned results.
            json = items;
            List<ModelLanguage> models = Functions.map(items, this::createModel);
            // The result is also stored in model, replacing any earlier one.
            model = new ListSearchResults(orderBy(models));
            return model;
        }

        return null;
    }

    @Override
    protected List<ModelLanguage> orderBy(List<ModelLanguage> models)
    {
        String locale = LanguageUtils.getSessionLanguage();

        // A fresh comparator is built on each call, so the name-mode flag below is decided anew
        // for each sort.
        Collections.sort(models, new Comparator<ModelLanguage>()
        {
            // Null until the first comparison, then fixed for the whole sort by whether the first
            // lhs seen has a translation for the session locale.
            Boolean _isPriorityOrderName;

            private String getOrderName(ModelLanguage model, String suffix)
            {
                Map<String, JLanguageTranslation> map = model.getItem().getTranslations();
                // A missing translation yields the empty string, which sorts before any non-empty
                // name in name mode.
                return map.containsKey(suffix) ? map.get(suffix).getTranslation().getValue() : "";
            }

            private int getSortKey(ModelLanguage model)
            {
                return model.getItem().getSortKey();
            }

            @Override
            public int compare(ModelLanguage lhs, ModelLanguage rhs)
            {
                if (_isPriorityOrderName == null)
                    _isPriorityOrderName = !TextUtils.isEmpty(getOrderName(lhs, locale));

                // Example: keys 2, 1, 1000 'Spanish' and 1000 'English' end up as 1, 2, English,
                // Spanish; at 1000 and above the key value itself is ignored.
                if (getSortKey(lhs) >= 1000 && getSortKey(rhs) >= 1000)
                {
                    // In name mode the per-locale translation is compared; otherwise
                    // LanguageUtils.getTranslatedName supplies the text.
                    if (_isPriorityOrderName)
                        return getOrderName(lhs, locale).compareToIgnoreCase(getOrderName(rhs, locale));
                    else
                        return LanguageUtils.getTranslatedName(lhs, locale, isSpoken()).compareToIgnoreCase(LanguageUtils.getTranslatedName(rhs, locale, isSpoken()));
                }
                else
                {
                    if (getSortKey(lhs) < 1000 && getSortKey(rhs) < 1000)
                        return getSortKey(lhs) - getSortKey(rhs);
                    else
                    {
                        // One key is below 1000 and the other is not, so the lower key always
                        // belongs to the below-1000 item; for example, 5 against 1200 gives -1,
                        // keeping all low-key items ahead.
                        if (getSortKey(lhs) < getSortKey(rhs))
                            return -1;
                        else
                            return 1;
                    }
                }
            }
        });

        return models;
    }

    /**
     * Fixed to true and passed as the spoken flag to LanguageUtils.getTranslatedName.
     */
    private boolean isSpoken()
    {
        return true;
    }

    @Override
    protected LanguageItem createItem(JSONObject jsonObject)
    {
        return new LanguageItem(jsonObject);
    }

    @Override
    protected ModelLanguage createModel(LanguageItem item)
    {
        // A null item maps to a null model; otherwise the model is built for the current session
        // language with the flag set to true.
        return (item == null) ? null : ModelLanguage.newInstance(item, true, LanguageUtils.getSessionLanguage());
    }

    @Override
    public void getReserve(final ICatalogsCallback callback)
    {
        // With no callback the local load runs in synchronous mode (loadCache); with one it uses
        // loadCacheIfPresent.
        getReserveLocal(new IReserveCallback()
        {
            @Override
            public void onFailure(Throwable e)
            {
                // Any local failure triggers a network fetch; a failure there is passed on to the
                // caller.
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
                        // Only server data is written to the cache, before formatting; data loaded
                        // locally is formatted without being saved again.
                        LocalDataHelper.saveCacheAsync(LanguageUtils.getSessionLanguage(), result.toString(), RealmDataRecordV3.class);
                        SearchResults model = LanguageSpeakService.this.format(result);
                        if (callback != null)
                            callback.onSuccess(model);
                    }
                });
            }

            @Override
            public void onSuccess(JSONArray result)
            {
                SearchResults model = LanguageSpeakService.this.format(result);
                if (callback != null)
                    callback.onSuccess(model);
            }
        }, callback == null);
    }

    @Override
    protected void getReserveLocal(IReserveCallback callback, boolean synchronous)
    {
        if (synchronous)
            LocalDataHelper.loadCache(LanguageUtils.getSessionLanguage(), RealmDataRecordV3.class, callback);
        else
            LocalDataHelper.loadCacheIfPresent(LanguageUtils.getSessionLanguage(), RealmDataRecordV3.class, callback);
    }

    /**
     * Expects a non-null callback, which getReserve always supplies; results are reported only
     * through it.
     */
    @Override
    protected void getReserveRemote(final IReserveCallback callback)
    {
        // The server is asked for names in the session language through the lng parameter.
        RequestParams requestParams = new RequestBodyBuilder()
                .put("lng", LanguageUtils.getSessionLanguage())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.HPApi.class)
                .languageList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CatalogsModule>()
                {
                    // The Disposable is not kept, so the request is not cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(CatalogsModule catalogsModule)
                    {
                        // A response with a non-success status becomes a failure carrying the
                        // server message.
                        if (HttpStatusHelp.isSuccess(catalogsModule))
                        {
                            try
                            {
                                // The list is turned back into text and parsed again so callers
                                // get an org.json JSONArray; a parse error goes to onFailure.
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
                        // Network or transport errors reach the same failure path, which in
                        // getReserve ends at the caller.
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }
}
