/*
 * PresenterHolder view given integer counts through two callbacks.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface LivePlayActionView extends PresenterHolder {
    void onStatusChanged(int count);

    void onCount(int count);
}
