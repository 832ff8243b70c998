package app.moment;

import com.daltador.alive.common.help_classes.StringHelper;

import java.util.List;

import app.api.SettingsViewState;
import app.api.Session;
import app.feed2.SummaryEntry;
import app.model2.BaseTaskListener;
import app.net.ApiRequest;

/**
 * Builds a settings request through chained with* calls and reports success with no data.
 */
public class RequestBuilderTask extends ListenerTask {
    protected SettingsViewState requestBuilder;

    public RequestBuilderTask(Session session, BaseTaskListener baseTaskListener) {
        super(session, baseTaskListener);
        initRequest();
    }

    /**
     * Builder names differ from the setters: keyword sets the hint, token the label, page the
     * mode, sort order the theme and type the orientation.
     */
    public RequestBuilderTask withKeyword(String str) {
        this.requestBuilder.setHint(str);
        return this;
    }

    public RequestBuilderTask withToken(String str) {
        this.requestBuilder.setLabel(str);
        return this;
    }

    public RequestBuilderTask withPage(int i) {
        this.requestBuilder.setMode(i);
        return this;
    }

    public RequestBuilderTask withLimit(int i) {
        this.requestBuilder.setLimit(i);
        return this;
    }

    public RequestBuilderTask withSortOrder(int i) {
        this.requestBuilder.setTheme(i);
        return this;
    }

    public RequestBuilderTask withType(int i) {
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
        this.requestBuilder = getClient().request().settingsRequest();
    }

    public RequestBuilderTask withCount(int i) {
        this.requestBuilder.setSize(i);
        return this;
    }

    public RequestBuilderTask withName(String str) {
        this.requestBuilder.setName(str);
        return this;
    }

    public RequestBuilderTask withOptionalValue(String str) {
        // An empty string leaves the title as it was.
        if (!StringHelper.isEmpty(str)) {
            this.requestBuilder.setTitle(str);
        }
        return this;
    }
}
