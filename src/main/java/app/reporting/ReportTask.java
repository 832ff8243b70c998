/*
 * Sends a user or comment report off the UI thread. doInBackground picks the path by getType. Type
 * 0 builds a ReportBuilder from the request fields and returns the sync engine's reply, which
 * onPostExecute shows as a short toast when it is not empty. Any other type is cast to
 * CommentReport and posted through the chat storage with the listener, returning an empty string
 * and so no toast. ReportRequest keeps each field in its JSON entry and caches the value on first
 * read.
 */
package app.reporting;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import report.ReportBuilder;
import app.model2.BaseTaskListener;

public class ReportTask extends AsyncTask<Void, Integer, String> {

    private final UserSessionContext session;
    private final ReportRequest params;
    /**
     * Used only on the comment path; the user-report path ignores it.
     */
    private final BaseTaskListener listener;

    public ReportTask(UserSessionContext session, ReportRequest params, BaseTaskListener listener) {
        this.session = session;
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            if (params.getType() == 0) {
                final ReportBuilder builder = new ReportBuilder(session);
                final ReportBuilder request = builder.setAction(params.getReason()).setDetail(params.getReasonSource()).setSource(params.getSource()).setTarget(params.getOpponentId()).setMyGender(params.getCurrentGender()).setOpponentGender(params.getOpponentGender());
                return session.getSyncEngine().reportUser(request);
            }

            // A non-zero type from a subclass other than CommentReport makes this cast throw; the
            // exception is caught and logged below.
            final CommentReport request = (CommentReport) params;

            // report type 1 -> 0, type 2 -> 1, anything else -> -1
            final int mode = request.getType() == 1 ? 0 : (request.getType() == 2 ? 1 : -1);

            // Nothing is returned from this call, so the comment path falls through to the empty
            // result.
            session.getChatSessionManager().getStorage().postMoment(request.getEntryId(), request.getPid(), mode, params.getReason(), params.getCurrentGender(), params.getOpponentGender(), params.getOpponentId(), listener);

        } catch (Exception e) {

            // A failure is only logged; the task still returns an empty string, so no toast
            // appears.
            LogHelper.error(e);

        }
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // TextUtils.isEmpty is true for null and for "", so errors and comment reports show
        // nothing.
        if (!TextUtils.isEmpty(result)) {
            ContextHelper.showToast(result, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Report on an entry, identified by entry id and pid, whose type is read from its JSON.
     */
    public static class CommentReport extends ReportRequest {

        private String entryId;
        private Integer type;
        private String pid;

        public CommentReport(String json) {
            super(json);
        }

        public CommentReport() {

        }

        String getEntryId() {
            // Read from the JSON on first call and then cached; setEntryId updates both the cache
            // and the JSON.
            if (entryId == null) {
                entryId = optString("entryId");
            }
            return entryId;
        }

        public String getPid() {
            if (pid == null) {
                pid = optString("pid");
            }
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
            put("pid", pid);
        }

        public void setEntryId(String entryId) {
            this.entryId = entryId;
            put("entryId", entryId);
        }

        @Override
        public int getType() {
            if (type == null) {
                // A stored type of 0 sends this report down the user-report path in
                // doInBackground.
                type = optInt("type");
            }
            return type;
        }

        public void setType(int type) {
            // The assignment expression caches the value and writes it into the JSON in one step.
            put("type", this.type = type);
        }
    }

    /**
     * Its type is always 0, so it always takes the ReportBuilder path.
     */
    public static class UserReport extends ReportRequest {

        public UserReport(String json) {
            super(json);
        }

        public UserReport() {

        }

        @Override
        public int getType() {
            return 0;
        }

    }

    /**
     * Base report whose setters write both a cache field and the JSON entry, and whose getters
     * read the JSON only while the cache is null.
     */
    public static abstract class ReportRequest extends JsonEntry {

        private String reason;
        private String reasonSource;
        private String opponentId;

        private Integer currentGender;
        private Integer opponentGender;
        private String source;

        ReportRequest(String json) {
            super(json);
        }

        ReportRequest() {

        }

        public abstract int getType();

        public String getSource() {
            if (source == null) {
                source = optString("source");
            }
            return source;
        }

        public void setCurrentGender(int value) {
            this.currentGender = value;
            put("currentGender", currentGender);

        }

        public void setOpponentGender(int value) {
            this.opponentGender = value;
            put("opponentGender", opponentGender);

        }

        public void setOpponentId(String id) {
            this.opponentId = id;
            put("opponentId", opponentId);

        }

        public void setReason(String reason) {
            this.reason = reason;
            put("reason", reason);

        }

        public void setReasonSource(String source) {
            this.reasonSource = source;
            put("reasonSource", source);

        }

        public void setSource(String source) {
            this.source = source;
            put("source", source);

        }

        int getCurrentGender() {
            // Once read, the value stays cached, even if it was missing from the JSON.
            if (currentGender == null) {
                currentGender = optInt("currentGender");
            }
            return currentGender;
        }

        int getOpponentGender() {
            if (opponentGender == null) {
                opponentGender = optInt("opponentGender");
            }
            return opponentGender;
        }

        String getOpponentId() {
            if (opponentId == null) {
                opponentId = optString("opponentId");
            }
            return opponentId;
        }

        public String getReason() {
            if (reason == null) {
                reason = optString("reason");
            }
            return reason;
        }

        String getReasonSource() {
            if (reasonSource == null) {
                reasonSource = optString("reasonSource");
            }
            return reasonSource;
        }
    }

}
