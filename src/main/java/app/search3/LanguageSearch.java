/*
 * Language search with no excluded codes that shows native names. It keeps only languages whose
 * data is enabled and passes isLlEnabled.
 */
package app.search3;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.ModelLanguage;

import app.catalog.LanguageItem;

import catalog.CatalogItem;

public class LanguageSearch extends BaseLanguageSearch {

    public LanguageSearch(UserSessionContext session, String value) {
        // Passing null leaves the excluded set empty, so the exclusion check in toLanguage removes
        // nothing.
        super(session, value, null);
    }

    @Override
    protected boolean usesNativeName() {
        return true;
    }

    @Override
    protected CatalogItem createItem(Object o) {
        return toLanguage((LanguageItem) o);
    }

    protected ModelLanguage toLanguage(LanguageItem language) {
        return language.getData().isEnabled() && language.getData().isLlEnabled() && !this.getExcludedCodes().contains(language.getShortName())
                ? ModelLanguage.newInstance(language, usesNativeName(), getKey())
                : null;
    }
}
