package result;

import java.util.List;

/**
 * One page of comments of a post: the comments that came back, and the cursor of the next page
 * (null when there is none).
 */
public class ResultWrapper {
    private final Object nextCursor;
    private final List comments;

    public ResultWrapper(Object nextCursor, List comments) {
        this.nextCursor = nextCursor;
        this.comments = comments;
    }

    public List getComments() {
        return comments;
    }

    public boolean hasMore() {
        return nextCursor != null;
    }
}
