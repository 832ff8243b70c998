/*
 * Session queries and actions that every login controller exposes, including the shared state.
 */
package app.verify;

public interface LoginView {

    SessionState getState();

    void dismissProgress();

    void clear();

    void signUp(String firstName, String password, int phoneCode, String nationNumber);
}
