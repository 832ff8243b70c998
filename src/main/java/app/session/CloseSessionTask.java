package app.session;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.rest.request.TokenRequest;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Closes the session for the owner's pending tag and does nothing when no tag is held.
 */
abstract class CloseSessionTask extends OwnedTask {

  private AtomicBoolean forced = new AtomicBoolean(false);

  CloseSessionTask(SessionManager owner) {
    super("close", owner);
  }

  @Override
  protected Object process(Object input) {
    return closeSession((Void) input);
  }

  /**
   * Failures are logged, not rethrown, and the method always returns null.
   */
  protected Void closeSession(Void ignore) {
    try {
      String tag = getOwner().getPendingTag();
      if (!StringHelper.isEmpty(tag)) {
        TokenRequest request = new TokenRequest(getProfile().getApi(), forced.get());
        request.setToken(tag);
        request.execute();
      }
    } catch (Exception e) {
      LogHelper.error(e);
    } finally {
      // The forced flag covers one run only and is cleared even when the request fails.
      forced.set(false);
    }
    return null;
  }

  public void setForced(boolean value) {
    this.forced.set(value);
  }
}
