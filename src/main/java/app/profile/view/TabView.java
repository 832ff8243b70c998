/*
 * Presenter-held tab host with show, hide, ready, error and data-changed callbacks.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

public interface TabView extends PresenterHolder {
    void hideTabs();

    void onDataChanged();

    void onError();

    void onReady();

    void showTabs();
}
