package app.moment;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import app.api.CounterViewState;
import app.api.Session;
import app.feed2.ActivityEntry;
import app.feed2.SummaryEntry;
import app.feed.HistoryType;
import app.model2.BaseTaskListener;
import app.model2.ISortableItem;
import request.ApiRequest;

/**
 * Interaction history for one HistoryType. Cached entries are served when they reach past the
 * cursor date, and otherwise the request continues from the last cached entry.
 */
public class HistoryTask extends ListenerMomentTask {

	protected CounterViewState request;
	private boolean hasMore;
	private String cursorDate;
	private boolean sortAscending;
	private final HistoryType source;

	public HistoryTask(Session accountSession, BaseTaskListener baseTaskListener, HistoryType type) {
		super(accountSession, baseTaskListener);
		this.source = type;
		this.initRequest();
	}

	private void saveIds(Collection entries) {
		if (!entries.isEmpty()) {
			Collection items = this.collectIds(entries);
			if (items.size() > 0) {
				this.getStore().addAll(items, false);
			}
		}

	}

	protected void initRequest() {
		this.request = this.getClient().request().getSearchState();
	}

	public HistoryTask setIndex(int pageSize) {
		this.request.setLimit(pageSize);
		return this;
	}

	public HistoryTask setRefresh(boolean sortAscending) {
		this.sortAscending = sortAscending;
		return this;
	}

	protected void setHasMore(boolean v) {
		this.hasMore = v;
	}

	public HistoryTask setLastId(String date) {
		this.cursorDate = date;
		return this;
	}

	@Override
	protected ApiRequest createRequest() {
		this.request.reset();
		this.request.setSource(this.getSource().getValue());
		// The date of the last cached entry becomes the request cursor.
		ActivityEntry item = (ActivityEntry) this.getDataStore().getInteractionCache().getLast(this.getSource());
		if (item != null) {
			this.request.setCursor(item.getDateString());
		}

		// cursorDate is sent as the filter, separately from the cursor.
		this.request.setFilter(this.cursorDate);
		return this.request;
	}

	@Override
	protected List parseResponse(SummaryEntry summary) {
		List list = this.parseList(summary.getItems(), this.createListCreator());
		// When parseList returns null, hasMore and the stored ids stay unchanged.
		if (list != null) {
			this.setHasMore(summary.isHighlighted());
			this.saveIds(list);
		}

		return list;
	}

	@Override
	List loadCached() {
		List ret = null;

		try {
			List list = this.getDataStore().getInteractionCache().getAll(this.getSource());
			// The cache is consulted only for a non-empty list in descending order.
			if (list != null && !list.isEmpty() && !this.sortAscending) {
				String cursor = this.getCursorDate();
				// String comparison decides: with a last date "b" and cursor "c" the cache is
				// kept, while a last date "c" or later drops it. An empty cursor always keeps it.
				if (!StringHelper.isEmpty(cursor) && !(((ActivityEntry) list.get(list.size() - 1)).getDateString().compareTo(cursor)
						< 0)) {
					list = null;
				}

				// A dropped list sets hasMore to false and returns null, which sends fetch to the
				// network.
				this.setHasMore(list != null);
				ret = list;
			}
		}
		catch (Exception ex) {
			// Any failure while reading the cache is logged and falls back to the network.
			LogWriter.logError(ex);
		}

		return ret;
	}

	@Override
	Collection collectIds(Collection items) {
		HashSet collection = new HashSet();

		for (Object item : items) {
			ISortableItem sortableItem = (ISortableItem) item;
			String id = sortableItem.getTitle();
			if (!StringHelper.isEmpty(id)) {
				collection.add(id);
			}

			Collection children = sortableItem.getChildren();
			if (children != null) {
				for (Object child : children) {
					String childItem = (String) child;
					if (!StringHelper.isEmpty(childItem)) {
						collection.add(childItem);
					}
				}
			}
		}

		return collection;
	}

	@Override
	void notifySuccess(BaseTaskListener listener, List data) {
		listener.onReceive(data, this.hasMore());
	}

	protected JsonEntry.IListCreator createListCreator() {
		JsonEntry.IListCreator listener = new JsonEntry.IListCreator() {
			@Override
			public ActivityEntry newItem(String key, JSONObject obj) {
				return new ActivityEntry(obj);
			}

			@Override
			public List newList() {
				return new ArrayList();
			}
		};
		return listener;
	}

	protected HistoryType getSource() {
		return this.source;
	}

	String getCursorDate() {
		return this.cursorDate;
	}

	public boolean hasMore() {
		return this.hasMore;
	}
}
