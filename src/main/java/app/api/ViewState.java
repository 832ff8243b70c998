/*
 * View state that adds nothing to BaseViewState.
 */
package app.api;

import app.state.BaseViewState;

public interface ViewState extends BaseViewState {
}
