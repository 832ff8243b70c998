/*
 * View callbacks for clearing, stopping, setting a title and showing a message.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface ChatRoomActionView extends PresenterHolder {
    void onClear();

    void onStopped();

    void onTitle(String title);

    void showMessage(String message);
}
