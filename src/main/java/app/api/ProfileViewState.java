package app.api;

import app.state.BaseViewState;

/**
 * The profiles request: a state with no members beyond BaseViewState.
 */
public interface ProfileViewState extends BaseViewState {
}
