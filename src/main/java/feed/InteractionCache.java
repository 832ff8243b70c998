/*
 * Activity cache seeded with empty lists for comments, likes and follows. removeByUser edits those
 * lists in place, working from the end, and drops entries whose getPostId() equals the given id;
 * unlike removeById, it does not replace the stored list.
 */
package feed;

import java.util.ArrayList;
import java.util.List;

import app.api.Session;
import app.feed2.ActivityEntry;
import app.feed.HistoryType;

public class InteractionCache extends AbstractCache {

    InteractionCache(Session context) {
        super(context);
        putList(HistoryType.COMMENTS, new ArrayList());
        putList(HistoryType.LIKES, new ArrayList());
        putList(HistoryType.FOLLOWS, new ArrayList());
    }

    public void removeByUser(String userId) {
        for (HistoryType key : (List<HistoryType>) keys()) {
            List list = getList(key);
            for (int i = list.size() - 1; i >= 0; i--) {
                ActivityEntry item = (ActivityEntry) list.get(i);
                if (item.getPostId().equals(userId)) {
                    list.remove(item);
                }
            }
        }
    }
}
