package contract;

import app.presenter.PresenterHolder;

/**
 * The gift panel with its tag pages.
 */
public interface GiftPanelView extends PresenterHolder {
}
