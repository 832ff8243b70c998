/*
 * Serves five catalog lists (languages, countries, interests, cities and currencies) and keeps an
 * in-memory copy of each. Synchronous load methods and callback-based fetch methods share one
 * rule: in DEFAULT mode a non-empty cache answers directly; otherwise a loader runs and its result
 * replaces the cache, except that an empty result leaves a non-empty cache in place. getSource
 * picks the UrlProvider for a DataSource, and getFetchMode turns provider activity into
 * FORCE_LOCAL or FORCE_REMOTE. Sorted language and interest lists are cached per language, with
 * their language stored in cacheLocales by integer slot.
 */
package app.catalog2;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.servers.web.entities.JLanguageTranslation;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.models.ModelCountry;

import app.catalog.CatalogNode;
import app.catalog.CountryItem;
import app.catalog.LanguageItem;
import app.catalog.StatusItem;

import app.core.AppContainer;
import app.core.ExecutorPools;

import app.network.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 以{@link UrlProvider}为接口，为远程数据源提供双重支持。此处还设计了一个列表级缓存，以便由界面来使用。
 */
public class DataRepository implements ContentRepository {

    /**
     * Interest items sorted by findByCategory for the language stored under slot 3 of
     * cacheLocales; null means the next call rebuilds them.
     */
    private List sortedTags;
    /**
     * Sorted language lists by slot: 0 for findByName and 1 for findInterests, which uses
     * alternate titles.
     */
    private Map listCache = new HashMap();
    /**
     * Maps each slot to the LanguageInfo its list was sorted for; a request in a different
     * language causes a rebuild.
     */
    private Map cacheLocales = new HashMap();
    /**
     * These caches are reassigned to new lists by the load, fetch and refresh methods; nothing in
     * this class adds to them in place.
     */
    private LanguageIndex languages = new LanguageIndex();
    private CountryList countries = new CountryList();
    private InterestIndex tags = new InterestIndex();
    /**
     * Cities cache, filled from HelpList loads; isReady reports whether it has entries.
     */
    private CityList cities = new CityList();
    private CurrencyList currencies = new CurrencyList();

    /**
     * In DEFAULT mode with cached countries, returns the cache's items without loading; otherwise
     * it loads through CountryFetcher. Example: with 200 cached countries and a load returning 0,
     * the 200 are returned and kept. A non-empty load replaces the cache, and the caller gets the
     * loader's own list.
     */
    private List loadCountries(FetchMode fetchMode, String base, app.catalog2.UrlProvider urlProvider) {
        List result;
        if(fetchMode != FetchMode.DEFAULT || countries.isEmpty()) {
            result = new CountryFetcher(base, urlProvider).load(fetchMode);
            if(countries.size() > 0 && result.size() == 0) {
                result = countries.copyItems();
            } else {
                // The cache gets its own ArrayList, so later changes the caller makes to the
                // returned list do not reach it.
                countries = new CountryList(new ArrayList(result));
            }
        } else {
            result = countries.copyItems();
        }
        return result;
    }

    /**
     * Same cache-or-load rule as loadCountries, for interests loaded through InterestList into the
     * tags index.
     */
    private List loadInterests(FetchMode fetchMode, String base, app.catalog2.UrlProvider urlProvider) {
        List result;
        if(fetchMode != FetchMode.DEFAULT || tags.isEmpty()) {
            result = new InterestList(base, urlProvider).load(fetchMode);
            if(tags.size() > 0 && result.size() == 0) {
                result = tags.copyItems();
            } else {
                tags = new InterestIndex(new ArrayList(result));
            }
        } else {
            result = tags.copyItems();
        }
        return result;
    }

    /**
     * Same rule with the condition written the other way round: the cached LanguageIndex answers
     * only when it is non-empty and the mode is DEFAULT; otherwise LanguageList loads.
     */
    private List loadLanguages(FetchMode fetchMode, String base, UrlProvider urlProvider) {
        List result;
        if(!languages.isEmpty() && fetchMode == FetchMode.DEFAULT) {
            result = languages.copyItems();
        } else {
            LanguageList loader = new LanguageList(base, urlProvider);
            result = loader.load(fetchMode);
            if(languages.size() > 0 && result.size() == 0) {
                result = languages.copyItems();
            } else {
                languages = new LanguageIndex(new ArrayList(result));
            }
        }
        return result;
    }

