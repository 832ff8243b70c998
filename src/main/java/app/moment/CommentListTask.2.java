package app.moment;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.api.Session;
import app.feed.FeedType;
import app.feed2.Broadcast;
import app.feed2.SummaryEntry;
import app.model2.BaseTaskListener;
import app.net.ApiRequest;

/**
 * Loads data for a broadcast target. The feed type decides whether the target goes in as a comment
 * item or as a basic item.
 */
public class CommentListTask extends FeedListTask {
    private Broadcast target;

    public CommentListTask(Session session, FeedType feedType, BaseTaskListener baseTaskListener) {
        super(session, baseTaskListener, feedType);
        // repository must exist before setFeedType is called, so initRepository runs first.
        initRepository();
        this.repository.setFeedType(feedType);
    }

    @Override
    boolean shouldUpdateStore() {
        return true;
    }

    public CommentListTask setTarget(Broadcast hotspot) {
        this.target = hotspot;
        return this;
    }

    @Override
    protected boolean isAllowed() {
        try {
            // Drops cached feed and comment data for the target so the response replaces it.
            // Failures are ignored and the task still proceeds.
            if (this.target != null) {
                getDataStore().getFeedStore().invalidate(this.target.getRecordId());
                getDataStore().getCommentStore().clearItem(this.target.getRecordId());
            }
        } catch (Exception unused) {
        }
        return true;
    }

    @Override
    protected ApiRequest createRequest() {
        // setTarget must be called before this runs, because target is used in both branches. Only
        // COMMENTS sends copyWithTarget through setCommentItems; every other type sends cloneBasic
        // through setItems.
        if (getSource() == FeedType.COMMENTS) {
            Broadcast copyWithTarget = this.target.copyWithTarget();
            this.repository.setCommentItems(JsonHelper.toJsonArrayOf(copyWithTarget));
        } else {
            Broadcast cloneBasic = this.target.cloneBasic();
            this.repository.setItems(JsonHelper.toJsonArrayOf(cloneBasic));
        }
        return this.repository;
    }

    @Override
    protected List parseResponse(SummaryEntry summaryEntry) {
        return parseArray(summaryEntry.getItems());
    }

    @Override
    void notifySuccess(BaseTaskListener baseTaskListener, List list) {
        baseTaskListener.onReceive(list);
    }

    @Override
    List buildResult(List list) {
        return list;
    }

    @Override
    protected JsonEntry.IListCreator createListCreator() {
        return new JsonEntry.IListCreator() {
            @Override
            public Broadcast newItem(String str, JSONObject jSONObject) {
                return new Broadcast(jSONObject);
            }

            @Override
            public List newList() {
                return new ArrayList();
            }
        };
    }
}
