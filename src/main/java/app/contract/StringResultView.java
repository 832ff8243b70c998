package app.contract;

import app.presenter.LifecycleView;

public interface StringResultView extends LifecycleView {
    /**
     * Errors and results both arrive as plain strings.
     */
    void showError(String str);

    void showResult(String str);

    void sendEmailCode(String email);

    void verifyEmailCode(String email);
}
