/*
 * Builds relative v1/dorbeno and v1/vocab paths, resolves them through the profile's url provider,
 * and turns the replies into PhraseData, maps or vocab lists. Every dorbeno GET goes through
 * requestResponse, which retries once on the API url for premium providers and reduces any failure
 * to null. Each PhraseData fetch catches its own exceptions and still returns a partly filled
 * result, so callers see a failure as missing fields rather than as an exception. The async
 * variants wrap the matching fetch in a Functions.IF for runAsync, and Query carries the
 * parameters between the two.
 */
package app.dorbeno;

import android.net.Uri;

import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.entities.dorbeno.JDorbenoCategory;
import com.daltador.alive.common.entities.dorbeno.DorbenoEntryBase;
import com.daltador.alive.common.entities.vocabs.IVocabList;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.servers.dorbeno.DorbenoArgs;
import com.daltador.alive.entities.profile.BaseChatHolder;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ResultCallback2;
import com.daltador.alive.rest.request.EmoticonAdapter;
import com.daltador.alive.rest.request.GetRevisionRequest;
import com.daltador.alive.rest.request.TranslatePhrasesRequest;

import app.catalog2.ExtendedUrlProvider;
import app.core.ExecutorPools;
import app.data.VocabDao;
import app.response3.ListResponse;
import app.response3.VocabListResponse;
import dorbeno.PhraseData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static REST helpers for dorbeno and vocab data. The async variants call the listener on a
 * pool thread, not the UI thread.
 */
public abstract class DorbenoServer {
    /**
     * index and count echo the query's id and category id, so the receiver knows which request
     * this answers. They are set before the request, so they survive a failure.
     */
    public static PhraseData fetchEntryCategories(UserSessionContext profile, Query query) {
        PhraseData result = new PhraseData();
        result.index = query.id;
        result.count = query.categoryId;

        try {
            // For id 5, category 12, language "de" and ids [1, 2], the path before encoding is
            // v1/dorbeno/5/category/12/forlng/de/lngs/1,2.
            Uri.Builder uri = dorbenoUri().appendPath(String.valueOf(query.id))
                    .appendPath("category")
                    .appendPath(String.valueOf(query.categoryId))
                    .appendPath("forlng")
                    .appendPath(query.language)
                    .appendPath("lngs")
                    .appendPath(joinIds(query.ids));
            ListResponse response = requestResponse(profile, uri);
            // A failed reply leaves an empty entries list, while an exception leaves entries as
            // PhraseData initialises it.
            if (response == null)
                result.entries = new ArrayList();
            else
                result.entries = response.toListAlt(phraseListCreator());

        } catch (Exception e) {
            LogHelper.error(e);
        }

        return result;
    }

    public static void fetchPhrasesAsync(UserSessionContext profile, Query query, DataCallback listener) {
        runAsync(() -> loadEntryCategoriesSync(profile, query), listener);
    }

    /**
     * Unlike fetchEntryCategories, a failed reply leaves entries unset, and toPhrasesOf then
     * treats it as empty. The text is a single path segment, so appendPath encodes any slash in it
     * instead of splitting the path.
     */
    public static PhraseData fetchCategoryText(UserSessionContext profile, Query query) {
        PhraseData result = new PhraseData();
        result.index = query.id;
        result.title = query.text;

        try {
            Uri.Builder uri = dorbenoUri().appendPath(String.valueOf(query.id))
                    .appendPath("text").appendPath(query.text)
                    .appendPath("forlng").appendPath(query.language).appendPath("lngs").appendPath(joinIds(query.ids));
            ListResponse response = requestResponse(profile, uri);
            if (response != null)
                result.entries = response.toListAlt(phraseListCreator());

        } catch (Exception e) {
            LogHelper.error(e);
        }

        return result;
    }

    public static void fetchTextAsync(UserSessionContext profile, Query query, DataCallback listener) {
        runAsync(() -> loadCategoryText(profile, query), listener);
    }

    /**
     * The fetch and listener.onResult run in the same pool task, one after the other.
     */
    private static void runAsync(Functions.IF function, DataCallback listener) {
        ExecutorPools.poolExecutor.submit(() -> {
            deliverResult(listener, function);
        });
    }

    public static PhraseData fetchLanguages(UserSessionContext profile, Query query) {
        PhraseData result = new PhraseData();
        result.index = query.id;
        try {
            Uri.Builder uri = dorbenoUri().appendPath(String.valueOf(query.id)).appendPath("lng").appendPath(query.language);
            ListResponse response = requestResponse(profile, uri);
            // items is set only on success; toCategories reads a null items field as an empty
            // list.
            if (isSuccessful(response))
                result.items = response.toList(categoryListCreator());

        } catch (Exception e) {
            LogHelper.error(e);
        }
        return result;
    }

