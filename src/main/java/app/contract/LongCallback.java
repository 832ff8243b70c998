/*
 * PresenterHolder view to dismiss an invite and update a countdown in seconds.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface LongCallback extends PresenterHolder {
    void dismissInvite();

    void updateCountdown(long sec);

}
