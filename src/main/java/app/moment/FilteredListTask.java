/*
 * Base class for paged post lists built on the session's layout request. createRequest resets that
 * request and fills in the type, scope, filter and page size, and subclasses then change fields on
 * top of it. Subclasses parse the responses and record through setHasMore whether more pages
 * exist, and notifySuccess passes that flag to the listener with the data. saveIds adds the titles
 * of the parsed items to the session cache.
 */
package app.moment;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.api.LayoutViewState;
import app.api.Session;
import app.feed2.Broadcast;
import app.feed2.UserProfile;
import app.feed.FeedType;
import app.model2.BaseTaskListener;
import request.ApiRequest;

import org.json.JSONObject;

/**
 * All requests from one task reuse the same posts request. Subclasses call createRequest here, then
 * adjust scope, type or cursor.
 */
public abstract class FilteredListTask extends ListenerMomentTask {

	private final FeedType category;
	private final LayoutViewState request;
	String channelFilter;
	private boolean hasMore;
	/**
	 * Sent as the request limit on each createRequest, so a change applies from the next request
	 * on.
	 */
	private int pageSize = 10;
	private boolean sortAscending = false;

	FilteredListTask(Session client, FeedType category, BaseTaskListener baseTaskListener) {
		super(client, baseTaskListener);
		this.category = category;
		this.request = client.request().getLayoutState();
	}

	public FilteredListTask setPageSize(int pageSize) {
		this.pageSize = pageSize;
		return this;
	}

	/**
	 * Builds a new UserProfile from the JSON of the given profile, or an empty one for null, so
	 * the marker calls below work on that new object. Only the POPULAR and REPORTED categories add
	 * a marker before the filters go into the request.
	 */
	public FilteredListTask applyFilter(UserProfile profile) {
		if (profile == null) {
			profile = new UserProfile();
		}
		else {
			profile = new UserProfile(profile.toJObject());
		}

		if (this.getCategory() == FeedType.POPULAR) {
			profile.setPopular();
		}

		if (this.getCategory() == FeedType.REPORTED) {
			profile.setReport();
		}

		this.request.setFilters(profile.toJObject());
		return this;
	}

	protected void setHasMore(boolean v) {
		this.hasMore = v;
	}

	public FilteredListTask setFilter(String filter) {
		this.channelFilter = filter;
		return this;
	}

	public FilteredListTask setSortAscending(boolean mode) {
		this.sortAscending = mode;
		return this;
	}

	/**
	 * An empty list does nothing. Ids come from collectIds, so they are the non-empty titles with
	 * duplicates removed, and the flag passes to the store unchanged.
	 */
	void saveIds(Collection items, boolean flag) {
		if (!items.isEmpty()) {
			Collection ids = collectIds(items);
			if (ids.size() > 0) {
				this.getStore().addAll(ids, flag);
			}
		}

	}

	@Override
	protected ApiRequest createRequest() {
		if (this.getClient().isOnline()) {
			this.request.setOnlineFlag(1);
		}

		this.request.reset();
		this.request.setType(0);
		// Only FOLLOWED is scoped to the current user's id, and every other category asks for
		// "all".
		this.request.setScope(this.getCategory() == FeedType.FOLLOWED ? this.getChannelId() : "all");
		this.request.setFilter(this.channelFilter);
		this.request.setLimit(this.getPageSize());
		return this.request;
	}

	@Override
	void notifySuccess(BaseTaskListener listener, List data) {
		listener.onReceive(data, this.hasMore());
	}

	public int getPageSize() {
		return this.pageSize;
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

	protected FeedType getCategory() {
		return this.category;
	}

	protected boolean hasMore() {
		return this.hasMore;
	}
}
