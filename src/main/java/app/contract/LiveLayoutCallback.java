/*
 * PresenterHolder view for countdown display, agreed and rejected outcomes, and errors.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface LiveLayoutCallback extends PresenterHolder {
    void showCountdown(int idx);

    void onAgreed();

    void showError();

    void onRejected();

}
