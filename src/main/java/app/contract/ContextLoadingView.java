package app.contract;

import android.content.Context;

import app.presenter.PresenterHolder;

public interface ContextLoadingView extends PresenterHolder {
    void hideProgress();

    /**
     * Retry, message and hide are separate calls.
     */
    void onRetry();

    void showMessage(String str);

    Context getContext();

    void goToPassword(String email);

    void showLogoutInfo();

    void onLoginSuccess();
}
