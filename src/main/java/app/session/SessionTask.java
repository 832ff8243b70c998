package app.session;

import task.TaskBase;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Base for session owners; one SessionContext is built from the profile and kept for the task's
 * whole life.
 */
public abstract class SessionTask extends TaskBase {

  private final SessionContext context;

  SessionTask(UserSessionContext profile) {
    // A session owner has no app.api.Session guard of its own.
    super(null);
    context = new SessionContext(profile);
  }

  public SessionContext getContext() {
    return context;
  }

  public UserSessionContext getProfile() {
    return getContext().getProfile();
  }

  public abstract void reset();

  public abstract String getPendingTag();

  public abstract void poll();

  public abstract void setPendingTag(String value);

  public abstract void prepare();
}
