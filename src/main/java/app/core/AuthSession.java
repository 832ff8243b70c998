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

    /** Whether the login screen shows the referral note: a referral hash was checked and kept. */
    boolean isRefTextEnabled();

    void handleIntent(Intent intent);

    String getUsername();

    String getToken();

    void logout();
}
