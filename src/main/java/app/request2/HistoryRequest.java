package app.request2;

import app.api.CounterViewState;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * History request; the client time is stamped at construction and the URL comes from the API.
 */
public class HistoryRequest extends BaseProfileRequest implements CounterViewState {

  public HistoryRequest(UserSessionContext profile) {
    super(profile);
    putCurrentTime();
  }

  @Override
  public String getRequestType() {
    return "history";
  }

  @Override
  public String getUrl() {
    return getHPContext().getResourceStrings().getHint();
  }
}
