package app.core;

import android.content.Intent;

import app.listing.EventAdapter;

/**
 * AppContainer creates one instance, a ReferralLinkHandler, when it is constructed.
 */
public interface AuthSession {
    void login(String username, EventAdapter callback);

    boolean isAuthenticated();

    boolean isSessionValid();

    void handleIntent(Intent intent);

    String getUsername();

    String getToken();

    void logout();
}
