package app.profile;

import com.daltador.alive.entities.profile.ProfileDetails;

/**
 * Holds one cached profile and its level; profile and state stay null until their setters are
 * called.
 */
public class ProfileCacheEntry {

  private ProfileDetails profile;
  private Level2 state;
  private long expiresAt;
  private final String key;

  public ProfileCacheEntry(String key, long expiresAt) {
    this.expiresAt = expiresAt;
    this.key = key;
  }

  public ProfileDetails getProfile() {
    return profile;
  }

  public Level2 getState() {
    return state;
  }

  public String getKey() {
    return key;
  }

  /**
   * expiresAt must be on the System.nanoTime scale, not wall-clock milliseconds.
   */
  public boolean isExpired() {
    return expiresAt < System.nanoTime();
  }

  public void setProfile(ProfileDetails profile) {
    this.profile = profile;
  }

  public void setState(Level2 state) {
    this.state = state;
  }
}
