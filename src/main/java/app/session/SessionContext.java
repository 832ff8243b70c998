package app.session;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pairs a profile with its own notifier, created per context.
 */
public class SessionContext {

  private final UserSessionContext profile;
  private final SessionNotifier notifier;
  // 1 asks the next poll to fail with a server error; the poll sets it back to 0.
  private final AtomicInteger serverErrorFlag = new AtomicInteger(0);

  public SessionContext(UserSessionContext profile) {
    this.profile = profile;
    notifier = new SessionNotifier();
  }

  public UserSessionContext getProfile() {
    return profile;
  }

  public SessionNotifier getNotifier() {
    return notifier;
  }

  public AtomicInteger getServerErrorFlag() {
    return serverErrorFlag;
  }
}
