/*
 * Base class for list tasks that run on the session's selection request. The constructor gets that
 * request and stamps it with the feed type. Each createRequest resets it and fills in the theme
 * and the index from the account colours. parseResponse turns the item array into Broadcast
 * objects, merges them into the feed cache under the source type and hands them to the subclass's
 * buildResult. A success always reports that no more pages exist.
 */
package app.moment;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.tasks.TaskMomentException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ColorScheme;
import app.api.IndexViewState;
import app.api.Session;
import app.feed2.Broadcast;
import app.feed2.SummaryEntry;
import app.feed.FeedType;
import app.model2.BaseTaskListener;
import request.ApiRequest;

abstract class IndexedListTask extends ListenerMomentTask {

	private final FeedType source;
	protected IndexViewState repository;

	IndexedListTask(Session accountSession, BaseTaskListener baseTaskListener, FeedType feedType) {
		super(accountSession, baseTaskListener);
		this.source = feedType;
		// The repository must be set before setFeedType below uses it, and subclasses can override
		// initRepository to choose another request.
		this.initRepository();
		this.repository.setFeedType(feedType);
	}

	protected List parseArray(JSONArray ja) {
		return JsonHelper.toList(ja, this.createListCreator());
	}

	protected void initRepository() {
		this.repository = this.getClient().request().getSelectionState();
	}

	abstract List buildResult(List data);

	boolean shouldUpdateStore() {
		return true;
	}

	@Override
	protected ApiRequest createRequest() {
		this.repository.reset();
		ColorScheme helper = this.getAccount();
		// Subclasses return false here to leave the theme unset, while the index below is always
		// set.
		if (this.shouldUpdateStore()) {
			this.repository.setTheme(helper.getDividerColor());
		}

		this.repository.setIndex(helper.getBackgroundColor());
		return this.repository;
	}

	@Override
	protected List parseResponse(SummaryEntry summary) {
		List list = this.parseArray(summary.getItems());
		// A null parse result skips the cache merge, and buildResult then receives null.
		if (list != null) {
			this.getDataStore().getFeedCache().merge(this.getSource(), list, list.size());
		}

		return this.buildResult(list);
	}

	@Override
	public void start() {
		// Unlike the base start, a missing token reports a failure directly on the calling thread
		// instead of delivering empty data.
		if (!StringHelper.isEmpty(this.getToken())) {
			this.getClient().getHost().getExecutor().execute(this);
		}
		else {
			BaseTaskListener listener = this.getListener();
			if (listener != null) {
				listener.onFailure(new TaskMomentException());
			}
		}

	}

	protected JsonEntry.IListCreator createListCreator() {
		JsonEntry.IListCreator listener = new JsonEntry.IListCreator() {
			@Override
			public Broadcast newItem(String key, JSONObject obj) {
				return new Broadcast(obj);
			}

			@Override
			public List newList() {
				return new ArrayList();
			}
		};
		return listener;
	}

	FeedType getSource() {
		return this.source;
	}

	@Override
	void notifySuccess(BaseTaskListener listener, List data) {
		listener.onReceive(data, false);
	}
}
