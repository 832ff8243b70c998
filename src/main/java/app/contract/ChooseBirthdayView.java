/*
 * A PresenterHolder shown a preview from a path string and notified through onSaved.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface ChooseBirthdayView extends PresenterHolder {

    void showPreview(String path);

    void onSaved();
}
