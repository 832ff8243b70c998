package feed;

import com.daltador.alive.common.log.LogWriter;

import java.util.List;

import app.api.Session;
import app.feed2.Broadcast;
import app.feed.FeedType;
import task.TaskBase;

import org.json.JSONArray;

public class CacheManager extends TaskBase {

    private FeedCache feedCache;
    private final InteractionCache interactionCache;

    public CacheManager(Session context) {
        super(context);
        interactionCache = new InteractionCache(context);
    }

    /**
     * Synchronized so concurrent callers get the same lazily created FeedCache.
     */
    public synchronized FeedCache getFeedCache() {
        if (feedCache == null) {
            feedCache = new FeedCache(getGuard());
        }
        return feedCache;
    }

    public InteractionCache getInteractionCache() {
        return interactionCache;
    }

    /**
     * Serializes up to limit feed items. An item that fails to convert is logged and skipped, so
     * the array can be shorter.
     */
    public JSONArray getFeedJson(FeedType type, int limit) {
        List items = getFeedCache().getFirstN(type, limit);
        JSONArray array = new JSONArray();
        for (Object item : items) {
            try {
                array.put(((Broadcast) item).toUpdateJson());
            } catch (Exception e) {
                LogWriter.logError(e);
            }
        }
        return array;
    }
}