    /**
     * Cities version of the rule, loading through HelpList into the CityList cache.
     */
    private List loadMineVo(FetchMode fetchMode, String base, UrlProvider urlProvider) {
        List result;
        if(!cities.isEmpty() && fetchMode == FetchMode.DEFAULT) {
            result = cities.copyItems();
        } else {
            HelpList loader = new HelpList(base, urlProvider);
            result = loader.load(fetchMode);
            if(cities.size() > 0 && result.size() == 0) {
                result = cities.copyItems();
            } else {
                cities = new CityList(new ArrayList(result));
            }
        }
        return result;
    }

    /**
     * Currencies version of the rule, loading through CurrencyFetcher into the CurrencyList cache.
     */
    private List loadCurrencies(FetchMode fetchMode, String base, UrlProvider urlProvider) {
        List result;
        if(!currencies.isEmpty() && fetchMode == FetchMode.DEFAULT) {
            result = currencies.copyItems();
        } else {
            CurrencyFetcher loader = new CurrencyFetcher(base, urlProvider);
            result = loader.load(fetchMode);
            if(currencies.size() > 0 && result.size() == 0) {
                result = currencies.copyItems();
            } else {
                currencies = new CurrencyList(new ArrayList(result));
            }
        }
        return result;
    }

    /**
     * Asynchronous counterpart of loadCountries. The answer comes through callback.onFeatured,
     * either at once from the cache or later from CountryFetcher.refresh.
     */
    @SuppressWarnings("unchecked")
    private void fetchCountries(final ListCallback callback, FetchMode fetchMode, String base, UrlProvider urlProvider) {
        if(fetchMode == FetchMode.DEFAULT && !countries.isEmpty()) {
            callback.onFeatured(countries.copyItems());
        } else {
            CountryFetcher source = new CountryFetcher(base, urlProvider);
            source.refresh(new ListCallback() {
                @Override
                public void onFeatured(List countries) {
                    // The parameter shadows the countries field, hence DataRepository.this for the
                    // cache. The base ListCallback handling runs before the cache check.
                    super.onFeatured(countries);
                    // An empty refresh keeps a non-empty cache and hands back its items instead.
                    if(DataRepository.this.countries.size() > 0 && countries.size() == 0) {
                        callback.onFeatured(DataRepository.this.countries.copyItems());
                    } else {
                        DataRepository.this.countries = new CountryList(new ArrayList(countries));
                        callback.onFeatured(countries);
                    }
                }
            }, fetchMode);
        }
    }

    /**
     * Interests version of the same flow through InterestList; the anonymous callback reacts only
     * to onInterests.
     */
    @SuppressWarnings("unchecked")
    private void fetchInterests(final ListCallback callback, FetchMode fetchMode, String base, UrlProvider urlProvider) {
        if(fetchMode == FetchMode.DEFAULT && !tags.isEmpty()) {
            callback.onInterests(tags.copyItems());
        } else {
            InterestList source = new InterestList(base, urlProvider);
            source.refresh(new ListCallback() {
                @Override
                public void onInterests(List items) {
                    super.onInterests(items);
                    if(DataRepository.this.tags.size() > 0 && items.size() == 0) {
                        callback.onInterests(DataRepository.this.tags.copyItems());
                    } else {
                        DataRepository.this.tags = new InterestIndex(new ArrayList(items));
                        callback.onInterests(items);
                    }
                }
            }, fetchMode);
        }
    }

    /**
     * Languages version of the flow through LanguageList, answering through onLanguages.
     */
    @SuppressWarnings("unchecked")
    private void fetchLanguages(final ListCallback callback, FetchMode fetchMode, String base, UrlProvider urlProvider) {
        if(fetchMode == FetchMode.DEFAULT && !languages.isEmpty()) {
            callback.onLanguages(languages.copyItems());
        } else {
            LanguageList source = new LanguageList(base, urlProvider);
            source.refresh(new ListCallback() {
                @Override
                public void onLanguages(List items) {
                    super.onLanguages(items);
                    if(DataRepository.this.languages.size() > 0 && items.size() == 0) {
                        callback.onLanguages(DataRepository.this.languages.copyItems());
                    } else {
                        DataRepository.this.languages = new LanguageIndex(new ArrayList(items));
                        callback.onLanguages(items);
                    }
                }
            }, fetchMode);
        }
    }

