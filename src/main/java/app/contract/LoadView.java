package app.contract;

import app.presenter.PresenterHolder;

/**
 * The loading indicator is toggled through two separate calls, showLoading and hideLoading.
 */
public interface LoadView extends PresenterHolder {
    void hideLoading();

    void showLoading();

    void playPraiseAnimation();

    void resetEmbellish();
}
