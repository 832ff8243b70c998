package app.contract;

import app.presenter.PresenterHolder;

/**
 * Only onLayoutChanged takes an argument; the others are plain notifications.
 */
public interface LiveLayoutCallback extends PresenterHolder {
    void onLayoutChanged(int idx);

    void onLayoutReady();

    void onLayoutHide();

    void onLayoutReset();

    void onAgreed();

    void showError();

    void onRejected();

    void showCountdown(int seconds);
}
