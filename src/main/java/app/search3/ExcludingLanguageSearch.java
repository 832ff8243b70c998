/*
 * Language search that uses translated rather than native names. It drops languages that are
 * disabled, fail isLlEnabled, or are in the excluded list, both when converting and again in
 * createResults.
 */
package app.search3;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.ModelLanguage;

import java.util.List;

import app.catalog.LanguageItem;

import catalog.CatalogItem;

public class ExcludingLanguageSearch extends BaseLanguageSearch {

    public ExcludingLanguageSearch(UserSessionContext session, String key, List condudedNames) {
        super(session, key, condudedNames);
    }

    @Override
    protected CatalogItem createItem(Object o) {
        return toLanguage((LanguageItem) o);
    }

    protected ModelLanguage toLanguage(LanguageItem language) {
        // All three checks must pass. A language that fails any of them becomes null, and the base
        // load drops it before sorting.
        return language.getData().isEnabled() && language.getData().isLlEnabled() && !this.getExcludedCodes().contains(language.getShortName())
                ? ModelLanguage.newInstance(language, usesNativeName(), getKey())
                : null;
    }

    @Override
    protected boolean usesNativeName() {
        return false;
    }
}
