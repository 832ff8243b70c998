/*
 * Presenter-held view with ready, success and done callbacks, a title to show and a dialog to
 * hide.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

public interface ReadyView extends PresenterHolder {
    void hideDialog();

    void onDone();

    void onReady();

    void onSuccess();

    void showTitle(String title);
}
