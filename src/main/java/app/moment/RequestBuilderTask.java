package app.moment;

import com.daltador.alive.common.help_classes.StringHelper;

import java.util.List;

import app.api.SettingsViewState;
import app.api.Session;
import app.feed2.SummaryEntry;
import app.model2.BaseTaskListener;
import request.ApiRequest;

/**
 * Builds a settings request through chained set* calls and reports success with no data.
 */
public class RequestBuilderTask extends ListenerMomentTask {
    protected SettingsViewState requestBuilder;

    public RequestBuilderTask(Session session, BaseTaskListener baseTaskListener) {
        super(session, baseTaskListener);
        initRequest();
    }

    /**
     * Builder names differ from the request's setters: host sets the hint, hashtag the label, index
     * the mode, rated the limit, user year the theme, year the orientation, month the size, id the
     * name and timestamp the title.
     */
    public RequestBuilderTask setHost(String host) {
        this.requestBuilder.setHint(host);
        return this;
    }

    public RequestBuilderTask setHashtag(String hashtag) {
        this.requestBuilder.setLabel(hashtag);
        return this;
    }

    public RequestBuilderTask setIndex(int i) {
        this.requestBuilder.setMode(i);
        return this;
    }

    public RequestBuilderTask setRated(int i) {
        this.requestBuilder.setLimit(i);
        return this;
    }

    public RequestBuilderTask setUserYear(int i) {
        this.requestBuilder.setTheme(i);
        return this;
    }

    public RequestBuilderTask setYear(int i) {
        this.requestBuilder.setOrientation(i);
        return this;
    }

    @Override
    protected ApiRequest createRequest() {
        return this.requestBuilder;
    }

    @Override
    protected List parseResponse(SummaryEntry summaryEntry) {
        // No response data is parsed, and notifySuccess calls the no-argument onReceive.
        return null;
    }

    @Override
    void notifySuccess(BaseTaskListener baseTaskListener, List list) {
        baseTaskListener.onReceive();
    }

    protected void initRequest() {
        this.requestBuilder = getClient().request().getPrivacyState();
    }

    public RequestBuilderTask setMonth(int i) {
        this.requestBuilder.setSize(i);
        return this;
    }

    public RequestBuilderTask setId(String id) {
        this.requestBuilder.setLabel(id);
        return this;
    }

    public RequestBuilderTask setTimestamp(String timestamp) {
        // An empty string leaves the title as it was.
        if (!StringHelper.isEmpty(timestamp)) {
            this.requestBuilder.setTitle(timestamp);
        }
        return this;
    }
}
