/*
 * Fetches user records for a list of ids, either as a plain feed lookup or, when ownOnly is set,
 * as a sync of the user's own entries. setIds or setIdsFromString must be called first.
 * createRequest turns the ids into user items and picks the request type. parseResponse reads the
 * first of those items, so it depends on createRequest having run with a non-empty id list. The
 * reply's cbg object holds per-user codes that decide between returning users, returning an empty
 * list or throwing.
 */
package app.moment;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.tasks.TaskMomentException;

import java.util.ArrayList;
import java.util.List;

import app.api.Session;
import app.feed2.AccountEntry;
import app.feed2.SummaryEntry;
import app.model2.BaseTaskListener;
import app.model2.IEditableUser;
import app.model2.IUserIdentity;
import request.ApiRequest;

import org.json.JSONObject;

public class UserListTask extends ListenerMomentTask {
    private List ids;
    /**
     * Built from ids in createRequest and kept for parseResponse, which uses its first element
     * and, in the feed case, returns a copy of the whole list.
     */
    private List items;
    private final boolean ownOnly;

    public UserListTask(Session session, boolean ownOnly, BaseTaskListener baseTaskListener) {
        super(session, baseTaskListener);
        this.ownOnly = ownOnly;
    }

    @Override
    protected ApiRequest createRequest() {
        ApiRequest request;
        this.items = getFeedSettings().getBuilder().createList(this.ids);
        if (!this.ownOnly) {
            request = getClient().request().getFeedState();
            request.setUserIds(JsonHelper.stringListToJsonArray(this.ids));
        } else {
            request = getClient().request().createSyncUsersRequest();
            request.setAccountId(getClient().getUserId());
            request.setUsers(JsonHelper.toJsonArray(this.items));
        }
        return request;
    }

    @Override
    protected List parseResponse(SummaryEntry summaryEntry) throws TaskMomentException {
        IUserIdentity firstUser = (IEditableUser) this.items.get(0);
        List result = new ArrayList();
        if (this.ownOnly) {
            result.addAll(parseList(summaryEntry.getItems(), itemCreator()));
            if (!result.isEmpty()) {
                getClient().setLanguage(firstUser.getUserId());
            } else {
                JSONObject cbg = summaryEntry.getCbg();
                if (cbg != null) {
                    // A missing key yields 0. Example: with first user id 42, cbg {"42":5} throws
                    // TaskMomentException, while {"42":3} returns the empty list.
                    int code = cbg.optInt(firstUser.getUserId(), 0);
                    if (code != 0 && code == 5) {
                        throw TaskMomentException.create();
                    }
                }
            }
        } else {
            JSONObject cbg = summaryEntry.getCbg();
            // In the feed case the built items are returned only when cbg is absent or empty;
            // otherwise the result stays an empty list.
            if (cbg == null || cbg.length() == 0) {
                result = new ArrayList(this.items);
                getClient().setToken(firstUser.getUserId());
            }
        }
        return result;
    }

    @Override
    void notifySuccess(BaseTaskListener baseTaskListener, List list) {
        baseTaskListener.onReceive(list);
    }

    protected JsonEntry.IListCreator itemCreator() {
        return new JsonEntry.IListCreator() {
            @Override
            public IUserIdentity newItem(String tag, JSONObject json) {
                return new AccountEntry(json);
            }

            @Override
            public List newList() {
                return new ArrayList();
            }
        };
    }

    public UserListTask setIdsFromString(String ids) {
        return setIds(Functions.toList(ids));
    }

    public UserListTask setIds(List list) {
        this.ids = list;
        return this;
    }
}
