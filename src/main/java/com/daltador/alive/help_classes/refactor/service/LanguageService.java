/*
 * Loads the language catalog for the session language through the same cache-then-server flow as
 * the other catalog services, and formats it into ModelLanguage results, excluding any languages
 * set by the caller. format stores the parsed LanguageItem list in the inherited json field, which
 * createMap keys by short name, and stores the results in model. getLanguage and getLanguages take
 * a JSON array of a user's languages, sort and de-duplicate it with LanguageUtils, and turn it
 * into display text. orderBy ranks languages by sort key, then by a name in the session language.
 */
package com.daltador.alive.help_classes.refactor.service;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.CatalogsModule;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.servers.web.entities.JLanguageTranslation;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.models.ModelLanguage;

import app.catalog.LanguageItem;

import app.data.records.RealmDataRecordV3;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.content.ChatCellLayouts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.daltador.alive.rest.request.RequestParams;

import app.search3.SearchResults;
import app.search3.ListSearchResults;

public class LanguageService extends BaseService<ModelLanguage, LanguageItem> {

    /**
     * Holds the short names to exclude from the formatted results. Only setFilter changes it, and
     * format reads it on each run.
     */
    private Set<String> filter = new HashSet<>();

    /**
     * Maps short name to item from the list that format last stored. Before any format call it
     * returns an empty map. When a short name repeats, the later item wins.
     */
    @Override
    protected Map<String, LanguageItem> createMap() {

        if (json == null) {
            return new HashMap<>(0);
        }

        HashMap<String, LanguageItem> map = new HashMap<>(ChatCellLayouts.capacity(json.size()));
        for (LanguageItem item : json) {
            map.put(item.getShortName(), item);
        }
        return map;
    }

    /**
     * Always returns false. The value is passed to getTranslatedName and
     * ModelLanguage.newInstance.
     */
    private boolean isSpoken() {
        return false;
    }

    @Override
    protected SearchResults format(JSONArray array) {

        // Entries that createItem maps to null are dropped before sorting.
        List<LanguageItem> newList = JsonHelper.collectNonNull(array, this::createItem);

        // Pre-sorts by integer sort key, smallest first; orderBy then applies the final ordering
        // to the models.
        Collections.sort(newList, (LanguageItem item, LanguageItem other) -> item.getSortKey() - other.getSortKey());

        if (newList != null) {

            // json keeps every parsed language. Filtered languages are replaced with null only in
            // the mapped results after ordering, so createMap still contains them.
            json = newList;
            // Languages named in the filter are left out.
            model = new ListSearchResults(
                    Functions.map(
                            orderBy(Functions.map(newList, this::createModel)),
                            inputItem -> filter.contains(inputItem.getShortName()) ? null : inputItem));

            return model;
        }

        return null;
    }

    /**
     * Each element must be a JSON object: org.json's getJSONObject throws JSONException otherwise,
     * and that exception propagates to the caller.
     */
    private List<SortableItem> languageFromJsonArray(JSONArray array) throws JSONException {
        List<SortableItem> totalLanguages = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            totalLanguages.add(SortableItem.fromJson(array.getJSONObject(i)));
        }