    private static PhraseData loadLanguages(UserSessionContext profile, Query query) {
        return fetchLanguages(profile, query);
    }

    public static void fetchLanguagesAsync(UserSessionContext profile, Query query, final DataCallback listener) {
        runAsync(() -> loadLanguages(profile, query), listener);
    }

    /**
     * Used only by fetchLanguages. Every object becomes a JDorbenoCategory, whatever keys it has.
     */
    private static JsonEntry.IListCreator categoryListCreator() {
        return new JsonEntry.IListCreator() {
            @Override
            public JDorbenoCategory newItem(String tag, JSONObject obj) {
                return new JDorbenoCategory(obj);
            }

            @Override
            public List newList() {
                return new ArrayList();
            }
        };
    }

    /**
     * A relative path with no scheme or host. The url provider resolves its string form into the
     * url each request is sent to.
     */
    private static Uri.Builder dorbenoUri() {
        return new Uri.Builder().path("v1/dorbeno");
    }

    private static Uri.Builder vocabUri() {
        return new Uri.Builder().path("v1/vocab");
    }

    /**
     * Public so that DorbenoManager.parseItems can parse JSON by the same rule. A list may mix
     * categories and phrases, since both are DorbenoEntryBase.
     */
    public static JsonEntry.IListCreator phraseListCreator() {
        return new JsonEntry.IListCreator() {
            @Override
            public DorbenoEntryBase newItem(String tag, JSONObject obj) {
                if (obj.has("subItems"))
                    return new JDorbenoCategory(obj);
                else return new JPhrase(obj);
            }

            @Override
            public List newList() {
                return new ArrayList();
            }
        };
    }

