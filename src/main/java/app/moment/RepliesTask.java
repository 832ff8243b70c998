package app.moment;

import app.api.Session;
import app.feed2.SummaryEntry;
import app.model2.BaseTaskListener;

import java.util.List;

/**
 * Loads the posts under one tag (a user's profile feed), paged by index and last id.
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

	/**
	 * The listener gets the posts themselves, as the feed shows them.
	 */
	@Override
	protected List parseResponse(SummaryEntry summary) {
		this.setHasMore(summary.isHighlighted());
		return this.parseArray(summary.getItems());
	}
}
