/*
 * View contract with one no-argument request to refresh users.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface LiveUsersPagerAdapter extends PresenterHolder {
    void refreshUsers();
}
