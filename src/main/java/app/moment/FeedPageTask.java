package app.moment;

import com.daltador.alive.common.help_classes.functions.Functions;

import java.util.List;

import app.api.Session;
import app.feed2.UserProfile;
import app.feed2.Broadcast;
import app.feed2.SummaryEntry;
import app.feed.FeedType;
import app.model2.BaseTaskListener;
import request.ApiRequest;

public class FeedPageTask extends FilteredListTask {

	public FeedPageTask(Session accountSession, FeedType type, BaseTaskListener baseTaskListener) {
		super(accountSession, type, baseTaskListener);
	}

	private Broadcast filterVisible(Broadcast broadcast) {
		return this.getClient().isBlocked(broadcast.getTitle()) ? null : broadcast;
	}

	@Override
	protected ApiRequest createRequest() {
		ApiRequest req = super.createRequest();
		// Paging continues from the record id of the last cached item in this category.
		Broadcast item = (Broadcast) this.getDataStore().getFeedCache().getLast(this.getCategory());
		if (item != null) {
			req.setCursor(item.getRecordId());
		}

		return req;
	}

	@Override
	protected List parseResponse(SummaryEntry summary) {
		List list = this.parseList(summary.getItems(), this.createListCreator());
		this.setHasMore(summary.isHighlighted());
		if (!list.isEmpty()) {
			// Items whose title is blocked are mapped to null before caching and id collection.
			list = Functions.map(list, item -> FeedPageTask.this.filterVisible((Broadcast) item));
			this.getDataStore().getFeedCache().put(this.getCategory(), list);
			this.saveIds(list, false);
		}

		return list;
	}

	/**
	 * The profile filter of this page, see applyFilter.
	 */
	public FeedPageTask setProfile(UserProfile profile) {
		this.applyFilter(profile);
		return this;
	}

	/**
	 * The page size.
	 */
	public FeedPageTask setIndex(int index) {
		this.setPageSize(index);
		return this;
	}

	/**
	 * Sent as the request filter.
	 */
	public FeedPageTask setLastId(String lastId) {
		this.setFilter(lastId);
		return this;
	}
}
