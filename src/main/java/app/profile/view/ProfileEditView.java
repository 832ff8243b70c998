/*
 * Lifecycle-bound edit screen contract: show a message or a two-button details dialog, hide the
 * dialog, cancel loading.
 */
package app.profile.view;

import app.presenter.LifecycleView;

public interface ProfileEditView extends LifecycleView {
    void hideDialog();

    void cancelLoading();

    void showDetails(String title, String message, String positiveText, String negativeText);

    void showMessage(String title, String message);
}
