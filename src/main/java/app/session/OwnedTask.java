package app.session;

import app.task.ApiTask;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Task run on behalf of a SessionTask; context and profile always come from that owner.
 */
public abstract class OwnedTask extends ApiTask {

  private final SessionTask owner;

  public OwnedTask(String tag, SessionTask owner) {
    super(tag);
    this.owner = owner;
  }

  protected SessionTask getOwner() {
    return owner;
  }

  protected SessionContext getContext() {
    return getOwner().getContext();
  }

  protected UserSessionContext getProfile() {
    return getContext().getProfile();
  }
}
