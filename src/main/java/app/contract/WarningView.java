package app.contract;

import app.presenter.PresenterHolder;

/**
 * Presenter-held view whose only callback displays a warning message string.
 */
public interface WarningView extends PresenterHolder {
    void showWarning(String message);

    void switchPanel(String label);
}
