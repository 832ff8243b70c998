package app.session;

import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * Pairs a profile with its own notifier, created per context.
 */
public class SessionContext {

  private final ProfileSession2 profile;
  private final SessionNotifier notifier;

  public SessionContext(ProfileSession2 profile) {
    this.profile = profile;
    notifier = new SessionNotifier();
  }

  public ProfileSession2 getProfile() {
    return profile;
  }

  public SessionNotifier getNotifier() {
    return notifier;
  }
}
