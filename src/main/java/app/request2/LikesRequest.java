package app.request2;

import app.api.ListViewState;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Likes request; the client time is stamped at construction and the URL comes from the API.
 */
public class LikesRequest extends BaseProfileRequest implements ListViewState {

  public LikesRequest(UserSessionContext p) {
    super(p);
    putCurrentTime();
  }

  @Override
  public String getRequestType() {
    return "likes";
  }

  @Override
  public String getUrl() {
    return getHPContext().getResourceStrings().getDialogTitle();
  }
}
