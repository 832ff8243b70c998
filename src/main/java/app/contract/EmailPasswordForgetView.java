/*
 * PresenterHolder view with a single parameterless callback, onPasswordReset.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface EmailPasswordForgetView extends PresenterHolder {
    void onPasswordReset();
}
