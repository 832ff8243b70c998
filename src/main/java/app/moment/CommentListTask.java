package app.moment;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.api.Session;
import app.feed2.Broadcast;
import app.feed2.SummaryEntry;
import app.feed.FeedType;
import app.model2.BaseTaskListener;
import app.request5.ResultCallback2;
import request.ApiRequest;
import result.ResultWrapper;

/**
 * Two uses. Built with a post id, it loads the comments of that post. Built with a feed type, it
 * sends one broadcast target: the feed type decides whether the target goes in as a comment item or
 * as a basic item.
 */
public class CommentListTask extends FeedListTask {

	private ResultCallback2 callback;
	private final String postId;
	private Broadcast target;

	public CommentListTask(Session accountSession, String postId, BaseTaskListener baseTaskListener) {
		super(accountSession, baseTaskListener, FeedType.COMMENTS);
		this.postId = postId;
		this.callback = accountSession.request().getHistoryState();
	}

	public CommentListTask(Session session, FeedType feedType, BaseTaskListener baseTaskListener) {
		super(session, baseTaskListener, feedType);
		this.postId = null;
		// repository must exist before its feed type is set, so initRepository runs first.
		initRepository();
		this.repository.setListener(feedType);
	}

	@Override
	boolean shouldUpdateStore() {
		return true;
	}

	public CommentListTask setTarget(Broadcast hotspot) {
		this.target = hotspot;
		return this;
	}

	@Override
	public CommentListTask setFilter(String s) {
		if (this.callback != null) {
			this.callback.setFilter(s);
		}
		return this;
	}

	@Override
	protected boolean isAllowed() {
		try {
			// Drops cached feed and comment data for the target so the response replaces it.
			// Failures are ignored and the task still proceeds.
			if (this.target != null) {
				getDataStore().getFeedStore().invalidate(this.target.getRecordId());
				getDataStore().getCommentStore().clearItem(this.target.getRecordId());
			}
		} catch (Exception unused) {
		}
		return true;
	}

	@Override
	protected ApiRequest createRequest() {
		if (this.postId != null) {
			this.callback.setLabel(this.postId);
			this.callback.setScope("");
			this.callback.setMode(1);
			return this.callback;
		}
		// setTarget must be called before this runs, because target is used in both branches. Only
		// COMMENTS sends copyWithTarget through setComments; every other type sends cloneBasic
		// through setItems.
		if (getSource() == FeedType.COMMENTS) {
			Broadcast comment = this.target.copyWithTarget();
			this.repository.setComments(JsonHelper.toJsonArrayOf(comment));
		} else {
			Broadcast item = this.target.cloneBasic();
			this.repository.setItems(JsonHelper.toJsonArrayOf(item));
		}
		return this.repository;
	}

	@Override
	protected List parseResponse(SummaryEntry summary) {
		if (this.postId == null) {
			return parseArray(summary.getItems());
		}
		List list = this.parseList(summary.getItems(), this.createListCreator());
		this.setHasMore(summary.isHighlighted());
		this.getDataStore().getFeedCache().put(this.getCategory(), list);
		this.saveIds(list, false);
		// The cache and the id store get the raw list, while the listener gets a one-element list
		// whose wrapper holds all parsed comments.
		return Functions.listOf(new ResultWrapper(null, list));
	}

	@Override
	void notifySuccess(BaseTaskListener baseTaskListener, List list) {
		// Comments of a post also report whether more pages exist.
		if (this.postId != null) {
			super.notifySuccess(baseTaskListener, list);
			return;
		}
		baseTaskListener.onReceive(list);
	}

	@Override
	List buildResult(List list) {
		return list;
	}

	@Override
	protected JsonEntry.IListCreator createListCreator() {
		return new JsonEntry.IListCreator() {
			@Override
			public Broadcast newItem(String tag, JSONObject json) {
				return new Broadcast(json);
			}

			@Override
			public List newList() {
				return new ArrayList();
			}
		};
	}
}
