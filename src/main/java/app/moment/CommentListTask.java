package app.moment;

import com.daltador.alive.common.help_classes.functions.Functions;

import java.util.List;

import app.api.Session;
import app.feed2.SummaryEntry;
import app.feed.FeedType;
import app.model2.BaseTaskListener;
import query.ResultCallback;
import request.ApiRequest;
import result.ResultWrapper;

public class CommentListTask extends FilteredListTask {

	private ResultCallback callback;
	private final String postId;

	public CommentListTask(Session accountSession, String postId, BaseTaskListener baseTaskListener) {
		super(accountSession, FeedType.COMMENTS, baseTaskListener);
		this.postId = postId;
		this.callback = accountSession.request().newResultCallback();
	}

	@Override
	public CommentListTask setFilter(String s) {
		this.callback.setFilter(s);
		return this;
	}

	@Override
	protected ApiRequest createRequest() {
		this.callback.setPostId(this.postId);
		this.callback.setScope("");
		this.callback.setMode(1);
		return this.callback;
	}

	@Override
	protected List parseResponse(SummaryEntry summary) {
		List list = this.parseList(summary.getItems(), this.createListCreator());
		this.setHasMore(summary.isHighlighted());
		this.getDataStore().getFeedCache().put(this.getCategory(), list);
		this.saveIds(list, false);
		// The cache and the id store get the raw list, while the listener gets a one-element list
		// whose wrapper holds all parsed comments.
		return Functions.listOf(new ResultWrapper(null, list));
	}
}
