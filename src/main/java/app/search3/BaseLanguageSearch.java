/*
 * Base for the language search sources. It fetches languages from the repository, orders them, and
 * wraps them in a flat result list in which excluded short names are mapped to null. Subclasses
 * supply createItem and say whether names are shown natively. The excluded-code set is filled once
 * in the constructor and read both by the subclasses' conversion and by createResults.
 */
package app.search3;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.servers.web.entities.JLanguageTranslation;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.models.ModelLanguage;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.catalog2.ContentRepository;

public abstract class BaseLanguageSearch extends SearchSourceBase {

    protected abstract boolean usesNativeName();

    /**
     * Holds the short names to leave out. Membership is checked with contains, so duplicates in
     * the given list collapse into one entry.
     */
    private Set excludedCodes = new HashSet<>();

    BaseLanguageSearch(UserSessionContext session, String key, List excludedCodes) {
        super(session, key);

        // A null list means nothing is excluded.
        if (excludedCodes != null) {
            this.excludedCodes.addAll(excludedCodes);
        }
    }

    /**
     * Returns null for a language whose short name is in the excluded set; otherwise returns the
     * same object.
     */
    private ModelLanguage filterExcluded(ModelLanguage withDisabled) {
        return excludedCodes.contains(withDisabled.getShortName()) ? null : withDisabled;
    }

    @Override
    protected List fetchItems(ContentRepository source) {
        return source.getLanguages();
    }

    @Override
    protected List sortItems(List items) {
        // The search key is used as the locale under which translated titles are looked up.
        final String myZloty = this.getKey();

        Comparator<ModelLanguage> comparator = new Comparator<ModelLanguage>() {
            // Set from the first left element that gets compared, then reused for every later pair
            // in this sort.
            Boolean hasTranslation;

            private String translatedTitle(ModelLanguage l, String lang) {
                Map translations = l.getItem().getTranslations();
                // A missing locale yields an empty string, which makes hasTranslation false if it
                // is the first element checked.
                return translations.containsKey(lang)
                        ? ((JLanguageTranslation) translations.get(lang)).getTranslation().getLocale()
                        : "";
            }

            private int sortKeyOf(ModelLanguage l) {
                return l.getItem().getSortKey();
            }

            private int compareLanguages(ModelLanguage left, ModelLanguage right) {
                if (hasTranslation == null) {
                    hasTranslation = !TextUtils.isEmpty(translatedTitle(left, myZloty));
                }

                // There are three bands. Keys of 1000 and above sort by name, keys below 1000 keep
                // numeric order, and any low key sorts before any high key. Example: keys 5 and
                // 1200 reach the last branch and return -1, while keys 3 and 7 return -4.
                if (sortKeyOf(left) >= 1000
                        && sortKeyOf(right) >= 1000) {
                    if (hasTranslation) {
                        return translatedTitle(left,
                                myZloty)
                                .compareToIgnoreCase(translatedTitle(right, myZloty));
                    } else {
                        // Without a translated title, the names come from LanguageUtils, using the
                        // subclass's native-name choice.
                        return LanguageUtils.getTranslatedName(left, myZloty, usesNativeName())
                                .compareToIgnoreCase(LanguageUtils.getTranslatedName(right, myZloty, usesNativeName()));
                    }
                } else if (sortKeyOf(left) < 1000
                        && sortKeyOf(right) < 1000) {
                    return sortKeyOf(left) - sortKeyOf(right);
                } else {
                    // In this mixed pair exactly one key is below 1000, so the smaller key is that
                    // low one and it goes first.
                    if (sortKeyOf(left) < sortKeyOf(right)) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            }

            @Override
            public int compare(ModelLanguage left, ModelLanguage right) {
                return compareLanguages(left, right);
            }
        };

        // Sorts the given list in place and returns that same list.
        Collections.sort(items, comparator);
        return items;
    }

    @Override
    protected SearchResults createResults(List items) {
        // Exclusion is applied here, after sorting, by mapping each excluded language to null.
        return new ListSearchResults(Functions.map(items, (ModelLanguage lang) -> filterExcluded(lang)));
    }

    protected Set getExcludedCodes() {
        return excludedCodes;
    }

}
