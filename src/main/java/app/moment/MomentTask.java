/*
 * Base class for the session's list tasks. start either hands the task to the host executor, or,
 * with no token, delivers an empty result and submits the task to the feed manager. run then calls
 * fetch. fetch checks isAllowed, tries loadCached, and only on a cache miss executes createRequest
 * and passes the data of a successful response to parseResponse. Subclasses supply the request,
 * the parsing and the empty delivery.
 */
package app.moment;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.tasks.TaskMomentException;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.api.CollectionSink;
import app.api.ColorScheme;
import app.api.Session;
import feed.CacheManager;
import app.feed2.SummaryEntry;
import app.feed.FeedManager;
import app.model2.ISortableItem;
import app.request5.Task2;
import request.ApiRequest;
import response.ApiResponse;

import org.json.JSONArray;

public abstract class MomentTask implements Task2 {

	private final Session client;

	protected MomentTask(Session client) {
		this.client = client;
	}

	/**
	 * An exception thrown by isAllowed is logged and counts as a refusal.
	 */
	private boolean checkPrecondition() {
		boolean allowed;
		try {
			allowed = isAllowed();
		}
		catch (Exception ex) {
			LogWriter.logError(ex);
			allowed = false;
		}
		return allowed;
	}

	ColorScheme getAccount() {
		return this.getClient().getAccount();
	}

	protected String getChannelId() {
		return this.getClient().getUserId();
	}

	protected CacheManager getDataStore() {
		return this.getClient().getTransport();
	}

	String getToken() {
		return this.getClient().getToken();
	}

	protected boolean isAllowed() {
		return true;
	}

	protected abstract ApiRequest createRequest();

	protected abstract void deliverEmpty();

	/**
	 * Returns null without an error when isAllowed refuses. Otherwise a null or unsuccessful
	 * response, or any exception other than TaskMomentException, ends in a new
	 * TaskMomentException, while a TaskMomentException thrown by the request or the parsing passes
	 * through unchanged.
	 */
	final List fetch() throws TaskMomentException {
		List ret = null;
		boolean fail = !this.checkPrecondition();
		if (!fail) {
			// The task counts as failed until a cached list or a successful response clears the
			// flag.
			fail = true;
			try {
				ret = this.loadCached();
				// A non-null cached list skips the network request entirely.
				if (ret == null) {
					ApiResponse rsp = (ApiResponse) this.createRequest().execute();
					if (rsp != null && rsp.isSuccessful()) {
						ret = this.parseResponse(rsp.getData());
						fail = false;
					}
				}
				else {
					fail = false;
				}
			}
			catch (TaskMomentException ex) {
				throw ex;
			}
			catch (Exception ex) {
				fail = true;
				LogWriter.logError(ex);
			}

			if (fail) {
				throw new TaskMomentException();
			}
		}
		return ret;
	}

	protected Session getClient() {
		return this.client;
	}

	protected FeedManager getFeedSettings() {
		return this.getClient().getStorage();
	}

	/**
	 * The default never finds a cached list, so fetch always sends the request unless a subclass
	 * overrides this.
	 */
	List loadCached() {
		return null;
	}

	protected abstract List parseResponse(SummaryEntry summary) throws TaskMomentException;

	CollectionSink getStore() {
		return this.getClient().getCache();
	}

	/**
	 * Uses getTitle as the id, skips empty ones and removes duplicates through the set. Each item
	 * must implement ISortableItem or the cast throws a ClassCastException.
	 */
	Collection collectIds(Collection items) {
		Set<String> collection = new HashSet<>();

		for (Object item : items) {
			ISortableItem sortableItem = (ISortableItem) item;
			String id = sortableItem.getTitle();
			if (!StringHelper.isEmpty(id)) {
				collection.add(id);
			}
		}

		return collection;
	}

	protected List parseList(JSONArray ja, JsonEntry.IListCreator listener) {
		return JsonHelper.toList(ja, listener);
	}

	public void start() {
		// Without a token the task goes to the feed manager instead of the executor
		if (StringHelper.isEmpty(this.getToken())) {
			this.deliverEmpty();
			this.getClient().getStorage().submitTask(this);
		}
		else {
			this.getClient().getHost().getExecutor().execute(this);
		}
	}

	@Override
	public void run() {
		try {
			fetch();
		}
		catch (TaskMomentException ex) {
			// failures are not reported by this base task
		}
	}
}
