package app.contract;

import app.presenter.LifecycleView;

public interface ToastView extends LifecycleView {
    /**
     * There are three separate message kinds, and each one must be implemented.
     */
    void showSuccess(String str);

    void showToast(String str);

    void showWarning(String str);

    void unlockTeenMode(String string);

    void confirmPassword(String password);

    void exitTeenMode(String string);
}
