/*
 * Loads dorbeno language lists, categories, phrases and vocab lists, and hands each result to a
 * callback that is held only weakly. Network loads go through DorbenoServer's async methods, whose
 * listeners run on a pool thread. Favorites and phrase lookups use the DorbenoModule store, and
 * phrase lookups and vocab fetches are submitted to the pool here. Each handle or fetch method
 * converts raw PhraseData into items, wraps them in a DorbenoFilterBuilder and posts the matching
 * callback method through runOnUiThread. setListener starts the chain: it loads the language list,
 * and handleSearch picks the saved or default dorbeno and saves its id when none matched.
 */
package app.dorbeno;

import com.daltador.alive.common.entities.dorbeno.EDorbeNoState;
import com.daltador.alive.common.entities.dorbeno.JDorbeNo;
import com.daltador.alive.common.entities.dorbeno.JDorbenoCategory;
import com.daltador.alive.common.entities.dorbeno.DorbenoEntryBase;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.models.IModelDecorator;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.servers.dorbeno.DorbenoArgs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;

import app.core.ExecutorPools;
import app.model5.Dorbeno;
import app.model5.DorbenoCategoryItem;
import app.model5.DorbenoEntry;
import app.model5.DorbenoModule;
import app.model5.PhraseItem;
import app.model5.SortableItem;
import dorbeno.PhraseCallback;
import dorbeno.PhraseData;
import dorbeno.PhraseEventAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Base for dorbeno data sources. Subclasses turn entries into items and supply the selected ids
 * and language code for each dorbeno. Results reach callbacks on the profile's handler.
 */
public abstract class DorbenoManager implements ChatDataSource {
    /**
     * Holds favorites and does the blocking phrase lookup. fetchPhrases calls it from a pool
     * thread, while the favorite methods call it on the caller's thread.
     */
    private final DorbenoModule store;

    DorbenoManager(DorbenoModule store) {
        this.store = store;
    }

    /**
     * A weak reference lets a callback be collected while a request is still pending. Every
     * handler below reads it back with get() and skips delivery when get() returns null.
     */
    private static WeakReference toWeakRef(PhraseCallback callback) {
        return new WeakReference(callback);
    }

    /**
     * Every element of result.items is cast to JDorbenoCategory. A null result or null items
     * gives an empty list.
     */
    private List toCategories(Dorbeno dorbeno, PhraseData result) {
        if (result == null || result.items == null)
            return new ArrayList();

        // fetchLanguages fills items through categoryListCreator, so each element here is a
        // JDorbenoCategory.
        List categories = new ArrayList(result.items.size());
        for (JDorbenoCategory category : (List<JDorbenoCategory>) result.items) {
            DorbenoCategoryItem item = new DorbenoCategoryItem(dorbeno, category);
            categories.add(item);
        }

        return categories;
    }

    private List toPhrases(Dorbeno dorbeno, List phrases) {
        if (phrases == null)
            return new ArrayList();

        List favorites = new ArrayList(phrases.size());
        for (DorbenoEntryBase phrase : (List<DorbenoEntryBase>) phrases) {
            SortableItem favorite = toPhrase(dorbeno, phrase);
            // toPhrase may return null, and those entries are left out, so the result can be
            // shorter than the input.
            if (favorite != null)
                favorites.add(favorite);
        }

        return favorites;
    }

    /**
     * A null result gives an empty list. A result whose entries field is null also ends up empty
     * through toPhrases, which happens when fetchCategoryText gets a failed reply.
     */
    private List toPhrasesOf(Dorbeno dorbeno, PhraseData result) {
        if (result == null)
            return new ArrayList();

        return toPhrases(dorbeno, result.entries);
    }

    /**
     * The loaded list goes through handleSearch, which also picks and saves the selected
     * dorbeno.
     */
    private void loadCategories(String language, PhraseCallback callback) {
        WeakReference listener = toWeakRef(callback);
        // forText puts the code into the query's language field, which fetchLanguage appends as
        // v1/dorbeno/lng/<code>. The reply fills result.phrases, the field that toPhraseBooks
        // reads.
        DorbenoServer.Query query = DorbenoServer.Query.forText(language);
        // This listener runs on a pool thread, so handleSearch converts the data there and only
        // the final delivery is posted.
        DorbenoServer.fetchLanguageAsync(this.getProfile(), query, result -> {
            this.handleSearch(listener, (PhraseData) result);
        });
    }

    private DorbenoModule getStore() {
        return this.store;
    }

    private static void deliverCategories(PhraseCallback callback, DorbenoFilterBuilder builder) {
        callback.onSelected(builder);
    }

