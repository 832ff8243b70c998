/*
 * Sends one feed entry to the server through the client's sort-state request and passes the parsed
 * reply to the listener. The constructor fetches the request object once. isAllowed then flags the
 * entry as changed, and createRequest writes that entry and the current account id into the same
 * request. Each item in the reply becomes a FeedEntry through itemCreator, and the resulting list
 * goes unchanged to onReceive.
 */
package app.moment;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import app.api.ListViewState;
import app.api.Session;
import app.feed2.FeedEntry;
import app.feed2.SummaryEntry;
import app.model2.BaseTaskListener;
import app.model2.IFeedItem;
import app.model2.IJsonFeedEntry;
import request.ApiRequest;

import org.json.JSONObject;

public class ItemTask extends ListenerMomentTask {
    /**
     * Fetched once in the constructor and reused, so each createRequest call overwrites the
     * entries and account id on this same object.
     */
    protected ListViewState request;
    private final IFeedItem source;
    private final FeedEntry item;

    public ItemTask(Session session, FeedEntry item, IFeedItem source, BaseTaskListener baseTaskListener) {
        super(session, baseTaskListener);
        this.source = source;
        this.item = item;
        initRequest();
    }

    private void initRequest() {
        this.request = getClient().request().getSortState();
    }

    @Override
    protected boolean isAllowed() {
        // If reading the stats throws, the entry is left unflagged, the exception is dropped and
        // the task still proceeds.
        try {
            // The entry is always marked changed before sending. Status 1 is set only when the
            // source has none of the user's own likes.
            if (this.source.getStats().getMyLikes().size() > 0) {
                this.item.setChanged(true);
            } else {
                this.item.setChanged(true);
                this.item.setStatus(1);
            }
        } catch (Exception unused) {
        }
        return true;
    }

    @Override
    protected ApiRequest createRequest() {
        // The entries array holds exactly this one entry, in whatever state isAllowed left it.
        this.request.setEntries(JsonHelper.toJsonArrayOf(this.item));
        this.request.setAccountId(getClient().getUserId());
        return this.request;
    }

    @Override
    protected List parseResponse(SummaryEntry summaryEntry) {
        return parseList(summaryEntry.getItems(), itemCreator());
    }

    @Override
    void notifySuccess(BaseTaskListener baseTaskListener, List list) {
        baseTaskListener.onReceive(list);
    }

    protected JsonEntry.IListCreator itemCreator() {
        return new JsonEntry.IListCreator() {
            @Override
            public IJsonFeedEntry newItem(String tag, JSONObject json) {
                return new FeedEntry(json);
            }

            @Override
            public List newList() {
                return new ArrayList();
            }
        };
    }
}
