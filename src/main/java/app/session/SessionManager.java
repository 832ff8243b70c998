package app.session;

import app.core2.AppConfig;
import app.core2.AppPreferences;
import app.network.ApiMetadata;
import app.task.DelayedTaskRunner;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.entities.profile.DialogArgs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.UuidHelper;
import com.daltador.alive.servers.api_client.ApiException;
import com.daltador.alive.ui.activities.ActivityAutomatedTests;

import java.util.concurrent.atomic.AtomicReference;

/**
 * pendingTag: null means no session, "" means reset or prepared without a tag, and any other value
 * is the live tag.
 */
public class SessionManager extends SessionTask {
  
  private final AtomicReference pendingTag = new AtomicReference<>(null);
  private final DelayedTaskRunner executor = new DelayedTaskRunner();
  private final SessionPollState pollState;
  private PollTask pollTask;
  private CloseSessionTask closeTask;

  public SessionManager(UserSessionContext profile) {
    super(profile);
    pollState = new SessionPollState(getContext());
  }

  /**
   * A maintenance rule drops the tag and is broadcast, and the error code is then left unhandled.
   */
  private boolean handleMaintenanceRule(ApiException e) {
    IMaintenanceRule rule = e.getRule();
    if (rule != null) {
      pendingTag.set(null);
      getContext().getNotifier().sendMaintenance(rule);
      return true;
    }
    return false;
  }

  /**
   * Null meta becomes "" so stored metadata never holds null.
   */
  private static ApiMetadata buildSessionEvent(String value, String meta) {
    return new ApiMetadata()
        .setToken(value)
        .setAppVersion(My.Application.getVersionName())
        .setMetaMarker(meta == null ? "" : meta);
  }

  private void sendEvent(ApiMetadata e) {
    final UserSessionContext profile = getProfile();
    if (profile != null) {
      AppPreferences prefs = profile.getPreferences();
      if (prefs != null) {
        prefs.setSessionToken(e);
      }
    }
  }

  private SessionPollState getPollState() {
    return pollState;
  }

  /**
   * -6, -3, -5, -4 and 9 act on the session itself; 2 through 12 notify the user; any other code
   * clears or resets depending on backoff.
   */
  private void handleErrorCode(int code) {
    if (code == -6) {
      resetSession();
    } else if (code == -3) {
      cancelPending();
    } else if (code == -5 || code == -4 || code == 9) {
      clearSessionTag();
      retryLater();
    } else if (code == 2) {
      final AppConfig config = AppConfig.getInstance();
      // The account id is recorded before the container is cleared.
      config.recordBan(getProfile().getAccountId());
      config.clearContainer();
      notifyUser(ContextHelper.getString(R.string.account_has_been_removed), code);
    } else if (code == 3) {
      notifyUser(ContextHelper.getString(R.string.another_device_connected_to_account), code);
    } else if (code == 4) {
      notifyUser(ContextHelper.getString(R.string.please_sign_in_again_to_continue), code);
    } else if (code == 5) {
      notifyUser(ContextHelper.getString(R.string.account_profile_was_upgraded), code);
    } else if (code == 11) {
      notifyUser(ContextHelper.getString(R.string.your_profile_was_reviewed_by_admin), code);
    } else if (code == 12) {
      notifyUser(ContextHelper.getString(R.string.your_account_is_temporarily_banned), code);
    } else {
      // Once the backoff is used up the tag is cleared; until then the session is reset.
      if (getPollState().checkBackoffElapsed()) {
        clearSessionTag();
        retryLater();
      } else {
        resetSession();
      }
    }
  }

  /**
   * Marks polling idle and drops the tag before any dialog; while automated tests run no dialog is
   * stored.
   */
  private void notifyUser(String message, int code) {
    getPollState().onPollSuccess();
    cancelPending();
    if (ActivityAutomatedTests.running.get()) {
      return;
    }
    DialogArgs args = new DialogArgs();
    args.setUser(getProfile().getAccountId());
    // Code 3 gives error response 1; every other code gives -1.
    args.setErrorResponse(code == 3 ? 1 : -1);
    args.setWhat(message);
    CurrentSession.storeAccount(args);
  }

  /**
   * Created once under the lock; success and failure both reset the poll state and clear the
   * session.
   */
  private synchronized CloseSessionTask getCloseTask() {
    if (closeTask == null) {
      closeTask =
          new CloseSessionTask(this) {

            @Override
            protected void onError(ApiException e) {
              super.onError(e);
              getPollState().reset();
              setSession(null, null);
            }

            @Override
            protected void onResult(Object result) {
              super.onResult(result);
              getPollState().reset();
              setSession(null, null);
            }
          };
    }
    return closeTask;
  }

  /**
   * Created once under the lock; errors go through the maintenance check before the code handler.
   */
  private synchronized PollTask getPollTask() {
    if (pollTask == null) {
      pollTask =
          new PollTask(this) {

            @Override
            protected void onError(ApiException e) {
              super.onError(e);

              if (e != null) {
                if (!handleMaintenanceRule(e)) {
                  UuidHelper.setAltUuid(e.getDetails());
                  handleErrorCode(e.getCode());
                }
              }
            }

            @Override
            protected void onResult(Object input) {
              super.onResult(input);
              PollResult ret = (PollResult) input;
              if (ret != null) {
                setSession(ret.getUserId(), ret.getTag());
                getProfile().setLastUpdate(ret.getTimestamp());
              }
              // Runs for null results too, so any successful poll updates the poll state.
              getPollState().onSessionEvent(ret);
            }
          };
    }
    return pollTask;
  }

  private void resetSession() {}

  private void retryLater() {}

  private synchronized void clearSessionTag() {
    pendingTag.set(null);
    sendEvent(ApiMetadata.EMPTY);
  }

  /**
   * The tag is always replaced, but metadata is stored only for a non-empty tag.
   */
  private synchronized void setSession(String value, String meta) {
    pendingTag.set(value);
    if (!StringHelper.isEmpty(value)) {
      sendEvent(buildSessionEvent(value, meta));
    }
  }

  @Override
  public void reset() {
    // Sets "" rather than null, which marks a reset session, not an absent one.
    pendingTag.set("");
  }

  @Override
  public String getPendingTag() {
    return (String) pendingTag.get();
  }

  /**
   * Runs the poll task, and only while a tag is held.
   */
  @Override
  public void poll() {
    if (!StringHelper.isEmpty((String) pendingTag.get())) {
      final PollTask task = getPollTask();
      executor.execute(task);
    }
  }

  @Override
  public void setPendingTag(String value) {
    // Forwarded to the poll task, which sends it with its next sync.
    getPollTask().setPendingTag(value);
  }

  @Override
  public void prepare() {
    // Turns only the no-session state into "", so an existing tag is kept.
    pendingTag.compareAndSet(null, "");
  }

  public void cancelPending() {
    pendingTag.set(null);
    executor.cancel();
  }
}
