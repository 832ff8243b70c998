/*
 * Feed cache seeded with an empty list for each of five feed types. Its merge replaces a type's
 * list with one built from an incoming page, reusing known entries near the top.
 */
package feed;

import com.daltador.alive.common.help_classes.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.Session;
import app.feed2.Broadcast;
import app.feed.FeedType;

public class FeedCache extends AbstractCache {

    private final Object lock = new Object();
    private final CacheStorage store;

    /**
     * Each feed type starts with an empty list; merge returns null for a type without one.
     */
    FeedCache(Session context) {
        super(context);
        store = new CacheStore(context);
        putList(FeedType.ALL, new ArrayList());
        putList(FeedType.POPULAR, new ArrayList());
        putList(FeedType.FOLLOWED, new ArrayList());
        putList(FeedType.COMMENTS, new ArrayList());
        putList(FeedType.REPORTED, new ArrayList());
    }

    private static boolean hasText(Broadcast item) {
        return !StringHelper.isNullOrEmpty(item.getText());
    }

    /**
     * The new list holds only incoming items, in incoming order, and current items missing from
     * the page are dropped. With current [a, b, c], screenBuffer 2 and incoming [b2, c2, d], the
     * lookup holds a and b. The result is b merged with b2, followed by c2 and d, each kept only
     * if it has text.
     */
    public List merge(FeedType type, List incoming, int screenBuffer) {
        List current = readList(type);
        if (current == null) return null;

        List result = new ArrayList();

        // An empty current list has nothing to merge with, so only the text filter applies.
        if (current.isEmpty()) {
            for (Object o : incoming) {
                Broadcast item = (Broadcast) o;
                if (hasText(item)) {
                    result.add(item);
                }
            }
        } else {
            // Index the first items of the current list by key
            Map lookup = new HashMap();
            for (int i = 0; i < Math.min(screenBuffer, current.size()); i++) {
                Broadcast item = (Broadcast) current.get(i);
                lookup.put(item.getSortKey(), item);
            }

            for (Object o : incoming) {
                Broadcast newItem = (Broadcast) o;
                Broadcast existing = (Broadcast) lookup.get(newItem.getSortKey());
                if (existing != null) {
                    // Merge the incoming item into the known entry
                    result.add(existing.replaceWith(newItem));
                } else if (hasText(newItem)) {
                    result.add(newItem);
                }
            }
        }

        putList(type, result);
        onListUpdated(type, result);
        return result;
    }

    /**
     * Leaves an empty list under the type, so merge still works for it afterwards.
     */
    public void clear(FeedType type) {
        super.clearList(type);
        onListUpdated(type, new ArrayList());
    }

    private void onListUpdated(FeedType type, List items) {
    }
}
