/*
 * View contract with one call that sets a status title string.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface StatusView extends PresenterHolder {
    void setStatus(String title);
}
