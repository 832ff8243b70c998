package events;

/**
 * Posted for a translation request of a moment comment.
 */
public class PagedAdapter {
}
