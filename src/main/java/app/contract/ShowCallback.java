package app.contract;

import app.presenter.PresenterHolder;

/**
 * Presenter-held view told when its room has loaded.
 */
public interface ShowCallback extends PresenterHolder {
    void onRoomLoaded();
}
