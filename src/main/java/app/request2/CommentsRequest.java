package app.request2;

import app.request5.ResultCallback2;

import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * Comments request; the client time is stamped at construction and the URL comes from the API.
 */
public class CommentsRequest extends BaseProfileRequest implements ResultCallback2 {

  public CommentsRequest(ProfileSession2 p) {
    super(p);
    putCurrentTime();
  }

  @Override
  public String getRequestType() {
    return "comments";
  }

  @Override
  public String getUrl() {
    return getHPContext().getResourceStrings().getLink();
  }
}
