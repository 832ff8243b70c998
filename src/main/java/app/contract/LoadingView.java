package app.contract;

import android.content.Context;

import app.presenter.PresenterHolder;

/**
 * Both getContext and the progress calls must be implemented together.
 */
public interface LoadingView extends PresenterHolder {
    void hideProgress();

    void onLoaded();

    void showProgress();

    Context getContext();

    void onLoginSuccess();

    void onLoginError();

    void showLogoutInfo();
}
