package app.api;

import app.state.BaseViewState;

/**
 * State holding a single selected index.
 */
public interface IndexViewState extends BaseViewState {
    void setIndex(int i);
}
