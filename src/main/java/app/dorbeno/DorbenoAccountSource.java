/*
 * Provides dorbeno data for a game conversation: it turns phrase entries into translation items,
 * filters phrase books by type and state, and picks which dorbeno to show. The chosen dorbeno id
 * is read through getCount and written through setLimit, both keyed by the chat id in the game
 * slot of the user session. selectSavedLanguage uses the saved id when it is still present in the
 * list. Otherwise it asks pickLanguage to choose from the profile's learning languages and saves
 * that choice. Input and send are always reported as disabled.
 */
package app.dorbeno;

import com.daltador.alive.common.entities.dorbeno.EDorbeNoState;
import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.entities.dorbeno.JDorbeNo;
import com.daltador.alive.common.entities.dorbeno.JDorbenoCategory;
import com.daltador.alive.common.entities.dorbeno.DorbenoEntryBase;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.help_classes.LanguageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.chatlist.GameConversation;
import app.core2.AppConfig;
import dorbeno.PhraseData;
import app.model5.PhraseItem;
import app.model5.PhraseTranslationItem;
import app.model5.Dorbeno;
import app.model5.DorbenoCategoryItem;
import app.model5.DorbenoEntry;
import app.model5.DorbenoModule;
import app.model5.SortableItem;

/**
 * Dorbeno source for a game conversation. The selected dorbeno id is stored per chat id
 * through the game dorbeno setting.
 */
public class DorbenoAccountSource extends DorbenoManager implements ExtendedChatDataSource {
    private final GameConversation chat;

    public DorbenoAccountSource(GameConversation chat, DorbenoModule repository) {
        super(repository);
        this.chat = chat;
    }


    /**
     * Order of choice: the first learning language after sorting, then any learning language in
     * profile order, then "en". Returns null if none of them has a dorbeno.
     */
    private Dorbeno pickLanguage(Collection c) {
        FullProfileDetails p = getProfile().getAccount();
        Map<String, Dorbeno> map = new HashMap<>();
        for (Object i : c) {
            // For duplicate languages the first dorbeno in the input wins, so input order
            // decides ties.
            if (!map.containsKey(((Dorbeno) i).getLanguage())) {
                map.put(((Dorbeno) i).getLanguage(), (Dorbeno) i);
            }
        }
        // Example: sorted learning languages [de, fr] and a map holding fr and en. de is first but
        // not in the map, so the loop in profile order finds fr.
        if (p != null) {
            // The sorted list may be null or empty; then the loop over the unsorted learning
            // languages is the only profile-based choice.
            List<com.daltador.alive.help_classes.SortableItem> list = ProfileUtils.sortLanguages(p.getLearningLanguages());

            com.daltador.alive.help_classes.SortableItem lang = null;
            if (list != null && !list.isEmpty()) {
               lang = list.get(0);
            }

            Dorbeno selected = null;
            if (lang != null) {
                selected = map.get(lang.getLocale());
            }
            if (selected == null) {
                for (com.daltador.alive.help_classes.SortableItem other : (List<com.daltador.alive.help_classes.SortableItem>) p.getLearningLanguages()) {
                    selected = map.get(other.getLocale());
                    if (selected != null) {
                        break;
                    }
                }
            }
            if (selected == null) {
                 selected = map.get("en");
            }
            return selected;
        }
        // Without an account only "en" is tried, which gives null when no English dorbeno exists.
        return map.get("en");
    }
    @Override
    protected SortableItem toPhrase(Dorbeno language, DorbenoEntryBase itm) {
        return itm.isPhrase()? new PhraseTranslationItem(this, language, (JPhrase) itm) :
                new DorbenoCategoryItem(language, (JDorbenoCategory) itm);
    }

    @Override
    protected PhraseItem toFavorite(Dorbeno language, DorbenoEntryBase itm) {
        return itm.isPhrase()? new PhraseTranslationItem(this, language, (JPhrase) itm) :
                null;
    }

