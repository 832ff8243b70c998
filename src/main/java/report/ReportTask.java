/*
 * Sends one user report to the server and yields a localised status text for the chat. getContent
 * runs the report synchronously and then picks a thank-you or a failure string from the succeeded
 * flag. setContent should be called first, because its token becomes the request's content type.
 * run acts only when the environment has an account: it derives the view-required flag from the
 * user's rank points, logs an analytics event, then executes the report request.
 */
package report;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import com.daltador.alive.rest.request.ReportUserRequest;
import com.daltador.alive.services.ServiceCallbacks;

import app.content.ChatCellLayouts;
import app.response3.ObjectResponse;
import chat.messages2.PendingMessage;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ReportTask extends BaseServiceHolder implements Runnable, PendingMessage {
    private String source;
    private int myGender;
    private int opponentGender;

    private String action;
    private String detail;

    private String target;
    /**
     * Stays false unless a request returns a successful response; an exception or a missing
     * account leaves the previous value unchanged.
     */
    private boolean succeeded;

    private String token;

    ReportTask(UserSessionContext session,
               String tags, String description, String from, String id,
               int my, int his) {
        super(session);
        action = tags;
        detail = description;
        source = from;
        target = id;
        myGender = my;
        opponentGender = his;
    }

    @Override
    public void setContent(String token) {
        this.token = token;
    }

    /**
     * Blocks on the network request on every call, and each call sends the report again.
     */
    @Override
    public String getContent() {
        run();
        return ContextHelper.getString(succeeded ? R.string.thank_you_for_reporting_this_user : R.string.report_sending_failed);
    }

    @Override
    public void run() {
        FullProfileDetails sai = getEnvironment().getAccount();
        if (null != sai) {
            String my = ChatCellLayouts.Gender.nameOf(myGender);
            String his = ChatCellLayouts.Gender.nameOf(opponentGender);
            int score = ProfileUtils.getRankPoints(sai);
            // The comparison with the good trust-score threshold is inclusive. With a threshold of 3, a score
            // of 3 gives 1 and a score of 2 gives 0.
            int viewRequired = (score >= getRemoteConfigService().getProfileRoot().getGoodTs()) ? 1 : 0;

            Map<String, String> event = new HashMap<>();
            event.put("Action", action);
            event.put("Source", source);
            // Locale.US keeps the score in ASCII digits whatever the device locale is.
            event.put("User score", String.format(Locale.US, "%d", score));
            event.put("My gender", my);
            event.put("Opponent gender", his);
            ServiceCallbacks.logWithExtras("Action Report", event);

            try {
                ReportUserRequest request = new ReportUserRequest(getEnvironment().getRequestContext());
                request.setContentType(token);
                request.setViewRequired(viewRequired);
                request.setUserId(target);
                // The reason joins action and detail, so action "spam" and detail "links" give
                // "spam (links)"; a null detail appears as "null".
                request.setReason(String.format("%s (%s)", action, detail));
                request.setMySex(myGender);
                request.setUserSex(opponentGender);
                ObjectResponse response = (ObjectResponse) request.execute();
                succeeded = (null != response) && response.isSuccessful();
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }
}
