/*
 * Lifecycle-bound message view: show or hide a titled message, show an empty state, dismiss a
 * dialog.
 */
package app.profile.view;

import app.presenter.LifecycleView;

public interface MessageView extends LifecycleView {
    void dismissDialog();

    void hideMessage();

    void showEmpty();

    void showMessage(String title, String message);
}
