package app.contract;

import app.presenter.PresenterHolder;

/**
 * Told when more live rooms have loaded and which swipe position to select.
 */
public interface TypeToggleView extends PresenterHolder {
    void onLiveLoaded(boolean flag);

    void onSwipeUiReceived(int position);
}
