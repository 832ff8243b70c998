package app.dorbeno;

import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.entities.dorbeno.JDorbenoCategory;
import com.daltador.alive.common.entities.dorbeno.DorbenoEntryBase;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import app.chatlist.CallConversation;
import app.core2.AppConfig;
import app.model5.PhraseItem;
import app.model5.PhraseItem2;
import app.model5.Dorbeno;
import app.model5.DorbenoCategoryItem;
import app.model5.DorbenoModule;
import app.model5.SortableItem;

/**
 * Dorbeno source tied to one chat. The selected dorbeno id is kept in the user session under
 * this chat's id.
 */
public class ChatDorbenoSource extends DorbenoManager{
    private final CallConversation chatSource;

    public ChatDorbenoSource(CallConversation chatSource, DorbenoModule repository) {
        super(repository);
        this.chatSource = chatSource;
    }

    @Override
    protected SortableItem toPhrase(Dorbeno language, DorbenoEntryBase itm) {
        // Any entry that is not a phrase is cast to JDorbenoCategory, so another entry kind
        // throws ClassCastException.
        return itm.isPhrase()? new PhraseItem2(this, language, (JPhrase) itm) :
                    new DorbenoCategoryItem(language, (JDorbenoCategory) itm);
    }

    @Override
    protected PhraseItem toFavorite(Dorbeno language, DorbenoEntryBase itm) {
        // Category entries give null here, so callers get null for anything that is not a phrase.
        return itm.isPhrase()? new PhraseItem2(this, language, (JPhrase) itm) :
                null;
    }

    @Override
    protected Collection getSelectedIds(Dorbeno values) {
        // Copies the chat's user names into a new set, so adding the language leaves the chat's
        // collection unchanged. Duplicates collapse into one entry.
        Set<String> langs = new HashSet<>(getChatSource().getUserNames());
        langs.add(values.getLanguage());
        return langs;
    }

    @Override
    protected String getLanguageCode(Dorbeno language) {
        return LanguageUtils.resolveRequestLanguage(language);
    }

    protected CallConversation getChatSource() {
        return chatSource;
    }

    @Override
    public UserSessionContext getProfile() {
        return getChatSource().getAccountSession();
    }

    @Override
    public int getCount() {
        // Reads the dorbeno id saved for this chat id. setLimit writes the same value.
        return AppConfig.getInstance().getUserSession().getDorbeNoId(getChatSource().getChatId());
    }

    @Override
    public void setLimit(int id) {
        AppConfig.getInstance().getUserSession().setDorbeNoId(id, getChatSource().getChatId());
    }
}
