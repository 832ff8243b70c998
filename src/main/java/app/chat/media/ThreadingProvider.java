/*
 * Gives TaskExecutor callers two paths: execute posts the runnable to the session environment's
 * handler, and getExecutor returns the shared pool executor that MediaUploader also uses.
 */
package app.chat.media;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import app.api.TaskExecutor;
import app.core.ExecutorPools;

import java.util.concurrent.ExecutorService;

class ThreadingProvider extends BaseServiceHolder implements TaskExecutor {
   ThreadingProvider(UserSessionContext profileSession2) {
      super(profileSession2);
   }

   @Override
   public void execute(Runnable runnable) {
      this.getEnvironment().getHandler().post(runnable);
   }

   @Override
   public ExecutorService getExecutor() {
      return ExecutorPools.poolExecutor;
   }
}
