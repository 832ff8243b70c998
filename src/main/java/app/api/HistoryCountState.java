package app.api;

import app.state.BaseViewState;

/**
 * The history count request: a state with no members beyond BaseViewState.
 */
public interface HistoryCountState extends BaseViewState {
}
