/*
 * PresenterHolder view with callbacks for selecting a head, opening a user, opening a verify URL,
 * a countdown given as a long time, and the done and password-reset states.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface PasswordForgetView extends PresenterHolder {

    void selectHead(long headId);

    void openUser(String userId);

    void onDone();

    void openVerifyUrl(String string);

    void onPasswordReset();

    void showCountdown(long time);
}
