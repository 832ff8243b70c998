package app.moment;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.api.ArrayViewState;
import app.api.Session;
import app.feed2.Broadcast;
import app.feed2.SummaryEntry;
import app.model2.BaseTaskListener;
import request.ApiRequest;

public class ProfileTask extends ListenerMomentTask {

	/**
	 * Runs after super has set the client, so getClient is usable in this initializer.
	 */
	protected ArrayViewState request = this.getClient().request().getFeedState();

	public ProfileTask(Session accountSession, BaseTaskListener baseTaskListener) {
		super(accountSession, baseTaskListener);
	}

	@Override
	protected ApiRequest createRequest() {
		// The same request is returned without reset, so values set by setMomentId persist across
		// runs.
		return this.request;
	}

	@Override
	protected List parseResponse(SummaryEntry summary) {
		return this.parseList(summary.getItems(), this.createListCreator());
	}

	@Override
	void notifySuccess(BaseTaskListener listener, List data) {
		// Always reports that no more pages exist.
		listener.onReceive(data, false);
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

	public ProfileTask setMomentId(String s) {
		// The id string is parsed as a JSON array and sent as the request items.
		this.request.setItems(JsonHelper.stringToJsonArray(s));
		return this;
	}
}
