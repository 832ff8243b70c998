package contract;

import app.presenter.PresenterHolder;

/**
 * The gift dialog of a live.
 */
public interface LiveGiftView extends PresenterHolder {
    void showPanel(String tag);
}
