/*
 * Lazily creates one shared AuthProviders and, within it, one Facebook and one Google authorizer:
 * each getter builds its object on the first call and returns that same object on every later
 * call.
 */
package app.auth;

public class AuthProviders {
    private GoogleAuthorizer googleAuthorizer;
    private FacebookAuthorizer facebookAuthorizer;
    private static AuthProviders instance;

    public static AuthProviders getInstance() {
        if (instance == null) {
            instance = new AuthProviders();
        }
        return instance;
    }

    public FacebookAuthorizer getFacebookAuthorizer() {
        if (facebookAuthorizer == null) {
            facebookAuthorizer = new FacebookAuthorizer();
        }
        return facebookAuthorizer;
    }

    public GoogleAuthorizer getGoogleAuthorizer() {
        if (googleAuthorizer == null) {
            googleAuthorizer = new GoogleAuthorizer();
        }
        return googleAuthorizer;
    }
}
