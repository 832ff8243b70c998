package app.contract;

import android.content.Context;

import app.presenter.PresenterHolder;

/**
 * Both getContext and the login results must be implemented together.
 */
public interface LoadingView extends PresenterHolder {
    Context getContext();

    void onLoginSuccess();

    void onLoginError();

    void showLogoutInfo();
}
