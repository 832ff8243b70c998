/*
 * A PresenterHolder notified through onPkUserRemoved, which takes no arguments.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface MultiPKActionView extends PresenterHolder {

    void onPkUserRemoved();

}
