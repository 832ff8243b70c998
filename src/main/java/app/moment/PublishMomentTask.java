package app.moment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.api.Session;
import app.feed2.Broadcast;
import app.feed.FeedType;
import app.model2.BaseTaskListener;
import request.ApiRequest;
import result.ResultWrapper;

public class PublishMomentTask extends IndexedListTask {

	private final Broadcast comment;

	public PublishMomentTask(Session accountSession, Broadcast b, BaseTaskListener baseTaskListener) {
		super(accountSession, baseTaskListener, FeedType.COMMENTS);
		this.comment = b;
	}

	@Override
	protected ApiRequest createRequest() {
		ApiRequest req = super.createRequest();
		// Forces the COMMENTS feed type and sends only this comment's data.
		req.setFeedType(FeedType.COMMENTS);

		JSONArray requestData = new JSONArray();
		requestData.put(this.comment.toDataJson());

		req.setData(requestData);
		return req;
	}

	@Override
	List buildResult(List data) {
		ArrayList ret = new ArrayList();
		// The first item updates the held comment in place, and that same object replaces it in
		// the list, so existing references see the new data. An empty response gives an empty
		// result.
		if (data.size() > 0) {
			Broadcast next = (Broadcast) data.get(0);
			this.comment.replaceWith(next);

			data.set(0, this.comment);
			ret.add(new ResultWrapper(null, data));
		}

		return ret;
	}
}
