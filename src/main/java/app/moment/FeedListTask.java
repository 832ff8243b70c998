package app.moment;

import java.util.List;

import org.json.JSONArray;

import app.api.ArrayViewState;
import app.api.Session;
import app.feed.FeedType;
import app.feed2.SummaryEntry;
import app.model2.BaseTaskListener;

/**
 * Feed task whose response items are parsed as broadcasts. Subclasses shape the result handed to
 * the listener in buildResult; those that send items of their own build the feed state request
 * with initRepository.
 */
abstract class FeedListTask extends FilteredListTask {

	protected ArrayViewState repository;

	FeedListTask(Session session, BaseTaskListener baseTaskListener, FeedType feedType) {
		super(session, feedType, baseTaskListener);
	}

	/**
	 * Creates the request that carries the task's own items.
	 */
	void initRepository() {
		this.repository = this.getClient().request().getFeedState();
	}

	protected FeedType getSource() {
		return this.getCategory();
	}

	/**
	 * When true, the parsed items replace the cached feed of this task's type.
	 */
	boolean shouldUpdateStore() {
		return false;
	}

	protected List parseArray(JSONArray items) {
		return this.parseList(items, this.createListCreator());
	}

	@Override
	protected List parseResponse(SummaryEntry summary) {
		List list = this.parseArray(summary.getItems());
		if (this.shouldUpdateStore()) {
			this.getDataStore().getFeedCache().put(this.getSource(), list);
		}
		return list;
	}

	@Override
	void notifySuccess(BaseTaskListener listener, List data) {
		super.notifySuccess(listener, this.buildResult(data));
	}

	abstract List buildResult(List list);
}
