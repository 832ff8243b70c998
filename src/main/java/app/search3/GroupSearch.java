/*
 * Searches help sections. It fetches catalog nodes, wraps each in a HelpSection bound to the
 * profile, sorts by subtitle and then caption, and groups the sorted list into a
 * HelpSectionRepository through SearchResultsGrouper. Loads run on the static single-thread
 * executor of SearchSourceBase rather than the pool, so group loads run one after another.
 */
package app.search3;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.catalog.CatalogNode;
import app.catalog2.ContentRepository;

import app.minevo.HelpSection;

import catalog.CatalogItem;

public class GroupSearch extends SearchSourceBase {

    public GroupSearch(UserSessionContext session, String key) {
        super(session, key);
    }

    @Override
    protected List fetchItems(ContentRepository source) {
        return source.getMineVo();
    }

    @Override
    protected List sortItems(List items) {
        Collections.sort(items, (HelpSection o1, HelpSection o2) -> compareGroups(o1, o2));

        return items;
    }

    @Override
    protected SearchResults createResults(List items) {
        return SearchResultsGrouper.group(items);
    }

    // runs on the shared single-thread executor instead of the pool
    @Override
    protected ExecutorService getExecutor() {
        return executor;
    }

    /**
     * The comparison is case-sensitive. A tie on subtitle falls back to caption, and equal values
     * in both give 0.
     */
    private static int compareGroups(HelpSection g1, HelpSection g2) {
        int res = g1.getSubtitle().compareTo(g2.getSubtitle());

        if (res == 0) {
            res = g1.getCaption().compareTo(g2.getCaption());
        }

        return res;
    }

    @Override
    protected CatalogItem createItem(Object o) {
        return toGroup((CatalogNode) o);
    }

    protected HelpSection toGroup(CatalogNode item) {
        // Never returns null, so every fetched node is kept.
        return new HelpSection(getProfile(), item);
    }
}
