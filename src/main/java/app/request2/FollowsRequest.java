package app.request2;

import app.request5.ProgressCallback;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Follows request; the client time is stamped at construction and the URL comes from the API.
 */
public class FollowsRequest extends BaseProfileRequest implements ProgressCallback {

  public FollowsRequest(UserSessionContext p) {
    super(p);
    putCurrentTime();
  }

  @Override
  public String getRequestType() {
    return "follows";
  }

  @Override
  public String getUrl() {
    return getHPContext().getResourceStrings().getRoot();
  }
}
