package app.api;

import app.state.BaseViewState;

/**
 * The posts request: a state with no members beyond BaseViewState.
 */
public interface LayoutViewState extends BaseViewState {
}
