/*
 * Provides dorbeno data for the account profile, not for a chat: phrase entries become variant
 * items and other entries become category items. The selected languages combine "en", the
 * dorbeno's child languages and the account language. The language code always comes from the
 * account, and no selected dorbeno id is stored here.
 */
package app.dorbeno;

import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.entities.dorbeno.JDorbenoCategory;
import com.daltador.alive.common.entities.dorbeno.DorbenoEntryBase;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import app.model5.PhraseItem;
import app.model5.PhraseVariantItem;
import app.model5.Dorbeno;
import app.model5.DorbenoCategoryItem;
import app.model5.DorbenoModule;
import app.model5.SortableItem;

public class ProfileDorbenoSource extends DorbenoManager implements VariantDataSource {
    private UserSessionContext profile;
    ProfileDorbenoSource(UserSessionContext profile, DorbenoModule repo) {
        super(repo );
        this.profile = profile;
    }

    @Override
    protected SortableItem toPhrase(Dorbeno language, DorbenoEntryBase itm) {
        return itm.isPhrase()? new PhraseVariantItem(this, language, (JPhrase) itm) :
                new DorbenoCategoryItem(language, (JDorbenoCategory) itm) ;
    }

    @Override
    protected PhraseItem toFavorite(Dorbeno language, DorbenoEntryBase itm) {
        // Non-phrase entries give null, so they produce no favorite.
        return itm.isPhrase()? new PhraseVariantItem(this, language, (JPhrase) itm) : null;
    }

    @Override
    protected Collection getSelectedIds(Dorbeno values) {
        Set<String> ids = new HashSet<>();
        // "en" is always included, along with the dorbeno's children and the account language.
        // The set drops duplicates.
        ids.add("en");
        // Example: children [fr, de] with account language de gives {en, fr, de}.
        ids.addAll(values.getChildren());
        String selected = LanguageUtils.getAccountLanguageCode(getProfile());
        ids.add(selected);
        return ids;
    }

    @Override
    protected String getLanguageCode(Dorbeno language) {
        // The argument is ignored; the code always comes from the account.
        return LanguageUtils.getAccountLanguage(getProfile());
    }

    @Override
    public UserSessionContext getProfile() {
        return profile;
    }

    @Override
    public int getCount() {
        // Always 0, so no saved selection is ever reported.
        return 0;
    }

    @Override
    public void setLimit(int id) {

    }
}
