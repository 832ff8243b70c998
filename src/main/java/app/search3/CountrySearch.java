/*
 * Searches countries from one data source of a content repository. Each CountryItem becomes a
 * ModelCountry keyed by the search key, and the list is sorted by sort-key band, then by name. The
 * session constructor reads the USER list through the session's repository at load time, while the
 * package constructor uses a fixed repository and any source. Results are a flat list.
 */
package app.search3;

import android.text.TextUtils;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.ModelCountry;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.catalog.CountryItem;
import app.catalog2.ContentRepository;
import app.catalog2.DataSource;

import catalog.CatalogItem;

public class CountrySearch extends SearchSourceBase {

    /**
     * Selects which country list findCountries returns; it is fixed at construction.
     */
    private DataSource category;

    /**
     * The repository is stored in the base class and is used because no session is set.
     */
    CountrySearch(ContentRepository source, DataSource category, String key) {
        super(source, key);

        this.category = category;
    }

    public CountrySearch(UserSessionContext session, String key) {
        super(session, key);

        category = DataSource.USER;
    }

    @Override
    protected List fetchItems(ContentRepository source) {
        return source.findCountries(category);
    }

    @Override
    protected List sortItems(List items) {
        Comparator<ModelCountry> comparator = new Comparator<ModelCountry>() {
            // Set from the first left element that gets compared and reused for the rest of the
            // sort. So either every high-key pair sorts by translation, or every one sorts by
            // name.
            Boolean hasTranslation;

            private String translationOf(ModelCountry l) {
                return l.getItem().getCountryTranslation().getTranslation().getValue();
            }

            private int compareCountries(ModelCountry left, ModelCountry right) {
                if (hasTranslation == null) {
                    hasTranslation = !TextUtils.isEmpty(translationOf(left));
                }

                // Uses the same banding as languages: keys of 1000 and above sort by text, keys
                // below sort by number, and a low key always comes before a high one. Example:
                // left 10 and right 4 give 6, so 4 sorts first.
                if (left.getSortKey() >= 1000
                        && right.getSortKey() >= 1000) {
                    if (hasTranslation) {
                        return translationOf(left).compareToIgnoreCase(translationOf(right));
                    } else {
                        return left.getName().compareToIgnoreCase(right.getName());
                    }
                } else if (left.getSortKey() < 1000
                        && right.getSortKey() < 1000) {
                    return left.getSortKey() - right.getSortKey();
                } else {
                    // Only one key is below 1000 here, so the smaller key is that low one.
                    if (left.getSortKey() < right.getSortKey()) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            }

            @Override
            public int compare(ModelCountry left, ModelCountry right) {
                return compareCountries(left, right);
            }
        };

        Collections.sort(items, comparator);
        return items;
    }

    @Override
    protected SearchResults createResults(List items) {
        return new ListSearchResults(items);
    }

    @Override
    protected CatalogItem createItem(Object o) {
        return toCountry((CountryItem) o);
    }

    protected ModelCountry toCountry(CountryItem item) {
        // A null item gives null, which the base load drops.
        return item == null ? null : ModelCountry.newInstance(item, getKey());
    }
}
