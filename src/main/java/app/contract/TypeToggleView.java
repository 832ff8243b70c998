package app.contract;

import app.presenter.PresenterHolder;

/**
 * Sets an int type and a toggled flag separately.
 */
public interface TypeToggleView extends PresenterHolder {
    void setType(int type);

    void setToggled(boolean toggled);

    void onLiveLoaded(boolean flag);

    void onSwipeUiReceived(int value);
}
