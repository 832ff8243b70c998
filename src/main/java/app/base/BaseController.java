/*
 * Gives controller subclasses shared access to one account session, exposing its feed adapter and
 * chat database through protected accessors and the session itself publicly.
 */
package app.base;

import app.account.AccountSession;
import app.account.SortedFeedAdapter;
import app.chat.ChatDatabase;

public abstract class BaseController {
   private AccountSession core;

   public BaseController(AccountSession core) {
      this.core = core;
   }

   protected SortedFeedAdapter getSession() {
      return this.core.getFeedAdapter();
   }

   protected ChatDatabase getCache() {
      return this.core.getChatDatabase();
   }

   public AccountSession getCore() {
      return this.core;
   }
}
