package app.moment;

import app.api.Session;
import app.model2.BaseTaskListener;

/**
 * Loads the replies of one moment: the comment list of that post, paged by index and last id.
 */
public class RepliesTask extends CommentListTask {

	public RepliesTask(Session session, String momentId, BaseTaskListener baseTaskListener) {
		super(session, momentId, baseTaskListener);
	}

	/**
	 * The page size.
	 */
	public RepliesTask setIndex(int index) {
		this.setPageSize(index);
		return this;
	}

	/**
	 * Sent as the comment filter.
	 */
	public RepliesTask setLastId(String lastId) {
		this.setFilter(lastId);
		return this;
	}

	/**
	 * Sets the ascending sort flag of the list.
	 */
	public RepliesTask setRefresh(boolean refresh) {
		this.setSortAscending(refresh);
		return this;
	}
}
