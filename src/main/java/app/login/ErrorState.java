/*
 * Read-only view of an error to show, with clear and validity checks.
 */
package app.login;

public interface ErrorState {

    int getError();

    String getTitle();

    String getDescription();

    String getUserId();

    void clear();

    boolean isValid();

    String getToken();
}
