package app.moment;

import java.util.List;

import app.api.Session;
import app.feed2.SummaryEntry;
import app.feed.FeedType;
import app.model2.BaseTaskListener;
import request.ApiRequest;

public class ReplyCommentTask extends FilteredListTask {

	protected final String channel;

	public ReplyCommentTask(Session client, String id, BaseTaskListener baseTaskListener) {
		super(client, FeedType.NONE, baseTaskListener);
		this.channel = id;
	}

	@Override
	protected ApiRequest createRequest() {
		// Builds the base request, then replaces its scope with the channel id and its type with
		// 1.
		ApiRequest req = super.createRequest();
		if (this.getClient().isOnline()) {
			req.setOnlineFlag(1);
		}

		req.setScope(this.channel);
		req.setType(1);
		return req;
	}

	@Override
	protected List parseResponse(SummaryEntry summary) {
		List list = this.parseList(summary.getItems(), this.createListCreator());
		// isHighlighted is passed to the listener as the more-pages flag.
		this.setHasMore(summary.isHighlighted());
		return list;
	}

	/**
	 * Sent as the page size of the request.
	 */
	public ReplyCommentTask setIndent(int indent) {
		this.setPageSize(indent);
		return this;
	}

	/**
	 * Sent as the request filter.
	 */
	public ReplyCommentTask setContent(String content) {
		this.setFilter(content);
		return this;
	}
}
