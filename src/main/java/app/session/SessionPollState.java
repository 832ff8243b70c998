package app.session;

import com.daltador.alive.common.serialization.models.MaintenanceRule;
import app.common.ResettableCounter;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Tracks poll backoff and whether the session-up state has already been announced.
 */
public class SessionPollState {

  private final ResettableCounter closeBackoff;
  private final ResettableCounter pollBackoff;
  private final SessionContext context;
  private AtomicLong lastPollTime;
  private AtomicInteger pollInProgress;

  SessionPollState(SessionContext context) {
    closeBackoff = new ResettableCounter(6);
    pollBackoff = new ResettableCounter(10);
    this.lastPollTime = new AtomicLong(-1L);
    this.pollInProgress = new AtomicInteger(0);
    this.context = context;
  }

  private SessionContext getContext() {
    return context;
  }

  public void onSessionEvent(PollResult result) {
    lastPollTime.set(-1L);
    // only the first successful poll after a pause is announced
    if (pollInProgress.compareAndSet(0, 1)) {
      SessionNotifier n = getContext().getNotifier();
      n.sendSessionState(1);
      n.sendMaintenance(new MaintenanceRule(-11).setBlocking(false));

      if (result != null && result.getToken() != null) {
        n.sendSessionVersion(result.getToken());
      }
    }
  }

  /**
   * True when the poll backoff can no longer decrement; the counter is refilled and the
   * announcement re-armed.
   */
  boolean checkBackoffElapsed() {
    pollInProgress.set(0);
    boolean errorPause = !pollBackoff.decrementAndCheck();
    if (errorPause) {
      pollBackoff.reset();
    }
    return errorPause;
  }

  /**
   * Refills the backoff, records wall-clock time and broadcasts state 0.
   */
  public void onPollSuccess() {
    pollBackoff.reset();
    lastPollTime.set(System.currentTimeMillis());
    pollInProgress.set(0);
    getContext().getNotifier().sendSessionState(0);
  }

  public void reset() {
    pollInProgress.set(0);
    pollBackoff.reset();
    closeBackoff.reset();
    lastPollTime.set(-1L);
  }
}
