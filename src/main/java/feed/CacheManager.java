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
    private FeedSettings settings;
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

    /** The cache of feed posts; posts are dropped from it by id. */
    public FeedCache getFeedStore() {
        return getFeedCache();
    }

    /** The cache that also holds the comment lists; comments are dropped from it by id. */
    public FeedCache getCommentStore() {
        return getFeedCache();
    }

    public synchronized FeedSettings getSettings() {
        if (settings == null) {
            settings = new FeedSettings();
        }
        return settings;
    }

    /**
     * The ids of the first limit cached posts of a feed, in feed order, as sent with a request so
     * that the server can leave them out.
     */
    public JSONArray getCachedIds(FeedType type, int limit) {
        List items = getFeedCache().getFirstN(type, limit);
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(((Broadcast) item).getSortKey());
        }
        return array;
    }

    /** The feed choices of the session. */
    public static class FeedSettings {
        private FeedType feedType;

        public FeedType getFeedType() {
            return feedType;
        }

        public void setFeedType(FeedType feedType) {
            this.feedType = feedType;
        }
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
