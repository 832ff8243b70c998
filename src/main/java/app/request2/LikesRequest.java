package app.request2;

import app.api.ListViewState;

import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * Likes request; the client time is stamped at construction and the URL comes from the API.
 */
public class LikesRequest extends BaseProfileRequest implements ListViewState {

  public LikesRequest(ProfileSession2 p) {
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
