/*
 * Attaches the current session token to a report message and returns the resulting content.
 * Without a token, the message is queued and a localized pending text is returned instead. After
 * login, flushPending fills in the new token and runs each queued message on the session executor.
 */
package app.chat.sync;

import chat.messages2.PendingMessage;
import chat.messages2.ReportRequest;

import com.daltador.alive.common.help_classes.StringHelper;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ReportUserTask extends SyncTask {

    private ConcurrentLinkedQueue pendingReports = new ConcurrentLinkedQueue();

    public ReportUserTask(SyncService service) {
        super("reportUser", service);
    }

    @Override
    protected Object process(Object input) {
        return reportUser((ReportRequest)input);
    }

    protected String reportUser(ReportRequest request) {
        PendingMessage message = request.getMessage();
        String token = ((SyncService)getEngine()).getToken();
        if (StringHelper.isNullOrEmpty(token)) {
            pendingReports.add(message);
            return getConnection().getLocalization().getPendingText();
        }
        message.setContent(token);
        // The returned value is whatever the message holds after its content was set to the token.
        return message.getContent();
    }

    /**
     * Drains the queue until poll returns null, so messages added during the drain are also sent.
     */
    public void flushPending(String token) {
        while (true) {
            PendingMessage message =  (PendingMessage)pendingReports.poll();
            if (message == null) return;
            message.setContent(token);
            getConnection().getExecutor().execute(message);
        }
    }
}
