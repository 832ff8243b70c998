/*
 * Fetches media state through the session client. When the returned summary has items and a
 * last-view date, it stores the stats items and sends a follow-up request carrying that date.
 */
package app.request5;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogWriter;

import java.util.List;

import app.api.Session;
import app.feed2.StatsEntry;
import app.feed2.SummaryEntry;
import app.moment.MomentTask;
import request.ApiRequest;

public class RequestSender extends MomentTask {
   public RequestSender(Session session) {
      super(session);
   }

   @Override protected ApiRequest createRequest() {
      return this.getClient().request().getMediaState();
   }

   @Override protected void deliverEmpty() {
   }

   @Override protected List parseResponse(SummaryEntry summary) {
      String lastViewDate = summary.getLastViewDate();
      StatsEntry stats = new StatsEntry(summary.toJObject());
      // A positive count and a non-empty last-view date are both required; otherwise nothing is
      // saved or sent.
      if (summary.getCount() > 0L && !StringHelper.isEmpty(lastViewDate)) {
         this.getClient().getStorage().save(stats.getItems());
         ApiRequest request = this.createRequest();
         request.setLastViewDate(lastViewDate);

         // A failing follow-up request is logged and swallowed, so parsing still completes.
         try {
            request.execute();
         } catch (Exception e) {
            LogWriter.logError(e);
         }
      }

      // This is the only return, so the task never yields a list to its caller.
      return null;
   }
}
