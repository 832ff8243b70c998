package app.account;

/**
 * Told when a chat login has succeeded and its token is stored.
 */
public interface LoginListener {

    void onLogin();
}