    /**
     * Handles the reply to markSent: the categories of one dorbeno go to onSelected. Any exception
     * during conversion is logged and the callback receives nothing.
     */
    private void handleCategories(Dorbeno dorbeno, WeakReference listener, PhraseData result) {
        try {
            List categories = toCategories(dorbeno, result);
            DorbenoFilterBuilder builder = DorbenoFilterBuilder.forEntries(dorbeno, categories);
            PhraseCallback target = (PhraseCallback) listener.get();
            if (target != null)
                this.runOnUiThread(() -> deliverCategories(target, builder));
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private static void deliverPhrases(PhraseCallback callback, DorbenoFilterBuilder builder) {
        callback.onDeselected(builder);
    }

    /**
     * Runs on a pool thread, submitted by updateMessage, because getStore().getPhrases blocks. A
     * null result delivers nothing.
     */
    private void fetchPhrases(DorbenoArgs filter, Dorbeno source, WeakReference listener) {
        try {
            PhraseData result = this.getStore().getPhrases(filter);
            if (result != null) {
                List favorites = toFavorites(source, result.entries);
                List phrases = toFavorites(source, result.tags);
                // forLanguages receives the items built from tags as its second argument and those
                // built from entries as its third.
                DorbenoFilterBuilder builder = DorbenoFilterBuilder.forLanguages(source, phrases, favorites);
                PhraseCallback target = (PhraseCallback) listener.get();
                if (target != null)
                    this.runOnUiThread(() -> deliverPhrases(target, builder));
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private static void deliverPhraseResult(PhraseCallback callback, DorbenoFilterBuilder builder) {
        callback.onResult(builder);
    }

    /**
     * Handles the reply to setListener's load. selectSavedLanguage runs before the listener is
     * checked, so the chosen id is saved even when the callback has already been collected.
     */
    private void handleSearch(WeakReference listener, PhraseData result) {
        try {
            List items = toPhraseBooks(result);
            Dorbeno selected = this.selectSavedLanguage(items);
            DorbenoFilterBuilder builder = DorbenoFilterBuilder.forItems(items, selected);
            PhraseCallback target = (PhraseCallback) listener.get();
            if (target != null) {
                this.runOnUiThread(() -> deliverPhraseResult(target, builder));
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private static void deliverCategoryEntries(PhraseCallback callback, DorbenoFilterBuilder builder) {
        callback.onDismissed(builder);
    }

    /**
     * Handles the reply to updateStatus. The phrases of one category go to onDismissed, the same
     * callback method that handleEntries uses.
     */
    private void handleCategoryEntries(Dorbeno dorbeno, DorbenoCategoryItem category, WeakReference listener, PhraseData result) {
        try {
            List phrases = this.toPhrasesOf(dorbeno, result);
            DorbenoFilterBuilder builder = DorbenoFilterBuilder.forCategory(dorbeno, category, phrases);
            PhraseCallback target = (PhraseCallback) listener.get();
            if (target != null)
                this.runOnUiThread(() -> deliverCategoryEntries(target, builder));
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private static void deliverVocabList(PhraseEventAdapter adapter, ItemHolder holder) {
        adapter.onChanged(holder);
    }

    /**
     * Runs on a pool thread, submitted by sendMessage. fetchVocabList reads the local store first
     * and, because refresh is false, saves whatever it downloads. The decorator's output must be a
     * List.
     */
    private void fetchVocabList(String text, IModelDecorator decorator, WeakReference listener) {
        try {
            List vocabs = (List) decorator.decorate(DorbenoServer.fetchVocabList(this.getProfile(), text, false));
            PhraseEventAdapter adapter = (PhraseEventAdapter) listener.get();
            if (adapter != null) {
                ItemHolder holder = ItemHolder.of(vocabs);
                this.runOnUiThread(() -> deliverVocabList(adapter, holder));
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private static void deliverEntries(PhraseCallback callback, DorbenoFilterBuilder builder) {
        callback.onDismissed(builder);
    }

    /**
     * Handles the reply to updateText. The search text is carried into the builder along with the
     * matched phrases.
     */
    private void handleEntries(Dorbeno dorbeno, String text, WeakReference listener, PhraseData result) {
        try {
            List items = this.toPhrasesOf(dorbeno, result);
            DorbenoFilterBuilder builder = DorbenoFilterBuilder.forQuery(dorbeno, text, items);

            PhraseCallback target = (PhraseCallback) listener.get();
            if (target != null) {
                this.runOnUiThread(() -> deliverEntries(target, builder));
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private List toFavorites(Dorbeno dorbeno, List favorites) {
        if (favorites == null)
            return new ArrayList();

        List items = new ArrayList(favorites.size());
        for (DorbenoEntryBase favorite : (List<DorbenoEntryBase>) favorites) {
            // Null elements are skipped before toFavorite is called, and toFavorite may itself
            // return null to drop an entry.
            if (favorite == null)
                continue;
            PhraseItem item = toFavorite(dorbeno, favorite);
            if (item != null)
                items.add(item);
        }

        return items;
    }

    /**
     * Posts to the profile's handler only while isActive() is true. Otherwise the action is
     * dropped and the callback never hears of the result.
     */
    private void runOnUiThread(Functions.IAction action) {
        UserSessionContext profile = this.getProfile();
        if (profile.isActive())
            profile.getHandler().post(action::run);
    }

    /**
     * data must not be null; only a null phrases field yields an empty list.
     */
    protected List toPhraseBooks(PhraseData data) {
        if (data.phrases == null)
            return new ArrayList();

        List phrases = new ArrayList();
        boolean hasAdmin = this.getProfile().getPreferences().isAdminMode();

        for (JDorbeNo phrase : (List<JDorbeNo>) data.phrases) {
            // Entries whose pbType has its lowest bit clear are skipped: for example, pbType 3 is
            // kept and pbType 2 is not.
            if ((phrase.getData().getPbType() & 0x01) != 0x01)
                continue;

            // && binds tighter than ||, so ON always passes and ADMIN_ONLY passes only in admin
            // mode. Any other state is dropped.
            if (phrase.getState() == EDorbeNoState.ON || phrase.getState() == EDorbeNoState.ADMIN_ONLY && hasAdmin) {
                Dorbeno item = new DorbenoEntry(this, phrase);
                phrases.add(item);
            }
        }

        return phrases;
    }

    /**
     * getCount holds the saved dorbeno id, and -1 means none. An empty list returns null and
     * saves nothing.
     */
    protected Dorbeno selectSavedLanguage(List languages) {
        int selected = this.getCount();
        Dorbeno item = null;
        if (selected != -1) {
            for (Dorbeno l : (List<Dorbeno>) languages) {
                if (l.getId() == selected) {
                    item = l;
                    break;
                }
            }
        }
        // Reached when no id is saved or when the saved id is no longer in the list. The default
        // is saved at once so that the next load finds it by id. pickDefaultLanguage falls back to
        // the first element and toPhraseBooks never adds null, so item is not null here.
        if (item == null && languages.size() > 0) {
            item = this.pickDefaultLanguage(languages);
            this.setLimit(item.getId());
        }

        return item;
    }

    /**
     * Needs a non-empty list, because items.get(0) is the last fallback and throws on an empty
     * list. With a null account that first item is returned directly.
     */
    public Dorbeno pickDefaultLanguage(List items) {
        UserProfileData account = this.getProfile().getAccount();
        Dorbeno p = null;
        if (account != null) {
            Map lngs = new HashMap();
            for (Dorbeno phrase : (List<Dorbeno>) items) {
                // Only loaded dorbenos are candidates, keyed by language. When two share a
                // language, the later one in the list wins.
                if (phrase.isLoaded())
                    lngs.put(phrase.getLanguage(), phrase);
            }
            // Preference order: the account's first learning language, then each learning language
            // in turn, then the locale fallback below. For example, if the primary locale has no
            // loaded dorbeno but a later learning language "fr" does, the fr dorbeno is chosen.
            com.daltador.alive.help_classes.SortableItem primary = ProfileUtils.getFirstLearningLanguage(account);
            if (primary != null)
                p = (Dorbeno) lngs.get(primary.getLocale());
            if (p == null) {
                Iterable learningLngs = account.getLearningLanguages();
                for (com.daltador.alive.help_classes.SortableItem learningLng : (Iterable<com.daltador.alive.help_classes.SortableItem>) learningLngs) {
                    p = (Dorbeno) lngs.get(learningLng.getLocale());
                    if (p != null)
                        break;
                }
            }

            if (p == null) {
                // Falls back to "zh-CN" when the user language is the default one, otherwise to "en"
                String localeStr = LanguageUtils.getUserLanguage(getProfile());
                if (localeStr.compareTo(LanguageHelper.getDefaultLanguage()) == 0)
                    p = (Dorbeno) lngs.get("zh-CN");
                else
                    p = (Dorbeno) lngs.get("en");
            }
        }
        // p is null here when no rule matched or when the account is null.
        return p != null ? p : (Dorbeno) items.get(0);
    }

    protected abstract SortableItem toPhrase(Dorbeno dorbeno, DorbenoEntryBase entry);

    protected abstract PhraseItem toFavorite(Dorbeno dorbeno, DorbenoEntryBase entry);

    protected abstract Collection getSelectedIds(Dorbeno dorbeno);

    protected abstract String getLanguageCode(Dorbeno dorbeno);

    /**
     * The language code phrases of this dorbeno are requested and keyed in.
     */
    @Override
    public String getTitle(Dorbeno dorbeno) {
        return getLanguageCode(dorbeno);
    }

    @Override
    public void addMessage(PhraseItem phrase) {
        // Favorite operations go straight to the store with the item's phrase, on the caller's
        // thread.
        this.getStore().addFavorite(phrase.getPhrase());
    }

    @Override
    public void updateMessage(Dorbeno dorbeno, PhraseCallback callback) {
        // The selected ids, language code and dorbeno id together form the filter for the store
        // lookup.
        Collection selectedIds = getSelectedIds(dorbeno);
        String language = getLanguageCode(dorbeno);
        WeakReference listener = toWeakRef(callback);
        DorbenoArgs filter = new DorbenoArgs(dorbeno.getId(), language).setParameters(selectedIds);

        // getPhrases blocks, so it is submitted to the pool instead of being run on the caller's
        // thread.
        ExecutorPools.poolExecutor.submit(() -> {
            this.fetchPhrases(filter, dorbeno, listener);
        });
    }

    @Override
    public void updateStatus(Dorbeno dorbeno, DorbenoCategoryItem dorbenoItem, PhraseCallback callback) {
        WeakReference listener = toWeakRef(callback);
        Collection ids = this.getSelectedIds(dorbeno);
        String language = this.getLanguageCode(dorbeno);
        // fetchEntryCategories turns this into v1/dorbeno/<id>/category/<category
        // id>/forlng/<language>/lngs/<ids>.
        DorbenoServer.Query query = DorbenoServer.Query.forCategory(dorbeno.getId(), language, dorbenoItem.getId(), ids);
        DorbenoServer.fetchPhrasesAsync(this.getProfile(), query, (result) -> this.handleCategoryEntries(dorbeno, dorbenoItem, listener, (PhraseData) result));
    }

    @Override
    public void updateText(Dorbeno dorbeno, String text, PhraseCallback callback) {
        WeakReference listener = toWeakRef(callback);
        // forLanguage sets both the text and the language. fetchCategoryText requests
        // v1/dorbeno/<id>/text/<text>/forlng/<language>/lngs/<ids>.
        DorbenoServer.Query query = DorbenoServer.Query.forLanguage(dorbeno.getId(), text, this.getLanguageCode(dorbeno), this.getSelectedIds(dorbeno));
        DorbenoServer.fetchTextAsync(this.getProfile(), query, (result) -> this.handleEntries(dorbeno, text, listener, (PhraseData) result));
    }

    @Override
    public void removeMessage(PhraseItem phrase) {
        // Unlike deleteMessage, this records a use of the phrase in the store instead of removing
        // the favorite.
        this.getStore().incrementFavoriteUseCount(phrase.getPhrase());
    }

    @Override
    public void markSent(Dorbeno dorbeno, PhraseCallback callback) {
        // Saved before fetching, so selectSavedLanguage picks this dorbeno on the next load.
        this.setLimit(dorbeno.getId());
        WeakReference listener = toWeakRef(callback);
        // forIdAndText stores the code as the language. fetchLanguages requests
        // v1/dorbeno/<id>/lng/<language>.
        DorbenoServer.Query query = DorbenoServer.Query.forIdAndText(dorbeno.getId(), this.getLanguageCode(dorbeno));
        DorbenoServer.fetchLanguagesAsync(this.getProfile(), query, (result) -> this.handleCategories(dorbeno, listener, (PhraseData) result));
    }

    @Override
    public void deleteMessage(PhraseItem phrase) {
        this.getStore().removeFavorite(phrase.getPhrase());
    }

    @Override
    public void sendMessage(String text, PhraseItem phrase, Dorbeno dorbeno, IModelDecorator decorator, PhraseEventAdapter adapter) {
        WeakReference listener = new WeakReference(adapter);
        // The adapter is held weakly, like the callbacks. The lookup may reach the network, so it
        // runs on the pool.
        ExecutorPools.poolExecutor.submit(() -> {
            this.fetchVocabList(text, decorator, listener);
        });
    }

    @Override
    public boolean hasMessage(PhraseItem phrase) {
        return this.getStore().isFavorite(phrase.getPhrase());
    }

    @Override
    public void setListener(PhraseCallback adapter) {
        // The load starts from the user's language, and the reply flows through handleSearch to
        // onResult.
        String language = LanguageUtils.getUserLanguage(this.getProfile());
        this.loadCategories(language, adapter);
    }

    @Override
    public List parseItems(Dorbeno dorbeno, JSONArray pb) {
        // phraseListCreator makes each JSON object a JDorbenoCategory or a JPhrase, and toPhrases
        // then turns each into a subclass item.
        if (pb == null)
            return new ArrayList();
        else
            return this.toPhrases(dorbeno, JsonHelper.toList(pb, DorbenoServer.phraseListCreator()));
    }
}
