/*
 * Runs a Facebook login for an IAuthSocialListener and turns the outcome into callbacks on that
 * listener. setSocialListener resets any prior session, reports readiness, then startLogin
 * registers a callback and launches the login screen from the listener's activity. The host must
 * pass its activity result to onActivityResult, which hands it to the CallbackManager that fires
 * the registered callback. A usable access token becomes an AccountRequest2 delivered with kind 1;
 * cancel, error or a bad token are reported as kind 2 with value 0, while readiness is kind 2 with
 * value 1.
 */
package app.auth;

import android.content.Intent;

import com.daltador.alive.common.authorize.IAuthSocialListener;
import com.daltador.alive.common.authorize.IAuthorize;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.servers.central.RelationsType;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.DefaultEndpointProvider;
import com.daltador.alive.rest.request.AccountRequest2;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import com.facebook.FacebookSdk;
import com.facebook.FacebookCallback;
import com.facebook.CallbackManager;

public class FacebookAuthorizer implements IAuthorize {

    private IAuthSocialListener listener;
    private CallbackManager callbackManager;

    private static final String[] permissions = new String[]{"public_profile"};

    FacebookAuthorizer() {}

    @Override
    public void setSocialListener(IAuthSocialListener listener) {

        if (listener == null) {
            return;
        }

        // Clearing the current Facebook session before initializing makes each call run a new
        // login.
        LoginManager.getInstance().logOut();
        FacebookSdk.fullyInitialize();
        // The listener is stored before notifyInitialized and startLogin, which both dereference
        // it.
        this.listener = listener;
        notifyInitialized();
        LogUtils.verbose("facebook", "init");
        startLogin();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The manager exists only after startLogin has run; with none, the result is reported as a
        // failure.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            notifyFailed();
        }
    }
    
    private void startLogin() {

        // A new manager is created per login, replacing any earlier one, and the callback is
        // registered on it before the login call so the forwarded result reaches it.
        callbackManager = CallbackManager.Factory.create();
        LogUtils.verbose("facebook", "start login");
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback() {

            @Override
            public void onCancel() {
                LogUtils.verbose("facebook", "login cancel");
                notifyFailed();
            }

            @Override
            public void onError(FacebookException error) {
                LogUtils.verbose("facebook", "login error");
                notifyFailed();
                LogHelper.error(error);
            }

            public void handleLoginResult(LoginResult loginResult) {
                LogUtils.verbose("facebook", "login callback");
                // Example: a result whose token is null takes the else branch and reports kind 2
                // with value 0.
                if (loginResult != null && loginResult.getAccessToken() != null) {
                    LogUtils.verbose("facebook", "login token ok");
                    AccessToken token = loginResult.getAccessToken();

                    try {
                        // ONE_WAY request carrying both the access token string and the Facebook
                        // user ID.
                        AccountRequest2 request = new AccountRequest2(new DefaultEndpointProvider(), RelationsType.ONE_WAY).setAccessToken(token.getToken()).setUserId(token.getUserId());
                        listener.onSocialResult(FacebookAuthorizer.class, 1, request);
                    } catch (Exception ex) {
                        LogHelper.error(ex);
                        notifyFailed();
                    }
                } else {
                    LogUtils.verbose("facebook", "login token invalid");
                    notifyFailed();
                }
            }

            @Override
            public void onSuccess(Object result) {
                // The untyped callback receives Object, so the result is cast to LoginResult here.
                handleLoginResult((LoginResult) result);
            }
        });
        LoginManager lm = LoginManager.getInstance();
        lm.logInWithReadPermissions(listener.getActivity(), Arrays.asList(permissions));
    }

    private void notifyFailed() {
        listener.onSocialResult(FacebookAuthorizer.class, 2, 0);
    }

    private void notifyInitialized() {
        listener.onSocialResult(FacebookAuthorizer.class, 2, 1);
    }
}
