/*
 * Sends a single broadcast through the feed-list request and reports it to the listener before any
 * reply arrives. isAllowed passes a one-item list holding the broadcast, createRequest adds the
 * broadcast's data JSON as the request's only item, and buildResult returns the parsed list
 * unchanged.
 */
package app.moment;

import com.daltador.alive.common.help_classes.functions.Functions;

import java.util.List;

import org.json.JSONArray;

import app.api.Session;
import app.feed.FeedType;
import app.feed2.Broadcast;
import app.model2.BaseTaskListener;
import request.ApiRequest;

public class SingleValueTask extends FeedListTask {
    private final Broadcast broadcast;

    public SingleValueTask(Session session, Broadcast hotspot, BaseTaskListener baseTaskListener) {
        super(session, baseTaskListener, FeedType.ALL);
        this.broadcast = hotspot;
    }

    @Override
    protected boolean isAllowed() {
        BaseTaskListener listener = getListener();
        if (listener != null) {
            // The listener gets the local broadcast right away, before the request is sent.
            listener.onReceive(Functions.toList(this.broadcast));
        }
        return true;
    }

    @Override
    protected ApiRequest createRequest() {
        ApiRequest request = super.createRequest();
        JSONArray items = new JSONArray();
        items.put(this.broadcast.toDataJson());
        request.setItems(items);
        return request;
    }

    @Override
    List buildResult(List list) {
        return list;
    }
}
