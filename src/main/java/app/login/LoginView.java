/*
 * Callback contract for the login flow to report messages and sign-in or registration results, and
 * to reach the hosting activity and account state.
 */
package app.login;

import android.app.Activity;

import com.daltador.alive.ui.grp_login.ActivityLogin;

public interface LoginView {

    void showMessage(String msg);

    void onSignedIn(LoginFlow.LoginRequestState requestState);

    void onRegistered(ActivityLogin.LoginStep loginStep);

    void dismissDialog();

    AccountState getState();

    Activity getActivity();
}
