package app.contract;

import app.presenter.LifecycleView;

/**
 * Contract for a view that the presenter hands a single message string.
 */
public interface MessageView3 extends LifecycleView {
    void showMessage(String message);

    void onPageExit(String tag);

    void onDialogDismissed(String tag);
}
