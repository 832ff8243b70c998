/*
 * Gathers report parameters through chainable setters and turns them into a ReportTask bound to
 * the same session environment. Each setter stores one value and returns this, so calls can be
 * chained in any order. build copies the current values into a new task, and any value that was
 * never set stays null or 0.
 */
package report;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import chat.messages2.PendingMessage;
import chat.messages2.ReportRequest;

public class ReportBuilder extends BaseServiceHolder implements ReportRequest {

    private String source;

    private int myGender;
    private int opponentGender;

    private String target;
    private String action;
    private String detail;

    public ReportBuilder(UserSessionContext session) {
        super(session);
    }

    /**
     * Creates a new task on every call, so setter calls made afterwards do not change a task that
     * was already built.
     */
    @Override
    public PendingMessage build() {
        return new ReportTask(getEnvironment(),
                getAction(),
                getDetail(),
                getSource(),
                getTarget(),
                getMyGender(),
                getOpponentGender());
    }

    /**
     * Gender codes stay ints here; ReportTask maps them to names for logging and sends the raw
     * codes with the request.
     */
    public ReportBuilder setMyGender(int my) {
        myGender = my;
        return this;
    }

    public ReportBuilder setAction(String tags) {
        action = tags;
        return this;
    }

    public ReportBuilder setDetail(String description) {
        detail = description;
        return this;
    }

    public ReportBuilder setSource(String from) {
        source = from;
        return this;
    }

    public ReportBuilder setOpponentGender(int his) {
        opponentGender = his;
        return this;
    }

    public ReportBuilder setTarget(String id) {
        target = id;
        return this;
    }


    public int getMyGender() {
        return myGender;
    }

    public int getOpponentGender() {
        return opponentGender;
    }

    public String getTarget() {
        return target;
    }

    public String getAction() {
        return action;
    }

    public String getDetail() {
        return detail;
    }

    public String getSource() {
        return source;
    }
}
