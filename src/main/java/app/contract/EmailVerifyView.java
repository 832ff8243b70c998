/*
 * View callbacks for a sent code, a successful verification and countdown value updates.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface EmailVerifyView extends PresenterHolder {
    void onCodeSent();

    void onVerifySuccess();

    void updateCountdown(long value);
}
