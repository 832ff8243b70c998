/*
 * Presenter-held view with a single argument-free performAction call.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface SimpleActionView extends PresenterHolder {
    void performAction();
}
