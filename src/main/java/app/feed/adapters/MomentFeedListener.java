package app.feed.adapters;

/**
 * The listener of a moment feed, which its cell factory hands to each cell it makes.
 */
public interface MomentFeedListener extends MomentCellListener {
}
