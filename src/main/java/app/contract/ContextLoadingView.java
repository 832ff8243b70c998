/*
 * View contract that supplies an Android Context and receives password navigation, logout
 * information and login success callbacks.
 */
package app.contract;

import android.content.Context;

import app.presenter.PresenterHolder;

public interface ContextLoadingView extends PresenterHolder {
    Context getContext();

    void goToPassword(String email);

    void showLogoutInfo();

    void onLoginSuccess();
}
