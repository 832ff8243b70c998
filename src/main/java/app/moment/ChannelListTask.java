/*
 * Loads the posts of one channel: it takes the base posts request, replaces the scope with the
 * given id and sets type 1. The NONE category makes the base scope "all" before that override. The
 * highlighted flag of the response sets whether more pages exist.
 */
package app.moment;

import java.util.List;

import app.api.Session;
import app.feed2.SummaryEntry;
import app.feed.FeedType;
import app.model2.BaseTaskListener;
import request.ApiRequest;

public class ChannelListTask extends FilteredListTask {

	protected final String channel;

	public ChannelListTask(Session client, String id, BaseTaskListener baseTaskListener) {
		super(client, FeedType.NONE, baseTaskListener);
		this.channel = id;
	}

	@Override
	protected ApiRequest createRequest() {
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
		this.setHasMore(summary.isHighlighted());
		return list;
	}
}
