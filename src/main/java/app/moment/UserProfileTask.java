/*
 * Fetches reaction counts through the session's profile request. setUserId stores the id and
 * writes it into the request as a JSON array, so it has to be called before the task runs. Each
 * response item becomes a UserStats, and notifySuccess hands the listener a map keyed by each
 * item's user id.
 */
package app.moment;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.ProfileViewState;
import app.api.Session;
import app.feed2.SummaryEntry;
import app.feed2.UserStats;
import app.model2.BaseTaskListener;
import app.model2.IReactionCounts;
import request.ApiRequest;

public class UserProfileTask extends ListenerMomentTask {

	protected ProfileViewState profile;
	private String userId;

	public UserProfileTask(Session accountSession, BaseTaskListener baseTaskListener) {
		super(accountSession, baseTaskListener);
		this.profile = accountSession.request().getProfile();
	}

	@Override
	protected ApiRequest createRequest() {
		return this.profile;
	}

	@Override
	protected List parseResponse(SummaryEntry summary) {
		return this.parseList(summary.getItems(), this.createListCreator());
	}

	@Override
	void notifySuccess(BaseTaskListener listener, List data) {
		Map map = new HashMap();
		// data is null after an empty delivery, and the map then holds only the entry for the
		// requested user.
		if (data != null) {
			for (Object o : data) {
				IReactionCounts counts = (IReactionCounts) o;
				// When two items have the same user id, the later one replaces the earlier in the
				// map.
				map.put(counts.getUserId(), counts);
			}
		}

		// the requested user always gets an entry, empty if the server sent none
		if (!map.containsKey(this.userId)) {
			map.put(this.userId, new UserStats(new JSONObject()));
		}

		listener.onReceive(map);
	}

	protected JsonEntry.IListCreator createListCreator() {
		JsonEntry.IListCreator listener = new JsonEntry.IListCreator() {
			@Override
			public IReactionCounts newItem(String key, JSONObject obj) {
				return new UserStats(obj);
			}

			@Override
			public List newList() {
				return new ArrayList();
			}
		};
		return listener;
	}

	public UserProfileTask setUserId(String s) {
		this.userId = s;
		this.profile.setUserIds(JsonHelper.stringToJsonArray(s));
		return this;
	}
}
