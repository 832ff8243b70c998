package app.feed.adapters;

/**
 * Base of the listeners that a notice cell of the feed finds in its tag and tells of clicks.
 */
public interface FeedActionListener {
}