    /**
     * Asynchronous load of the cities list; answers through onMineVo.
     */
    @SuppressWarnings("unchecked")
    private void fetchMineVo(final ListCallback callback, FetchMode fetchMode, String base, UrlProvider urlProvider) {
        // Same cache rule as the other fetch methods, with HelpList supplying the items.
        if(fetchMode == FetchMode.DEFAULT && !cities.isEmpty()) {
            callback.onMineVo(cities.copyItems());
        } else {
            HelpList source = new HelpList(base, urlProvider);
            source.refresh(new ListCallback() {
                @Override
                public void onMineVo(List items) {
                    super.onMineVo(items);
                    if(DataRepository.this.cities.size() > 0 && items.size() == 0) {
                        callback.onMineVo(DataRepository.this.cities.copyItems());
                    } else {
                        DataRepository.this.cities = new CityList(new ArrayList(items));
                        callback.onMineVo(items);
                    }
                }
            }, fetchMode);
        }
    }

    /**
     * Currencies version of the flow through CurrencyFetcher, answering through onTrending, the
     * method CurrencyFetcher's createCallback targets.
     */
    @SuppressWarnings("unchecked")
    private void fetchCurrencies(final ListCallback callback, FetchMode fetchMode, String base, UrlProvider urlProvider) {
        if(fetchMode == FetchMode.DEFAULT && !currencies.isEmpty()) {
            callback.onTrending(currencies.copyItems());
        } else {
            CurrencyFetcher source = new CurrencyFetcher(base, urlProvider);
            source.refresh(new ListCallback() {
                @Override
                public void onTrending(List items) {
                    super.onTrending(items);
                    if(DataRepository.this.currencies.size() > 0 && items.size() == 0) {
                        callback.onTrending(DataRepository.this.currencies.copyItems());
                    } else {
                        DataRepository.this.currencies = new CurrencyList(new ArrayList(items));
                        callback.onTrending(items);
                    }
                }
            }, fetchMode);
        }
    }

    /**
     * APPLICATION reads from the app-wide provider; the only other value, USER, reads the current
     * session's account settings.
     */
    private UrlProvider getSource(DataSource filter) {
        return filter == DataSource.APPLICATION ? AppContainer.getUrlProvider() : CurrentSession.getAccountSettings();
    }

