package app.moment;

import com.daltador.alive.common.help_classes.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import app.api.Session;
import app.feed2.UserProfile;
import app.feed2.Broadcast;
import app.feed2.SummaryEntry;
import app.feed.FeedType;
import app.model2.BaseTaskListener;
import request.ApiRequest;

public class FeedTask extends FilteredListTask {

	public FeedTask(Session accountSession, FeedType type, BaseTaskListener baseTaskListener) {
		super(accountSession, type, baseTaskListener);
	}

	private Broadcast filterVisible(Broadcast broadcast) {
		return this.getClient().isBlocked(broadcast.getTitle()) ? null : broadcast;
	}

	@Override
	protected ApiRequest createRequest() {
		ApiRequest req = super.createRequest();
		// Sends the ids already cached for this category, up to one page of them, with the
		// request.
		req.setCachedIds(this.getDataStore().getCachedIds(this.getCategory(), this.getPageSize()));
		return req;
	}

	@Override
	protected List parseResponse(SummaryEntry summary) {
		List page = this.parseList(summary.getItems(), this.createListCreator());
		this.setHasMore(summary.isHighlighted());
		// Sized from the server count. This list is the result only when the page is empty.
		List result = new ArrayList((int) summary.getCount());
		if (!page.isEmpty()) {
			// A non-empty page is merged into the cache and the merged list is returned, while an
			// empty page clears the category cache.
			result = this.getDataStore().getFeedCache().merge(this.getCategory(), page, this.getPageSize());
			this.saveIds(result, true);
		}
		else {
			this.getDataStore().getFeedCache().clear(this.getCategory());
		}

		// Blocked items become null only after their ids have been saved.
		return Functions.map(result, item -> FeedTask.this.filterVisible((Broadcast) item));
	}

	/**
	 * The profile filter of the feed, see applyFilter.
	 */
	public FeedTask setProfile(UserProfile profile) {
		this.applyFilter(profile);
		return this;
	}
}
