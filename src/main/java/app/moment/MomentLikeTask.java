package app.moment;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.ArrayList;
import java.util.List;

import app.api.Session;
import app.feed2.AccountEntry;
import app.feed2.SummaryEntry;
import app.model2.BaseTaskListener;
import app.model2.IUserIdentity;
import app.request5.ProgressCallback;
import request.ApiRequest;

import org.json.JSONObject;

/**
 * Likes or unlikes a moment through its own ProgressCallback request, and lists the accounts the
 * server sends back.
 */
public class MomentLikeTask extends ListenerMomentTask {

	private ProgressCallback callback;
	private String category;
	private boolean highlighted = false;
	private int mode;
	private int offset = 0;

	public MomentLikeTask(Session accountSession, BaseTaskListener baseTaskListener) {
		super(accountSession, baseTaskListener);
		this.callback = accountSession.request().getDraftState();
	}

	public MomentLikeTask setMomentId(String filter) {
		this.category = filter;
		return this;
	}

	/**
	 * like and unlike set mode to 1 or 0, and createRequest sends mode as the request type.
	 */
	public MomentLikeTask like() {
		this.mode = 1;
		return this;
	}

	public MomentLikeTask unlike() {
		this.mode = 0;
		return this;
	}

	/**
	 * Cause, annotation and remark go straight to the request object as limit, cursor and filter,
	 * while the moment id (sent as the scope) and mode are applied only in createRequest.
	 */
	public MomentLikeTask setCause(int l) {
		this.callback.setLimit(l);
		return this;
	}

	public MomentLikeTask setAnnotation(String c) {
		this.callback.setCursor(c);
		return this;
	}

	public MomentLikeTask setRemark(String s) {
		this.callback.setFilter(s);
		return this;
	}

	@Override
	protected ApiRequest createRequest() {
		this.callback.setType(this.mode);
		this.callback.setScope(this.category);
		this.callback.onProgress(this.offset);
		return this.callback;
	}

	@Override
	protected List parseResponse(SummaryEntry summary) {
		// Stored here because notifySuccess runs after parsing and passes this value as the
		// more-pages flag.
		this.highlighted = summary.isHighlighted();
		return this.parseList(summary.getItems(), this.createListCreator());
	}

	@Override
	void notifySuccess(BaseTaskListener listener, List data) {
		listener.onReceive(data, this.highlighted);
	}

	protected JsonEntry.IListCreator createListCreator() {
		JsonEntry.IListCreator listener = new JsonEntry.IListCreator() {
			@Override
			public IUserIdentity newItem(String key, JSONObject obj) {
				return new AccountEntry(obj);
			}

			@Override
			public List newList() {
				return new ArrayList();
			}
		};
		return listener;
	}
}