    /**
     * A null callback is accepted, and the result is then dropped.
     */
    private static void deliverResult(MapCallback callback, Map<String, ModelCountry> result) {
        if(callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Resolves each requested short name to a ModelCountry built with the source's base URL. Names
     * with no matching country are left out, so asking for two names where one is unknown yields a
     * one-entry map. Errors are logged, and whatever was collected is still delivered.
     */
    private void loadAndDeliver(DataSource filter, String[] names, MapCallback callback) {
        final Map<String, ModelCountry> result = new HashMap<>();
        try {
            final UrlProvider source = getSource(filter);
            final String base = source.getBaseUrl();
            final List<CountryItem> items = findCountries(filter);
            for(String temp : names) {
                final String finalTemp = temp;
                // Linear scan per name with an exact, case-sensitive match; if short names repeat,
                // the first match wins.
                final CountryItem found = Functions.firstOrNull(items, value -> matchesName(finalTemp, value));
                if(found != null) {
                    result.put(temp, new ModelCountry(found, base));
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
        } finally {
            // Because the post happens in finally, delivery is attempted even when loading throws,
            // with a possibly partial or empty map.
            AppContainer.getInstance().getInterfaces().post(() -> deliverResult(callback, result));
        }
    }

    private static Boolean matchesName(String text, CountryItem entry) {
        return entry.getShortName().equals(text);
    }

    /**
     * Never yields DEFAULT, so callers that pass its result always skip the cache shortcut in the
     * load and fetch methods.
     */
    private FetchMode getFetchMode(UrlProvider urlProvider) {
        return urlProvider.isActive() ? FetchMode.FORCE_LOCAL : FetchMode.FORCE_REMOTE;
    }

    /**
     * Loads in DEFAULT mode and replaces the countries cache unconditionally, even with an empty
     * list, unlike loadCountries.
     */
    private List refreshCountries(UrlProvider urlProvider) {
        CountryFetcher source = new CountryFetcher(urlProvider.getBaseUrl(), urlProvider);
        List items = source.load(FetchMode.DEFAULT);
        countries = new CountryList(new ArrayList(items));
        return items;
    }

    /**
     * Same unconditional refresh, for the languages cache.
     */
    private List refreshLanguages(UrlProvider urlProvider) {
        LanguageList source = new LanguageList(urlProvider.getBaseUrl(), urlProvider);
        List items = source.load(FetchMode.DEFAULT);
        languages = new LanguageIndex(new ArrayList(items));
        return items;
    }

    /**
     * Runs loadAndDeliver on the shared background executor, so the caller returns before any
     * lookup happens.
     */
    @SuppressWarnings("unchecked")
    private void loadAndDeliverInBackground(MapCallback callback, DataSource filter, String... code) {
        ExecutorPools.backgroundExecutor.execute(() -> loadAndDeliver(filter, code, callback));
    }

    /**
     * Returns 1 when the refreshed country list has items and 0 otherwise, one point toward
     * getLoadState.
     */
    @SuppressWarnings("unchecked")
    private Integer countCountries(UrlProvider urlProvider) {
        int result = 0;
        List orbits = refreshCountries(urlProvider);
        if(orbits.size() > 0) {
            result = 1;
        }
        return result;
    }

    /**
     * Refreshes the languages cache and returns 1 if any languages came back, else 0.
     */
    @SuppressWarnings("unchecked")
    private Integer countCities(UrlProvider urlProvider) {
        int result = 0;
        List orbits = refreshLanguages(urlProvider);
        if(orbits.size() > 0) {
            result = 1;
        }
        return result;
    }

    /**
     * Puts active entries first; entries in the same state are ordered by sort key, ignoring case.
     * Example: an inactive "a" follows an active "z".
     */
    private static int compareEntries(StatusItem item1, StatusItem item2) {
        if(item1.isActive() == item2.isActive()) {
            return item1.getSortKey().compareToIgnoreCase(item2.getSortKey());
        }
        return item1.isActive() ? -1 : 1;
    }

    private static void sortEntries(List entries) {
        Collections.sort(entries, new Comparator<StatusItem>() {
            public int compare(StatusItem item1, StatusItem item2) {
                return compareEntries(item1, item2);
            }
        });
    }

    /**
     * Orders languages by numeric sort key in two bands. Keys under 1000 ascend numerically and
     * come before every key of 1000 or more, and those higher keys are ordered alphabetically.
     * Example: keys 5, 1200 and 3 sort as 3, 5, 1200.
     */
    public static void sortLanguages(final String locale, final boolean useAlternateTitle, List entries) {
        Collections.sort(entries, new Comparator<LanguageItem>() {
            // Decided once per sort, from the first item1 compared: whether it has a translation
            // for the locale. The whole high-key band is then ordered by translated locale strings
            // or by translated titles.
            Boolean hasTranslation;

            public int compare(final LanguageItem item1, final LanguageItem item2) {
                if(hasTranslation == null) {
                    hasTranslation = !TextUtils.isEmpty(localizeCode(item1, locale));
                }
                if(item1.getSortKey() >= 1000 && item2.getSortKey() >= 1000) {
                    if(hasTranslation) {
                        return localizeCode(item1, locale).compareToIgnoreCase(localizeCode(item2, locale));
                    } else {
                        return LanguageUtils.getTranslatedTitle(item1, locale, useAlternateTitle).compareToIgnoreCase(LanguageUtils.getTranslatedTitle(item2, locale, useAlternateTitle));
                    }
                } else if(item1.getSortKey() < 1000 && item2.getSortKey() < 1000) {
                    return item1.getSortKey() - item2.getSortKey();
                } else {
                    // In the mixed case the key under 1000 goes first, for example 999 before
                    // 1000.
                    return item1.getSortKey() < item2.getSortKey() ? -1 : 1;
                }
            }

            // Returns the translation's locale string for this locale, or an empty string when the
            // item has no entry for it.
            private String localizeCode(final LanguageItem item, final String locale) {
                String result;
                final Map resources = item.getTranslations();
                if(resources.containsKey(locale)) {
                    JLanguageTranslation language = (JLanguageTranslation)resources.get(locale);
                    result = language.getTranslation().getLocale();
                } else {
                    result = "";
                }
                return result;
            }
        });
    }

    /**
     * Ready means the cities cache has items.
     */
    @Override
    public boolean isReady(){
        return !cities.isEmpty();
    }

    /**
     * Returns the slot 0 sorted language list, passing the user source's base URL as the locale
     * argument.
     */
    @Override
    public List getItems(){
        UrlProvider urlProvider = getSource(DataSource.USER);
        return this.findByName(urlProvider.getBaseUrl());
    }

    /**
     * Always reaches InterestList, because getFetchMode never returns DEFAULT; an empty load still
     * falls back to cached interests.
     */
    @Override
    public List getInterests(){
        UrlProvider urlProvider = getSource(DataSource.USER);
        return this.loadInterests(getFetchMode(urlProvider), urlProvider.getBaseUrl(), urlProvider);
    }

    /**
     * True once the interests cache has items.
     */
    @Override
    public boolean isLoaded() {
        return !tags.isEmpty();
    }

    /**
     * Plain lookup in the interests index; no load happens here.
     */
    @Override
    public StatusItem findInterest(final String name) {
        return tags.getByKey(name);
    }

    /**
     * Slot 1 list, sorted with alternate titles.
     */
    @Override
    public List findInterests(final String locale) {
        return getCachedList(locale, 1);
    }

    /**
     * Asynchronous interest fetch from the user source, answering through onInterests.
     */
    @Override
    public void register(ListCallback callback) {
        UrlProvider urlProvider = getSource(DataSource.USER);
        this.fetchInterests(callback, getFetchMode(urlProvider), urlProvider.getBaseUrl(), urlProvider);
    }

    /**
     * fetchWith converts this DEFAULT into the provider's mode.
     */
    @Override
    public void subscribe(int flags, CompositeListCallback callback) {
        this.fetch(flags, callback, FetchMode.DEFAULT);
    }

    @Override
    public List getLanguages(){
        UrlProvider urlProvider = getSource(DataSource.USER);
        return this.loadLanguages(getFetchMode(urlProvider), urlProvider.getBaseUrl(), urlProvider);
    }

    /**
     * A null base makes fetchWith use the provider's base URL.
     */
    public void fetch(int flags, CompositeListCallback callback, FetchMode fetchMode) {
        this.fetchWith(flags, callback, fetchMode, null, this.getSource(DataSource.USER));
    }

    /**
     * Starts one fetch per set bit: 1 languages, 2 countries, 4 interests, 8 cities, 16
     * currencies. Example: flags 6 starts the country and interest fetches, each answering through
     * its own callback method.
     */
    public void fetchWith(int flags, CompositeListCallback callback, FetchMode fetchMode, String base, app.catalog2.UrlProvider urlProvider) {
        // DEFAULT is replaced here, so fetch methods called from this path never see DEFAULT.
        if(fetchMode == FetchMode.DEFAULT) {
            fetchMode = getFetchMode(urlProvider);
        }
        if(StringHelper.isNullOrEmpty(base)) {
            base = urlProvider.getBaseUrl();
        }
        if((flags & 1) == 1) {
            fetchLanguages(callback, fetchMode, base, urlProvider);
        }
        if((flags & 2) == 2) {
            fetchCountries(callback, fetchMode, base, urlProvider);
        }
        if((flags & 4) == 4) {
            fetchInterests(callback, fetchMode, base, urlProvider);
        }
        if((flags & 8) == 8) {
            fetchMineVo(callback, fetchMode, base, urlProvider);
        }
        if((flags & 0x10) == 16) {
            fetchCurrencies(callback, fetchMode, base, urlProvider);
        }
    }

    /**
     * A null session reads from the application provider, any other session from the user's; the
     * matching runs off the calling thread.
     */
    @Override
    public void fetchInto(UserSessionContext session, MapCallback callback, String... username) {
        this.loadAndDeliverInBackground(callback, session == null ? DataSource.APPLICATION : DataSource.USER, username);
    }

    /**
     * Blocks until both refreshes finish and returns 0 to 2, one point each for a non-empty
     * language refresh and a non-empty country refresh. A task that throws is logged as fatal and
     * adds 0. Both refresh the in-memory caches as a side effect.
     */
    @Override
    public int getLoadState() {
        UrlProvider urlProvider = getSource(DataSource.APPLICATION);
        // A fresh two-thread pool per call lets the two refreshes run in parallel; it is shut down
        // after both results are read.
        ExecutorService executorService = Executors.newFixedThreadPool(2);
        ExecutorCompletionService completionService = new ExecutorCompletionService(executorService);
        List completions = new ArrayList();
        completions.add(completionService.submit(() -> countCities(urlProvider)));
        completions.add(completionService.submit(new Callable() {
            public Integer call() {
                return DataRepository.this.countCountries(urlProvider);
            }
        }));
        int count = 0;
        Iterator iterator = completions.iterator();

        while(iterator.hasNext()) {
            Future completion = (Future)iterator.next();

            try {
                count += ((Integer)completion.get()).intValue();
            } catch (Exception e) {
                AppLog.logFatal(e);
            }
        }
        executorService.shutdown();

        return count;
    }

    /**
     * Slot 0 list of languages sorted for the given locale.
     */
    @Override
    public List findByName(final String locale) {
        return getCachedList(locale, 0);
    }

    /**
     * A null or empty short name returns null without touching the index.
     */
    @Override
    public CountryItem findCountry(final String shortName) {
        CountryItem result;
        if(TextUtils.isEmpty(shortName)) {
            result = null;
        } else {
            result = countries.getByKey(shortName);
        }
        return result;
    }

    @Override
    public LanguageItem findLanguage(final String shortName) {
        return languages.getByKey(shortName);
    }

    /**
     * Synchronous cities load from the user source. With getFetchMode's result it always reaches
     * HelpList, keeping the cache if the answer is empty.
     */
    @Override
    public List getMineVo() {
        UrlProvider urlProvider = getSource(DataSource.USER);
        FetchMode fetchMode = getFetchMode(urlProvider);
        return this.loadMineVo(fetchMode, urlProvider.getBaseUrl(), urlProvider);
    }

    /**
     * Currencies counterpart of getMineVo.
     */
    @Override
    public List getCurrencies() {
        UrlProvider urlProvider = getSource(DataSource.USER);
        FetchMode fetchMode = getFetchMode(urlProvider);
        return this.loadCurrencies(fetchMode, urlProvider.getBaseUrl(), urlProvider);
    }

    /**
     * Country list from the chosen source, loaded with that provider's mode.
     */
    @Override
    public List findCountries(DataSource filter) {
        UrlProvider urlProvider = getSource(filter);
        return this.loadCountries(getFetchMode(urlProvider), urlProvider.getBaseUrl(), urlProvider);
    }

    /**
     * Looks up a city node in the cached CityList, using the argument as the key.
     */
    @Override
    public CatalogNode findHelp(final String locale) {
        return cities.getByKey(locale);
    }

    /**
     * Synchronized, so only one thread rebuilds or reads sortedTags at a time. Builds the
     * interests sorted by activity and then by sort key, and caches them for the locale's language
     * in slot 3. On any error it logs and returns a new empty list, which later calls keep
     * returning unless a stored language differs from the requested one.
     */
    @Override
    public synchronized List findByCategory(final String locale) {
        try {
            final LanguageUtils.LanguageInfo language = LanguageUtils.getLanguageInfo(locale);
            // Key 3 keeps this slot apart from the language slots 0 and 1 in the same map.
            final LanguageUtils.LanguageInfo cached = (LanguageUtils.LanguageInfo)cacheLocales.get(3);
            if(cached != null && !cached.isSameLanguage(language)) {
                sortedTags = null;
            }
            if(sortedTags == null) {
                sortedTags = new ArrayList();
                for(StatusItem item : tags) {
                    sortedTags.add(item);
                }
                sortEntries(sortedTags);
                cacheLocales.put(3, language);
            }
        } catch (Exception e) {
            AppLog.logException(e);
            sortedTags = new ArrayList();
        }
        return sortedTags;
    }


    /**
     * 语言列表按语言区域缓存；区域变化时重新复制并排序。
     */
    private List getCachedList(final String locale, int flag) {
        final LanguageUtils.LanguageInfo language = LanguageUtils.getLanguageInfo(locale);
        final LanguageUtils.LanguageInfo cached = (LanguageUtils.LanguageInfo)cacheLocales.get(flag);
        // The containsKey check covers the first call, when no language is stored and cached is
        // null.
        if(cacheLocales.containsKey(flag) && !cached.isSameLanguage(language)) {
            listCache.remove(flag);
        }
        // The returned list is the cached instance itself, so later calls for the same language
        // get the same object.
        List result = (List)listCache.get(flag);
        if(result == null) {
            result = new ArrayList();
            for(LanguageItem ptr : languages) {
                result.add(ptr);
            }
            // A flag of 1 turns on alternate titles in sortLanguages.
            sortLanguages(locale, flag == 1, result);
            cacheLocales.put(flag, language);
            listCache.put(flag, result);
        }
        return result;
    }
}
