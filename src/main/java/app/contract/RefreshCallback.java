/*
 * A PresenterHolder told when a refresh starts, ends, or fails with a message.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface RefreshCallback extends PresenterHolder {

    void onRefresh();

    void onRefreshEnd();

    void onRefreshError(String message);

}
