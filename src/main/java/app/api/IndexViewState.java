package app.api;

import app.state.BaseViewState;

/**
 * State holding a single selected index.
 */
public interface IndexViewState extends BaseViewState {
    void setIndex(int i);

    /** The account's own sex, sent as "mysex". */
    void setTheme(int value);
}
