/*
 * A PresenterHolder whose only method returns a boolean.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface ProfileHolder extends PresenterHolder {

    boolean getProfile();
}