        return totalLanguages;
    }

    /**
     * Parses the user's language array, sorts and de-duplicates it, and takes the first remaining
     * entry. That entry's locale is looked up with getJson and its title is translated into the
     * session language. Empty input, or a list left empty after processing, returns null.
     */
    public String getLanguage(String languagesStr) {
        String cur = LanguageUtils.getSessionLanguage();
        String result = "";
        try {
            if (!TextUtils.isEmpty(languagesStr)) {
                JSONArray userLangArray = new JSONArray(languagesStr);
                List<SortableItem> languagesList = languageFromJsonArray(userLangArray);

                languagesList = LanguageUtils.sortLanguages(languagesList);
                languagesList = LanguageUtils.removeDuplicateLanguages(languagesList);

                if (languagesList != null && languagesList.size() > 0) {

                    LanguageItem j = getJson(languagesList.get(0).getLocale());
                    return LanguageUtils.getTranslatedTitle(j, cur, true);
                }
            }
            // Reached only when there was nothing to look up, so the method returns null instead
            // of the initial empty string.
            result = null;
        } catch (Exception e) {
            // Unparsable input yields an empty string.
        }

        return result;
    }

    /**
     * Parses the array the same way as getLanguage, then orders it again with
     * ProfileUtils.sortLanguages. The language names are joined with single spaces through
     * ProfileUtils.upperCaseConverter and the result is trimmed. Empty input returns an empty
     * string.
     */
    public String getLanguages(String languagesStr) {
        String result = "";
        try {
            if (!TextUtils.isEmpty(languagesStr)) {
                JSONArray userLangArray = new JSONArray(languagesStr);
                List<SortableItem> languagesList = languageFromJsonArray(userLangArray);

                languagesList = LanguageUtils.sortLanguages(languagesList);
                languagesList = LanguageUtils.removeDuplicateLanguages(languagesList);
                languagesList = ProfileUtils.sortLanguages(languagesList);

                result = StringHelper.join(
                        ProfileUtils.getLanguageNamesNoContext(languagesList),
                        ProfileUtils.upperCaseConverter,
                        " ")
                        .toString()
                        .trim();
            }
        } catch (Exception e) {
            // Unparsable input yields an empty string.
        }

        return result;
    }

    // Tries the local cache first and falls back to the server, caching its response.
    @Override
    public void getReserve(ICatalogsCallback callback) {

        // A null callback makes the local load wait through loadCache. Successful loads always run
        // format, so json and model update whether or not a callback is given.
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
                        // The server array is cached with RealmDataRecordV3 under the session
                        // language, the key that getReserveLocal reads.
                        LocalDataHelper.saveCacheAsync(LanguageUtils.getSessionLanguage(),
                                                       array.toString(),
                                                       RealmDataRecordV3.class);
                        SearchResults results = format(array);

                        if (callback != null) {
                            callback.onSuccess(results);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Only the server failure is reported; the cache failure before it is
                        // dropped.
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

        if (needWait) {
            LocalDataHelper.loadCache(LanguageUtils.getSessionLanguage(),
                                      RealmDataRecordV3.class,
                                      callback);
        } else {
            LocalDataHelper.loadCacheIfPresent(LanguageUtils.getSessionLanguage(),
                    RealmDataRecordV3.class,
                    callback);
        }
    }

    @Override
    protected void getReserveRemote(final IReserveCallback callback) {

        RequestParams params = new RequestBodyBuilder()
                .put("lng", LanguageUtils.getSessionLanguage())
                .build();

        API.HPApi api = RetrofitNetwork.retrofitAPI.create(API.HPApi.class);
        Observable<CatalogsModule> observable = api.languageList(params);

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the IReserveCallback methods run.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CatalogsModule>() {

                    @Override public void onSubscribe(Disposable d) {}
                    @Override public void onComplete() {}

                    @Override
                    public void onNext(CatalogsModule t) {

                        // A successful status has its list parsed into a JSONArray, and a
                        // JSONException becomes a failure. Any other status fails with the server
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
                        // Transport errors reach the same onFailure path as a bad status.
                        callback.onFailure(e);
                    }
                });
    }

    @Override
    protected LanguageItem createItem(JSONObject object) {
        return new LanguageItem(object);
    }

    @Override
    protected List<ModelLanguage> orderBy(List<ModelLanguage> list) {

        // The session language code serves both as the key for translations and as the language
        // passed to getTranslatedName.
        final String cc = LanguageUtils.getSessionLanguage();

        Collections.sort(list, new Comparator<ModelLanguage>() {

            // Set on the first comparison and reused for the whole sort. A fresh comparator is
            // created on each orderBy call.
            Boolean _isPriorityOrderName;

            // Returns the item's translation in currentLanguage, or an empty string when no
            // translation exists for it.
            private String getOrderName(ModelLanguage it, String currentLanguage) {
                Map<String, JLanguageTranslation> translations = it.getItem().getTranslations();
                return translations.containsKey(currentLanguage)
                        ? translations.get(currentLanguage).getTranslation().getValue()
                        : "";
            }

            private int getSortKey(ModelLanguage it) {
                return it.getItem().getSortKey();
            }

            @Override
            public int compare(ModelLanguage o1, ModelLanguage o2) {

                // The choice depends only on the first o1 seen. If that item has a translation,
                // every name comparison uses translations, and items without one compare as empty
                // strings, which sort ahead of any non-empty name.
                if (_isPriorityOrderName == null) {
                    _isPriorityOrderName = !TextUtils.isEmpty(getOrderName(o1, cc));
                }

                // Sort keys of 1000 and above are ordered by name, lower ones by key.
                if (getSortKey(o1) >= 1000 && getSortKey(o2) >= 1000) {
                    return _isPriorityOrderName ?
                            getOrderName(o1, cc).compareToIgnoreCase(getOrderName(o2, cc)) :
                            LanguageUtils.getTranslatedName(o1, cc, isSpoken()).compareToIgnoreCase(LanguageUtils.getTranslatedName(o2, cc, isSpoken()));
                }

                if (getSortKey(o1) < 1000 && getSortKey(o2) < 1000) {
                    // For example, keys 3 and 10 give -7, which places 3 first.
                    return getSortKey(o1) - getSortKey(o2);
                }

                // In a mixed pair, the item below 1000 comes first: 500 against 1200 gives -1.
                return getSortKey(o1) < getSortKey(o2) ? -1 : 1;
            }
        });

        return list;
    }

    /**
     * Replaces the excluded short names with the given list. A null list leaves the current filter
     * unchanged. The filter applies from the next format call, and returning this allows chaining
     * before getReserve.
     */
    public LanguageService setFilter(List<String> value) {

        if (value != null) {
            filter.clear();
            filter.addAll(value);
        }

        return this;
    }

    @Override
    protected ModelLanguage createModel(LanguageItem it) {
        // A null item gives a null model. Other items are built with isSpoken false and the
        // session language.
        return it == null ? null : ModelLanguage.newInstance(it, isSpoken(), LanguageUtils.getSessionLanguage());
    }

}
