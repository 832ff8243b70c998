/*
 * PresenterHolder view with reload and PK-match-started callbacks, both parameterless.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface ReloadCallback2 extends PresenterHolder {
    void onReload();

    void onPkMatchStarted();
}
