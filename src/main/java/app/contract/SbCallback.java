/*
 * A PresenterHolder notified of an action and a claimed award, both without arguments.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface SbCallback extends PresenterHolder {

    void onSbAction();

    void onAwardClaimed();
}
