package app.api;

import app.state.BaseViewState;

/**
 * The request that stops following a user, as AppState hands it out.
 */
public interface UnfollowActionSpec extends BaseViewState {
}
