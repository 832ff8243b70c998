package follow;

/**
 * Told of the outcome of a change to a followed profile, such as its alias. The callers only pass
 * it on; none calls it yet.
 */
public interface FollowListener {
}
