/*
 * A PresenterHolder declaring both onReload and reload, neither taking arguments.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface ReloadCallback extends PresenterHolder {

    void onReload();

    void reload();
}
