package app.contract;

import app.presenter.PresenterHolder;

/**
 * Presenter-held view whose only callback switches to the panel with the given label.
 */
public interface WarningView extends PresenterHolder {
    void switchPanel(String label);
}
