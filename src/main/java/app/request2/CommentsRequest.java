package app.request2;

import app.request5.ResultCallback2;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Comments request; the client time is stamped at construction and the URL comes from the API.
 */
public class CommentsRequest extends BaseProfileRequest implements ResultCallback2 {

  public CommentsRequest(UserSessionContext p) {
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
