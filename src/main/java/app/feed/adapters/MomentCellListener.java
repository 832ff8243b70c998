package app.feed.adapters;

/**
 * Base of the listeners that a moment cell finds in its tag and tells of clicks.
 */
public interface MomentCellListener {
}
