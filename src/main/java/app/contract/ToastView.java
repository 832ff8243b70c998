package app.contract;

import app.presenter.LifecycleView;

public interface ToastView extends LifecycleView {
    /**
     * There are three separate message kinds, and each one must be implemented.
     */
    void showSuccess(String str);

    void showToast(String str);

    void showWarning(String str);
}
