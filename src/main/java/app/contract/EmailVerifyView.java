package app.contract;

import app.presenter.PresenterHolder;

public interface EmailVerifyView extends PresenterHolder {
    void onSent();

    /**
     * The timeout value is a long.
     */
    void onTimeout(long time);

    void onVerified();

    void onCodeSent();

    void onVerifySuccess();

    void updateCountdown(long value);
}
