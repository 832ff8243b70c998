/*
 * PresenterHolder view with two parameterless callbacks, onStarted and onExited.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface MultiPKAddView extends PresenterHolder {
    void onStarted();

    void onExited();

}
