/*
 * View held by a presenter that can dismiss a dialog or change panel by message.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface RetryView extends PresenterHolder {
    void dismissDialog();

    void changePanel(String message);

}