    @Override
    protected List toPhraseBooks(PhraseData data) {
        // A null phrase list gives an empty list instead of failing.
        if (data.phrases == null) {
            return new ArrayList();
        }
        List list = new ArrayList();
        boolean admin = getProfile().getPreferences().isAdminMode();
        for (JDorbeNo v : (List<JDorbeNo>) data.phrases) {
            // Keeps only books whose type has the value-2 bit set. Type 3 (binary 11) passes; type
            // 1 (binary 01) is skipped.
            if ((v.getData().getPbType() & 2) != 2) {
                continue;
            }
            // ON books are always kept, ADMIN_ONLY books only in admin mode, and books in any
            // other state are dropped.
            if (v.getState() == EDorbeNoState.ON || (v.getState() == EDorbeNoState.ADMIN_ONLY && admin)) {
                list.add(new DorbenoEntry(this, v));
            }
        }
        return list;
    }

    @Override
    protected Dorbeno selectSavedLanguage(List list) {
        Dorbeno result = null;
        int sz = list.size();
        if (sz > 0) {
            // The chat is loaded before the saved id is read, because getCount uses the chat id.
            getChat().ensureLoaded();
            int selectedId = getCount();
            // An id of zero or less means nothing is saved yet. The picked dorbeno is saved
            // through setLimit, so the next call takes the saved-id path.
            if (selectedId <= 0) {
                result = pickLanguage(list);
                if (result != null) {
                    selectedId = result.getId();
                    setLimit(result.getId());
                }
            }

            // The saved id must still be in the list. Example: saved id 7 with list ids [3, 5]
            // finds no match, so the first item is used.
            if (selectedId > 0) {
                for (Object o : list) {
                    if (((Dorbeno) o).getId() == selectedId) {
                        result = (Dorbeno) o;
                        break;
                    }
                }
            }
            // An empty list returns null; otherwise a dorbeno is always returned, the first one at
            // worst.
            if (result == null) {
                result = (Dorbeno) list.get(0);
            }
        }
        return result;
    }

    @Override
    public Dorbeno pickDefaultLanguage(List repo) {
        FullProfileDetails profile = getProfile().getAccount();
        // Builds the same language-to-dorbeno map as pickLanguage. With no account the "en" entry
        // is returned, or null if there is none.
        Map<String, Dorbeno> map = new HashMap<>();
        for (Object i : repo) {
            if (!map.containsKey(((Dorbeno) i).getLanguage())) {
                map.put(((Dorbeno) i).getLanguage(), (Dorbeno) i);
            }
        }
        if (profile != null) {
            getChat().ensureLoaded();
            throw null;
        }
        return map.get("en");
    }



    @Override
    protected Collection getSelectedIds(Dorbeno values) {
        // Only the dorbeno's own language is selected. The chat's participants are not added.
        Set<String> ids = new HashSet<>();
        ids.add(values.getLanguage());
        getChat().ensureLoaded();
        return ids;
    }

    @Override
    protected String getLanguageCode(Dorbeno language) {
        return LanguageUtils.resolveRequestLanguage(language);
    }

    @Override
    public boolean isInputEnabled() {
        // Loads the chat, then always reports input as disabled; isSendEnabled does the same for
        // sending.
        getChat().ensureLoaded();
        return false;
    }

    @Override
    public boolean isSendEnabled() {
        getChat().ensureLoaded();
        return false;
    }


    protected GameConversation getChat() {
        return chat;
    }

    @Override
    public UserSessionContext getProfile() {
        return getChat().getAccountSession();
    }

    @Override
    public int getCount() {
        // Reads the game-specific slot for this chat id; setLimit writes the same slot.
        return AppConfig.getInstance().getUserSession().getDorbeNoIdGame(getChat().getChatId());
    }

    @Override
    public String getTitle(Dorbeno language) {
        getChat().ensureLoaded();
        throw null;
    }

    @Override
    public void setLimit(int id) {
        AppConfig.getInstance().getUserSession().setDorbeNoIdGame(id, getChat().getChatId());
    }
}
