/*
 * PresenterHolder view with four no-argument callbacks: loading finished, refreshed, progress
 * refresh, and user video closed.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface LiveBeautyView extends PresenterHolder {

    void finishLoading();

    void onRefreshed();

    void refreshProgress();

    void onUserVideoClosed();
}
