/*
 * Searches interests from the repository. Each StatusItem becomes a ModelInterest only when
 * isVisible allows it, and the list is then sorted with main interests first and by name within
 * each group. Subclasses narrow visibility by overriding isVisible, and results are a flat list.
 */
package app.search3;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.ModelInterest;

import java.util.Collections;
import java.util.List;

import app.catalog2.ContentRepository;

import app.catalog.StatusItem;

import catalog.CatalogItem;

public class InterestSearch extends SearchSourceBase {

    public InterestSearch(UserSessionContext session, String key) {
        super(session, key);
    }

    @Override
    protected List fetchItems(ContentRepository source) {
        return source.getInterests();
    }

    @Override
    protected List sortItems(List items) {
        Collections.sort(items, (ModelInterest l, ModelInterest r) -> compareInterests(l, r));

        return items;
    }

    @Override
    protected SearchResults createResults(List items) {
        return new ListSearchResults(items);
    }

    private String getInterestName(ModelInterest v) {
        return v.getItem().getText();
    }

    /**
     * Example: for a main interest on the left and a non-main one on the right, the result is -1.
     * Two main interests compare their text ignoring case.
     */
    private int compareInterests(ModelInterest left, ModelInterest right) {
        if (left.isMain() == right.isMain()) {
            return getInterestName(left)
                    .compareToIgnoreCase(getInterestName(right));
        } else if (left.isMain()) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    protected CatalogItem createItem(Object o) {
        return toInterest((StatusItem) o);
    }

    protected ModelInterest toInterest(StatusItem item) {
        // Hidden items become null and are dropped by the base load.
        return this.isVisible(item) ? new ModelInterest(getProfile(), item) : null;
    }

    protected boolean isVisible(StatusItem value) {
        return !value.getData().getDisable();
    }
}