    /**
     * Sends tags, the filter's phrase and its joined parameters to v1/dorbeno/phrases. The premium
     * retry is repeated inline because this request type differs from requestResponse's. Any
     * failure or exception gives an empty map; a successful reply gives a map keyed by phrase id.
     */
    public static Map fetchPhraseMap(UserSessionContext profile, DorbenoArgs filter, Collection tags) {
        Map result = new HashMap();
        try {
            String name = "phrases";
            Uri.Builder args = dorbenoUri().appendPath(name);

            ExtendedUrlProvider urlProvider = profile.getUrlProvider();
            TranslatePhrasesRequest request = new TranslatePhrasesRequest(urlProvider.resolveAuthUrl(args.toString()),
                    tags, filter.getPhrase(), filter.getParametersJoined());
            ListResponse response = (ListResponse) request.execute();
            if (!isSuccessful(response) && urlProvider.isPremium()) {
                request = new TranslatePhrasesRequest(urlProvider.resolveApiUrl(args.toString(), false),
                        tags, filter.getPhrase(), filter.getParametersJoined());
                response = (ListResponse) request.execute();
            }
            if (isSuccessful(response))
                result = response.toMap(phraseMapCreator());
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return result;
    }

    private static JsonEntry.IMapCreator phraseMapCreator() {
        return new JsonEntry.IMapCreator() {
            @Override
            public Map newMap() {
                return new HashMap();
            }

            // Keeps only phrases; entries with sub items are categories
            public void addEntry(Map map, Integer key, JSONObject obj) {
                DorbenoEntryBase entry = null;
                if (obj != null && !obj.has("subItems"))
                    entry = new JPhrase(obj);

                if (entry != null)
                    map.put(entry.getId(), entry);
            }

            @Override
            public void newEntry(Map map, Object key, JSONObject obj) {
                addEntry(map, (Integer) key, obj);
            }
        };
    }

    /**
     * Checks the local store first; only when nothing is stored under this text is the server
     * asked for that one name. With refresh false the downloaded lists and vocabs are saved, so
     * the next call is answered locally; with refresh true they are returned without saving.
     * Returns null when neither source has the list.
     */
    public static IVocabList fetchVocabList(UserSessionContext profile, String text, boolean refresh) throws DBaseException {
        VocabDao dao = profile.getServices().getVocabStore();
        IVocabList vocab = dao.findFirstVocabList(text);
        if (vocab == null) {
            List names = new ArrayList(1);
            names.add(text);

            List list = fetchVocabLists(profile, names);
            if (list != null && list.size() > 0) {
                if (!refresh) {
                    dao.saveVocabListsAndVocabs(list);
                }
                vocab = (IVocabList) list.get(0);
            }
        }

        return vocab;
    }

    public static List fetchVocabLists(ProfileAccess profile, Collection names) {
        List items;
        try {
            ExtendedUrlProvider urlProvider = profile.getUrlProvider();
            Uri.Builder args = vocabUri();

            EmoticonAdapter request = new EmoticonAdapter(urlProvider.resolveAuthUrl(args.toString()), BaseChatHolder.loadCredentials());
            request.setVocabNames(names);

            VocabListResponse response = (VocabListResponse) request.execute();
            // There are two failure shapes: null for an unsuccessful reply and an empty list for
            // an exception. fetchVocabList checks for both. No fallback url is tried here.
            items = isSuccessful(response) ? response.getVocabLists() : null;
        } catch (Exception e) {
            items = new ArrayList();
            LogHelper.error(e);
        }

        return items;
    }

    /**
     * Ids [1, 2] give "1,2", which appendPath then encodes as a single segment.
     */
    private static String joinIds(Iterable ids) {
        return StringHelper.join(ids, ",").toString();
    }

    // Retries through the API url when the authenticated request fails
    private static ListResponse requestResponse(UserSessionContext profile, Uri.Builder uri) {
        ExtendedUrlProvider urlProvider = profile.getUrlProvider();
        GetRevisionRequest request = new GetRevisionRequest(urlProvider.resolveAuthUrl(uri.toString()));
        ListResponse response = (ListResponse) request.execute();
        // The second attempt happens only for premium providers. Either way, an unsuccessful reply
        // becomes null, so callers test just one value.
        if (!isSuccessful(response) && urlProvider.isPremium()) {
            request = new GetRevisionRequest(urlProvider.resolveApiUrl(uri.toString(), false));
            response = (ListResponse) request.execute();
        }
        return !isSuccessful(response) ? null : response;
    }

    private static boolean isSuccessful(Response response) {
        // A success status with a non-empty error body still counts as a failure.
        return response != null && response.isSuccessful() && StringHelper.isNullOrEmpty(response.getErrorBody());
    }

    private static void deliverResult(DataCallback listener, Functions.IF function) {
        // The function's result is cast to PhraseData; every async wrapper here passes a fetch
        // that returns PhraseData.
        listener.onResult((PhraseData) function.call());
    }

    /**
     * fetchLanguageAsync runs this to load the language list through fetchLanguage.
     * fetchPhrasesAsync uses loadEntryCategoriesSync below for category entries.
     */
    private static PhraseData loadEntryCategories(UserSessionContext profile, Query query) {
        return fetchLanguage(profile, query);
    }

    private static PhraseData loadEntryCategoriesSync(UserSessionContext profile, Query query) {
        return fetchEntryCategories(profile, query);
    }

    private static PhraseData loadCategoryText(UserSessionContext profile, Query query) {
        return fetchCategoryText(profile, query);
    }

    public static PhraseData fetchLanguage(UserSessionContext profile, Query query) {
        PhraseData result = new PhraseData();
        result.subtitle = query.language;
        try {
            // For language "fr" the path is v1/dorbeno/lng/fr. phrases stays null on failure.
            Uri.Builder uri = dorbenoUri().appendPath("lng").appendPath(query.language);

            ListResponse response = requestResponse(profile, uri);
            if (response != null) {
                // getPhraseBooks gives the JDorbeNo list that toPhraseBooks filters.
                result.phrases = response.getPhraseBooks();
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }

        return result;
    }

    public static void fetchLanguageAsync(UserSessionContext profile, Query query, DataCallback listener) {
        runAsync(() -> loadEntryCategories(profile, query), listener);
    }

    /**
     * A parameter holder for the fetch methods. Each factory fills only the fields its request
     * reads, so an unset id stays 0 and unset references stay null.
     */
    public static class Query {
        String language;
        int id;
        Collection ids;
        int categoryId;
        String text;

        public static Query forIdAndText(int id, String language) {
            return new Query().setId(id).setText(language);
        }

        public static Query forText(String language) {
            return new Query().setText(language);
        }

        public static Query forCategory(int id, String language, int categoryId, Collection ids) {
            return new Query().setId(id).setText(language).setCategoryId(categoryId).setIds(ids);
        }

        /**
         * The only factory that fills text; the text search path reads that field.
         */
        public static Query forLanguage(int id, String text, String language, Collection ids) {
            Query query = new Query();
            query.id = id;
            query.text = text;
            query.language = language;
            query.ids = ids;
            return query;
        }

        private Query setCategoryId(int categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        /**
         * Writes the language field. text is assigned only in forLanguage.
         */
        private Query setText(String language) {
            this.language = language;
            return this;
        }

        private Query setId(int id) {
            this.id = id;
            return this;
        }


        private Query setIds(Collection ids) {
            this.ids = ids;
            return this;
        }
    }

    /**
     * The async listener type; onResult receives the PhraseData built by the fetch.
     */
    public interface DataCallback extends ResultCallback2 {
    }
}
