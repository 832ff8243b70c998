package app.contract;

import app.presenter.PresenterHolder;

public interface LoadCallback extends PresenterHolder {

    /**
     * Takes no argument, so the implementation must already know what to load.
     */
    void onLoad();

    void refreshGifts();
}
