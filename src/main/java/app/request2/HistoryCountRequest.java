package app.request2;

import app.api.HistoryCountState;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * History count request; the client time is stamped at construction and the URL comes from the
 * API.
 */
public class HistoryCountRequest extends BaseProfileRequest implements HistoryCountState {

  public HistoryCountRequest(UserSessionContext p) {
    super(p);
    putCurrentTime();
  }

  @Override
  public String getRequestType() {
    return "historycount";
  }

  @Override
  public String getUrl() {
    return getHPContext().getResourceStrings().getHint();
  }
}
